/*
 * Runnable that stops the delegate activity's video, detaches its view from the parent, calls the
 * activity's release, then logs the removal.
 */
package io.presage.activities;

import android.view.ViewGroup;

final class VideoViewRemover implements Runnable {
    final VideoAdDelegate delegate;

    VideoViewRemover(VideoAdDelegate videoAdDelegate) {
        delegate = videoAdDelegate;
    }

    @Override
    public final void run() {
        if (delegate.activity.videoView != null) {
            ViewGroup videoGroup = (ViewGroup) delegate.activity.videoView
                    .getParent();
            delegate.activity.videoController.stop();
            // release is called only for an attached view; a detached one is stopped but not
            // released.
            if (videoGroup != null) {
                videoGroup.removeView(delegate.activity.videoView);
                delegate.activity.release();
            }
        }
        // Logged even when there was no video view.
        delegate.logAction("remove video");
    }
}
