/*
 * Concrete splash-screen binding with no bound expressions. It maps 12 slots: slot 0 is the root
 * FrameLayout and slots 1 to 11 come from the id table. The private constructor casts each slot
 * and passes them to the base class, then tags the root with this binding. It requests one rebind,
 * and that rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hd.hdvideo.wallpaper.R;

public class SplashBinding extends SplashBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.videoView takes slot 1, which the constructor casts to FrameLayout and passes as
        // the base's videoFrame, so that view must be a FrameLayout or the cast fails.
        sparseIntArray.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.imgBackground, 2);
        sViewsWithIds.put(R.id.textLayout, 3);
        sViewsWithIds.put(R.id.appName, 4);
        sViewsWithIds.put(R.id.nameInputTitle, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.nameInputText, 7);
        sViewsWithIds.put(R.id.btnProceed, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.userWelcomeText, 10);
        sViewsWithIds.put(R.id.introText, 11);
    }

    public long dirtyFlags;


    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: index 0 for the root plus the eleven table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout and becomes rootFrame; its binding tag is cleared on the
        // next line.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[8], (FrameLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[11], (TextInputLayout) bindings[6], (TextInputEditText) bindings[7], (TextView) bindings[5], (ProgressBar) bindings[9], (ConstraintLayout) bindings[3], (TextView) bindings[10], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One initial bit keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
