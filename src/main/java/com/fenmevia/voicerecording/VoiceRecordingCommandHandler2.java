package com.fenmevia.voicerecording;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.LocaleUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Records from the microphone for durationSeconds and returns the file as Base64 from
 * doInBackground. The recorder and timer live on the UI thread, while the worker thread waits by
 * polling flags every 500 ms. The result is an empty string when no file exists or encoding fails.
 */
public class VoiceRecordingCommandHandler2 extends AsyncTask<String, String, String> {

    private static final String VOICE_RECORDING_FILE_NAME = "voice_recording.mp3";

    private String filePath = AppConstants2.FILE_DIRECTORY + File.separator + VOICE_RECORDING_FILE_NAME;

    private int durationSeconds = 0;

    private Activity activity = null;

    private boolean countdownFinished = false;

    private boolean recordingStopped = false;

    private boolean callbackDisabled = false;

    private MediaRecorder recorder;

    private CountDownTimer countDownTimer;

    private TextView minutesView;

    private TextView secondsView;

    private int minutes;

    private int seconds;

    private VoiceRecordingListener2 voiceRecordingListener;

    public VoiceRecordingCommandHandler2(Activity activity, int durationSeconds,
                                         VoiceRecordingListener2 voiceRecordingListener) {
        super();
        this.activity = activity;
        this.durationSeconds = durationSeconds;
        this.voiceRecordingListener = voiceRecordingListener;
    }

    public void setCountdownFinished(boolean finished) {
        this.countdownFinished = finished;
    }

    public boolean isRecordingStopped() {
        return recordingStopped;
    }

    public void setCallbackDisabled(boolean callbackDisabled) {
        this.callbackDisabled = callbackDisabled;
    }

    /**
     * Forces the app locale to English and resets both counters to zero. Call this before
     * execute() so the views show elapsed time from 00.
     */
    public void setCounterViews(TextView minutesView, TextView secondsView) {
        Locale arLocavale = new Locale("en");
        LocaleUtils.setLocale(AppContextHolder.getContext(), arLocavale.getLanguage());

        this.minutesView = minutesView;
        this.secondsView = secondsView;
        this.minutes = 0;
        this.seconds = 0;
    }

    @Override
    protected String doInBackground(String... strings) {
        return recordAudio(strings);
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        updateCounterViews(strings);
    }

    @Override
    protected void onPostExecute(String str) {
        deliverResult(str);
    }

    /**
     * Runs on the worker thread. Each runOnUiThread block is matched by a wait loop, so the worker
     * only moves on after the UI step has run.
     */
    protected String recordAudio(String... strings) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Deletes the previous recording first, so a leftover file is never returned when
                // this run writes none.
                FileUtils2.deleteFileObject(new File(filePath));
                startRecording();
                // Converts seconds to milliseconds with one tick per second, e.g. 30 becomes 30000
                // ms and about 30 ticks.
                final int duration = durationSeconds * 1000;
                countDownTimer = new CountDownTimer(duration, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d("SDK", "VoiceRecordingCommandHandler.countDownTimer onTick");
                        // The displayed time counts ticks, not wall-clock time. publishProgress
                        // routes the update to onProgressUpdate on the UI thread.
                        seconds++;
                        publishProgress();
                    }

                    @Override
                    public void onFinish() {
                        Log.d("SDK", "VoiceRecordingCommandHandler.countDownTimer onFinish");
                        countdownFinished = true;
                    }
                };

                countDownTimer.start();
            }
        });
        // The loop ends when onFinish sets the flag or when setCountdownFinished(true) is called,
        // which ends the recording early.
        countdownFinished = false;
        while (!countdownFinished) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                // do nothing
            }
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopRecording();
                // cancel() stops further ticks, so the counter does not advance after the recorder
                // has stopped.
                countDownTimer.onFinish();
                countDownTimer.cancel();
                recordingStopped = true;
            }
        });
        // Waits until the recorder has been stopped and released, so the file is complete before
        // it is read.
        recordingStopped = false;
        while (!recordingStopped) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                // do nothing
            }
        }

        File file = new File(filePath);
        if (file.exists()) {
            try {
                String data = FileUtils2.encodeFileBase64(file);
                return data;
            } catch (IOException e) {
                Log.d("SDK", "VoiceRecordingCommandHandler: encoding response");
            }
        }

        return "";
    }

    protected void updateCounterViews(String... strings) {
        super.onProgressUpdate(strings);

        // Rolls over to minutes only when a minutes view is set. Without one, seconds keeps
        // counting past 59.
        if (seconds == 60) {
            if (minutesView != null) {
                minutes++;
                seconds = 0;
                minutesView.setText(String.format("%02d", minutes));
            }
        }

        if (secondsView != null) {
            secondsView.setText(String.format("%02d", seconds));
        }

        // Stores the elapsed time as total seconds, e.g. 1 minute 5 seconds gives "65".
        // deliverResult reports it as AUDIODURATION.
        VoiceRecordingActivity.voiceFileName = formatTime(minutes, seconds);
    }

    protected void deliverResult(String str) {
        super.onPostExecute(str);

        // When callbacks are enabled, the listener is always called. The map is empty if no audio
        // data was produced.
        if (!callbackDisabled) {
            HashMap<String, String> result = new HashMap<>();
            if (!StringUtils2.isNullOrEmpty(str)) {
                result.put("DATA", str);
                result.put("FILEPATH", filePath);
                result.put("RATEHERTZ", String.valueOf(VoiceRecordingActivity.sampleRate));
                result.put("AUDIODURATION", VoiceRecordingActivity.voiceFileName);
            }
            voiceRecordingListener.onVoiceRecordingFinish(result);
        }
    }

    private void startRecording() {
        recorder = new MediaRecorder();

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(filePath);

        // Above Gingerbread the recording is AAC, 44.1 kHz stereo at 32 kbps. Otherwise only bit
        // rate and sampling rate are set. sampleRate is kept in VoiceRecordingActivity and later
        // reported as RATEHERTZ.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            VoiceRecordingActivity.sampleRate = 44100;
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(2);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setAudioSamplingRate(VoiceRecordingActivity.sampleRate);
        } else {
            VoiceRecordingActivity.sampleRate = 12200;
            recorder.setAudioEncodingBitRate(8000);
            recorder.setAudioSamplingRate(VoiceRecordingActivity.sampleRate);
        }

        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.d("SDK", "VoiceRecordingCommandHandler.startRecording: " + e);
        }

        recorder.start();
    }

    private void stopRecording() {
        // Any failure in stop or release is only logged, so the worker still proceeds to read the
        // file.
        try {
            recorder.stop();
            recorder.release();
            recorder = null;
        } catch (Exception e) {
            Log.d("SDK", "VoiceRecordingCommandHandler.stopRecording: " + e);
        }
    }

    private String formatTime(int minutes, int seconds){
        if (minutes != 0) {
            int totalSeconds = minutes * 60 + seconds;
            return String.valueOf(totalSeconds);
        }
        return String.valueOf(seconds);
    }

    public interface VoiceRecordingListener2 {
        void onVoiceRecordingFinish(HashMap<String, String> result);
    }
}
