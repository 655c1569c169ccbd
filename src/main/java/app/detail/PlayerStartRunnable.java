/*
 * The player, the holder at the adapter's startPosition and the current url are read when run()
 * executes, not when the Runnable is built.
 */
package app.detail;

import app.player.ExoPlayerHolder;

/** Plays the current page's video in that page's video container. */
public final class PlayerStartRunnable implements Runnable {
    public final DetailPagerAdapter adapter;

    public PlayerStartRunnable(DetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        ExoPlayerHolder player = this.adapter.getPlayer();
        LoadingViewHolder holder = this.adapter.getPreviewHolder(this.adapter.startPosition);
        String url = this.adapter.getCurrentVideoUrl();
        // If any of the three is missing, the run does nothing and playback stays as it was.
        if (player == null || holder == null || url == null) {
            return;
        }
        player.setPlaybackEnabled(true);
        player.play(url, holder.dataBinding.videoContainer);
    }
}
