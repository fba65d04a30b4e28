/*
 * Checks VideoViewRemover, run on the UI thread with a delegate for a playing VideoAdActivity. It
 * must log "remove video" and then act on the video view. When the view has a parent, it detaches
 * the view and releases the player; when the view has no parent, it only stops the player.
 */
package io.presage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoViewRemoverTest {

	private VideoAdActivity playing() throws Exception {
		// Registers a 1000 ms clip with no preparation delay for the source "video", so
		// ShadowMediaPlayer can prepare and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		VideoAdActivity activity = Robolectric.setupActivity(VideoAdActivity.class);
		activity.videoController.setDataSource("video");
		activity.videoController.prepare();
		activity.videoController.start();
		// A bare View with no parent; each test decides whether to attach it.
		activity.videoView = new View(activity);
		return activity;
	}

	private static void removeAsTheSdkDoes(VideoAdActivity activity) {
		// On the main thread, runOnUiThread runs the remover at once, so the log can be checked
		// right after.
		activity.runOnUiThread(new VideoViewRemover(new VideoAdDelegate(activity)));
		assertEquals("remove video", ShadowLog.getLogsForTag("VideoAdDelegate").get(0).msg);
	}

	@Test
	public void removesTheVideoViewFromItsParentAndReleases() throws Exception {
		VideoAdActivity activity = playing();
		FrameLayout parent = new FrameLayout(activity);
		parent.addView(activity.videoView);
		removeAsTheSdkDoes(activity);
		assertNull(activity.videoView.getParent());
		assertEquals(0, parent.getChildCount());
		// END is the player's state after release; STOPPED in the next test means a stop without a
		// release.
		assertSame(ShadowMediaPlayer.State.END, shadowOf(activity.videoController).getState());
	}

	@Test
	public void aViewWithNoParentIsStoppedOnly() throws Exception {
		VideoAdActivity activity = playing();
		removeAsTheSdkDoes(activity);
		assertSame(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.videoController).getState());
	}
}
