/*
 * Concrete binding for the video item layout, rooted at a CardView and without bound variables.
 * mapBindings fills six slots from sViewsWithIdsVideo. The private constructor passes slots 0 to 4
 * to the parent in its parameter order, then sets the parent's mutable previewContainer from slot
 * 5. mDirtyVideoFlags marks whether the rebind requested at construction has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class VideoItemBindingImpl extends VideoItemBinding {

    /**
     * Slot 0 is reserved for the root card, so the five ids take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIdsVideo = new SparseIntArray();
    static {
        sViewsWithIdsVideo.put(R.id.imageView, 1);
        sViewsWithIdsVideo.put(R.id.containerVideo, 2);
        sViewsWithIdsVideo.put(R.id.ivIconSound, 3);
        sViewsWithIdsVideo.put(R.id.progressBar, 4);
        sViewsWithIdsVideo.put(R.id.previewContainer, 5);
    }

    public long mDirtyVideoFlags = -1L;

    public VideoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root card at 0 plus indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIdsVideo));
    }

    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (FrameLayout) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ProgressBar) bindings[4]);
        // This is assigned here rather than through super because the parent constructor has no
        // previewContainer parameter. Until this line runs, the field is null.
        this.previewContainer = (FrameLayout) bindings[5];
        // cardView came from slot 0, the root, so this clears the root's tag.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyVideoFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyVideoFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyVideoFlags != 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
