package com.fenmevia.apitservicelib.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;

/**
 * The live picture of the camera screens: a surface of the given size that shows the camera's
 * preview while it exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private final Camera mCamera;
	private final int mWidth;
	private final int mHeight;

	public CameraPreview(Context context, Camera camera, int width, int height) {
		super(context);
		mCamera = camera;
		mWidth = width;
		mHeight = height;
		getHolder().addCallback(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mWidth, mHeight);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException | RuntimeException e) {
			HandyLogger.error(e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		if (holder.getSurface() == null) {
			return;
		}
		try {
			mCamera.stopPreview();
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException | RuntimeException e) {
			HandyLogger.error(e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The screens release the camera themselves in onPause.
	}
}
