// Stand-in for StartApp's StartAppAd (not served by the registries here): no network and no ad
// screen; loadAd makes an ad loaded and showAd uses it up. Each call logs one line. The context
// is not touched, as callers build it before their activity is attached.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	private boolean loaded;

	public StartAppAd(Context context) {
		Log.i(TAG, "new");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
		loaded = true;
	}

	public void showAd() {
		Log.i(TAG, loaded ? "showAd" : "showAd: none loaded");
		loaded = false;
	}

	public void showSlider(Activity activity) {
		Log.i(TAG, "showSlider on " + activity.getLocalClassName());
	}
}
