/*
 * Abstract binding for a video item that keeps a CardView, a FrameLayout, two ImageViews and a
 * ProgressBar in final public fields. The FrameLayout and the first ImageView are also stored
 * under second names. previewContainer alone is mutable and is not set by this constructor, so it
 * stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {

    public static final int  noFlagVideo             = 0;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout containerVideo;
    /** The same view under the name callers use. */
    public final FrameLayout videoContainer;
    @NonNull
    public final ImageView imageView;
    /** The same view under the name callers use. */
    public final ImageView ivThumbnail;
    @NonNull
    public final ImageView ivIconSound;
    @NonNull
    public final ProgressBar progressBar;
    /** Holds the lock-screen / home-screen preview drawn over the page. */
    public FrameLayout previewContainer;

    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, FrameLayout containerVideo, ImageView imageView,
                               ImageView ivIconSound, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerVideo = containerVideo;
        // videoContainer and ivThumbnail receive the same arguments as containerVideo and
        // imageView, so each pair is one view.
        this.videoContainer = containerVideo;
        this.imageView = imageView;
        this.ivThumbnail = imageView;
        this.ivIconSound = ivIconSound;
        this.progressBar = progressBar;
    }
}
