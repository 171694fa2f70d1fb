/*
 * Shows a full-screen translucent dialog in which a scanner image sweeps down once over two
 * seconds. The dialog then closes itself when the sweep ends. onCreateView finds the image, and
 * onActivityCreated, which runs after it, builds the animation, so mScanner is set before use.
 */
package com.fenmevia.apitservicelib.web;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fenmevia.apitservicelib.R;

public class CountDownDialog extends DialogFragment {
	private Animation mAnimation;
	private ImageView mScanner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title bar, and a translucent full-screen theme, so the screen behind stays visible.
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_countdowntimer_dialog,
				container, false);
		mScanner = (ImageView) rootView.findViewById(R.id.Scanner);
		return rootView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		int faceNotDetected = WebConstants.faceNotDetected;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mScanner.setVisibility(View.VISIBLE);
		// In landscape the image moves from the top to the full parent height (0.0 to 1.0).
		// Otherwise it moves from 33% to 70% of the parent height. X stays at 0 in both cases.
		if(WebConstants.isFaceDetectionLandscape){
			mAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE,0f,TranslateAnimation.ABSOLUTE, 0f,
					TranslateAnimation.RELATIVE_TO_PARENT,0.0f,TranslateAnimation.RELATIVE_TO_PARENT,1.0f
			);
		}else {
			mAnimation = new TranslateAnimation(
					TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.33f, TranslateAnimation.RELATIVE_TO_PARENT, 0.70f
			);
		}

		// 2000 ms with a repeat count of 0 means a single pass, so the restart mode never applies.
		mAnimation.setDuration(2000);
		mAnimation.setRepeatCount(0);
		mAnimation.setRepeatMode(Animation.RESTART);
		mAnimation.setInterpolator(new LinearInterpolator());

		mAnimation.setAnimationListener( new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The end of the single pass is the only place that closes the dialog.
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mScanner.setAnimation(mAnimation);
	}
}
