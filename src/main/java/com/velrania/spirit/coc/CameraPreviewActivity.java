/*
 * Lays the tattoo bitmap from the static field over a live camera preview. The SurfaceHolder
 * callback ties the camera to the surface: the camera is opened and previewing once the surface
 * exists, and stopped and released when the surface goes.
 */
package com.velrania.spirit.coc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.io.IOException;

/**
 * The camera preview with the tattoo that the editor handed on in bitmap over it.
 */
public class CameraPreviewActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Set by the caller before this activity starts; when null, the overlay is left empty.
	 */
	public static Bitmap bitmap;

	private Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_preview);
		if (bitmap != null) {
			((ImageView) findViewById(R.id.camera_tatoo)).setImageBitmap(bitmap);
		}
		((SurfaceView) findViewById(R.id.camera_surface)).getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			// On failure the camera stays open without a preview, and surfaceDestroyed still
			// releases it.
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
		camera = null;
	}
}
