// Stand-in for AdMob's AdRequest (not served by the registries here): the test devices of one
// request, and nothing sent anywhere.
package com.google.android.gms.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			Log.i("AdRequest", "addTestDevice " + deviceId);
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			Log.i("AdRequest", "build");
			return new AdRequest(testDevices);
		}
	}
}
