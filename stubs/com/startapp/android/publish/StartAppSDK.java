// Stand-in for StartApp's SDK entry (not served by the registries here): init only logs.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String developerId, String applicationId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + developerId + " " + applicationId + " " + returnAds);
	}
}
