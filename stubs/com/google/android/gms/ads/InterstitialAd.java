// Stand-in for AdMob's InterstitialAd (not served by the registries here): no network and no ad
// screen; loadAd makes it loaded and show uses that up. Each call logs one line.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";

	private boolean loaded;

	public InterstitialAd(Context context) {
		Log.i(TAG, "new");
	}

	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd for test devices " + request.testDevices);
		loaded = true;
	}

	public boolean isLoaded() {
		Log.i(TAG, "isLoaded " + loaded);
		return loaded;
	}

	public void show() {
		Log.i(TAG, "show");
		loaded = false;
	}
}
