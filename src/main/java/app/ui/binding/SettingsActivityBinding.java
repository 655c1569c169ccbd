/*
 * Concrete binding for the settings layout, with no bound expressions. The id table assigns slots
 * 1 to 16 to the layout's views, and the root ConstraintLayout takes slot 0. The public
 * constructor asks mapBindings for 17 slots. The private constructor casts each slot to its view
 * type and passes them to the base class in that class's parameter order. Setting dirtyFlags to 1
 * and calling requestRebind leads to one executeBindings pass. That pass only clears the flag,
 * after which hasPendingBindings returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public class SettingsActivityBinding extends SettingsActivityBaseBinding {
    /**
     * Example: R.id.autoplaySwitch goes to slot 9, which the private constructor casts to
     * SwitchMaterial and passes as the base's autoPlaySwitch. Changing a slot here means changing
     * the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.notificationSwitchBlock, 6);
        sViewsWithIds.put(R.id.notificationSwitch, 7);
        sViewsWithIds.put(R.id.autoPlaySwitchBlock, 8);
        sViewsWithIds.put(R.id.autoplaySwitch, 9);
        sViewsWithIds.put(R.id.privacyPolicyButton, 10);
        sViewsWithIds.put(R.id.resetButton, 11);
        sViewsWithIds.put(R.id.contactButton, 12);
        sViewsWithIds.put(R.id.aspectRatioView, 13);
        sViewsWithIds.put(R.id.editText, 14);
        sViewsWithIds.put(R.id.chooseTv, 15);
        sViewsWithIds.put(R.id.restartBtn, 16);
    }

    public long dirtyFlags;
    public final ConstraintLayout root;


    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot, 16, so every index the private constructor reads
        // exists in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields, so onFieldChange never starts a rebind.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[8], (SwitchMaterial) bindings[9], (ImageButton) bindings[4], (TextView) bindings[15], (CollapsingToolbarLayout) bindings[3], (LinearLayout) bindings[12], (EditText) bindings[14], (SwitchMaterial) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[16], (StatusBarView) bindings[1], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // Clears the binding tag on the root layout after mapping.
        constraintLayout.setTag(null);
        // Registers this object on the root so that DataBindingUtil.getBinding(root) finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Nothing is bound, so a rebind only resets the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
