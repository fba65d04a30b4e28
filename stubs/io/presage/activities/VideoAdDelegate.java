// Stand-in for the Presage ad SDK's video delegate (not served by the registries here): the
// video activity it drives, and its action log.
package io.presage.activities;

import android.util.Log;

public class VideoAdDelegate {
	final VideoAdActivity activity;

	public VideoAdDelegate(VideoAdActivity activity) {
		this.activity = activity;
	}

	void logAction(String action) {
		Log.i("VideoAdDelegate", action);
	}
}
