/*
 * Releases the held player holder, then detaches its texture view from the container; the removal
 * is skipped when no container is set.
 */
package app.player;

import android.view.ViewGroup;

import android.view.TextureView;

public final class RemoveFromParentTask implements Runnable {
    public final ExoPlayerHolder this$0;

    public RemoveFromParentTask(ExoPlayerHolder this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        ExoPlayerHolder this$0 = this.this$0;
        this$0.release();
        ViewGroup container = this$0.getContainer();
        if (container != null) {
            TextureView playerView = this$0.playerView;
            container.removeView(playerView);
        }
    }
}
