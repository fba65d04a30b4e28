package com.velrania.spirit.coc;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on: one finger drags it, two fingers turn it by the change of the
 * angle between them.
 */
public class TouchWithRotate implements View.OnTouchListener {

	private float dx, dy, lastAngle;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dx = v.getX() - event.getRawX();
			dy = v.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastAngle = angle(v, event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				v.setX(event.getRawX() + dx);
				v.setY(event.getRawY() + dy);
			} else {
				// The fingers are read in the view's own, turned, frame: adding its rotation
				// gives their angle on the screen.
				float angle = angle(v, event);
				v.setRotation(v.getRotation() + angle - lastAngle);
				lastAngle = angle;
			}
			break;
		}
		return true;
	}

	private static float angle(View v, MotionEvent event) {
		return v.getRotation() + (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}
}
