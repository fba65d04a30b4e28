// Stand-in for the Presage ad SDK's video activity (not served by the registries here): a
// video view and its player, with no ad screen or network.
package io.presage.activities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public class VideoAdActivity extends Activity {
	View videoView;
	MediaPlayer videoController = new MediaPlayer();

	void release() {
		videoController.release();
	}
}
