/*
 * Binds a MoreAppModel to an icon and a name inside a LinearLayout row. setModel stores the model
 * in the inherited model field, sets bit 1 and asks for a rebind. executeBindings takes and clears
 * the flags under the lock. When bit 1 or bit 2 is set, it loads the model's thumbnail into
 * iconImage through AppExtensionsKt.loadImage and writes the model's name into nameText. The
 * constructor sets bit 2, so the first pass writes both views even before any model arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;

public class MoreAppItemBinding2 extends MoreAppIconBinding {
    public long dirtyFlags;
    public final LinearLayout root;
    
    public MoreAppItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout at 0, the icon at 1 and the name text at 2, all found
        // through their binding tags because no id table is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    // Receives the views mapped once from the layout.
    private MoreAppItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.iconImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // With no model yet, the first executeBindings passes null to both loadImage and
            // setText.
            this.dirtyFlags = 2;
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
        // No observable fields are registered, so no change is accepted.
        return false;
    }

    @Override
    public void setModel(MoreAppModel moreAppModel) {
        this.model = moreAppModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells property callbacks registered on this binding that the model changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        String name;
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setModel that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreAppModel moreAppModel = this.model;
        // Example: flags 2 with a null model gives a null name and thumbnail, and the branch below
        // still writes those nulls to the views.
        if ((flags & 3) == 0 || moreAppModel == null) {
            str = null;
            name = null;
        } else {
            name = moreAppModel.getName();
            str = moreAppModel.getThumbnail();
        }
        // Mask 3 covers the model bit 1 and the initial bit 2.
        if ((flags & 3) != 0) {
            AppExtensionsKt.loadImage(this.iconImage, str);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
