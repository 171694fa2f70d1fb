/*
 * Counts elapsed recording time and shows minutes and seconds in two text views. The background
 * work only posts a CountDownTimer to the UI thread, then sleeps briefly and returns. Each
 * one-second tick adds a second and publishes progress, which updateDisplay turns into two-digit
 * text, rolling 60 seconds into a minute. bindViews sets the starting second from the static
 * lastSeconds, and all instances share lastSeconds and totalSeconds.
 */
package com.fenmevia.voicerecording;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class RecordingTimerTask extends AsyncTask<String, String, String>{
	private CountDownTimer timer;
	private int seconds;

	private int minutes;
	public static int totalSeconds;
	public static int lastSeconds;
	private Activity activity;
	private TextView minuteView;
	private TextView secondView;

	public RecordingTimerTask(Activity activity, int lastSeconds,  int totalSeconds){
		this.activity = activity;
		// These assignments write static fields, so a new task overwrites the values every other
		// instance sees.
		this.lastSeconds = lastSeconds;
		this.totalSeconds = totalSeconds;
	}

	public void bindViews(TextView minuteView, TextView secondView){
		this.minuteView = minuteView;
		this.secondView = secondView;
		seconds = lastSeconds;
	}
	
	@Override
	protected String doInBackground(String... text) {

		return startTimer(text);
	}

	@Override
	protected void onProgressUpdate(String... text) {
		updateDisplay(text);
	}

	protected String startTimer(String... text){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs for totalSeconds * 1000 ms with a tick every 1000 ms, e.g. 10 gives about
				// ten ticks.
				timer=new CountDownTimer(totalSeconds*1000,1000) {
					public void onTick(long millisUntilFinished) {
						if(!isCancelled()) {
							Log.d("SDK", "VoiceRecordingCommandHandler.countDownTimer onTick");
							seconds++;
							publishProgress();
						}
					}

					public void onFinish() {
						Log.d("SDK", "V " +
								"oiceRecordingCommandHandler.countDownTimer onFinish");
					}
				};
				timer.start();
			}
		});
		try {
			Thread.sleep(500);
		} catch (Exception e) {
		}
		return "";
	}

	protected void updateDisplay(String... progress) {
		super.onProgressUpdate(progress);

		// At 60 the seconds reset to 0 and the minute count rises, but only when a minute view is
		// bound.
		if (seconds == 60) {
			if (minuteView != null) {
				minutes++;
				seconds = 0;
				minuteView.setText(String.format("%02d", minutes));
			}
		}
		if(secondView != null) {
			secondView.setText(String.format("%02d", seconds));
		}
		lastSeconds = seconds;
	}

	public static String formatTime(int minutes, int seconds){
		// Converts to total seconds, e.g. (2, 5) gives "125"; with zero minutes the seconds alone
		// are returned.
		return (minutes != 0) ? String.valueOf((minutes*60)+seconds) : String.valueOf(seconds);
	}

	public void stopTimer(){
		if (timer != null) {
			// onFinish is called directly so its log line appears before the timer is cancelled.
			timer.onFinish();
			timer.cancel();
		}
	}
}
