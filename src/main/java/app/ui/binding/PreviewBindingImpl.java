/*
 * Concrete binding for the preview layout, rooted at a FrameLayout and without bound variables.
 * mapBindings fills sixteen slots: the root in slot 0 and fifteen id-mapped views in slots 1 to
 * 15. The private constructor casts each slot and passes it in the parent's parameter order, so
 * the root ends up as imageAnimationFrame. The constructor then clears the tag of that root only.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public class PreviewBindingImpl extends PreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is left for the root, so the fifteen ids take slots 1 to 15 and the array needs
        // 16 slots.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.containerTop, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.ivOptionPreview, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.imageViewAnimation, 7);
        sViewsWithIds.put(R.id.actionsLayout, 8);
        sViewsWithIds.put(R.id.favoriteButton, 9);
        sViewsWithIds.put(R.id.heartImageView, 10);
        sViewsWithIds.put(R.id.downloadButton, 11);
        sViewsWithIds.put(R.id.downloadButtonAnimationHelper, 12);
        sViewsWithIds.put(R.id.iconRewardedAd, 13);
        sViewsWithIds.put(R.id.shareButton, 14);
        sViewsWithIds.put(R.id.previewLayout, 15);
    }

    public long mDirtyFlags = -1L;


    public PreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sViewsWithIds));
    }

    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order. For example, slot 5 (ivOptionPreview) becomes
        // previewIcon and so also menuAnchor, and slot 12 (downloadButtonAnimationHelper) becomes
        // optionPreview. Slot 4 (titleTv) becomes titleText, and slot 6 (viewPager) becomes
        // previewPager.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[8],
                (ImageButton) bindings[3],
                (View) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[0],
                (ImageView) bindings[5],
                (AppCompatImageView) bindings[12],
                (ShapeableImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[14],
                (ShapeableImageView) bindings[7],
                (ImageView) bindings[13],
                (FrameLayout) bindings[15],
                (ImageView) bindings[11],
                (TextView) bindings[4],
                (ViewPager) bindings[6]);
        // imageAnimationFrame came from slot 0, so this clears the root view's tag, and the other
        // fifteen views keep theirs.
        this.imageAnimationFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
