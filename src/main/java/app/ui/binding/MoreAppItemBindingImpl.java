/*
 * Shows a MoreAppModel in a list item. setModel stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then reads the model's name and thumbnail and writes them into the
 * text view and, through loadImage, into the icon. The constructor sets bit 0x2 so the first pass
 * runs even before any model is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;
import app.ui.bindingadapter.AppExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

public class MoreAppItemBindingImpl extends MoreAppItemBinding {

  // views
  @NonNull
  public final LinearLayout container;
  // longs
  public long dirtyFlags = -1;
  public MoreAppItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No id table is passed, so all three slots (the LinearLayout root, the icon and the name
    // view) come from binding tags in the layout. The constructor clears those tags afterwards.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
  }

  // hands the mapped views to the parent constructor
  private MoreAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.iconImage.setTag(null);
    this.nameText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setModel(@Nullable MoreAppModel model) {
    this.model = model;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
        notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset under one lock, so a setModel call made during this pass sets
    // a new bit and leads to another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    MoreAppModel model = this.model;
    String textviewTextModelName = null;
    String modelThumbnail = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // read model.name and model.thumbnail
      if ((model) != null) {
        textviewTextModelName = ((model.getName()));
        modelThumbnail = model.getThumbnail();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      AppExtensionsKt.loadImage(this.iconImage, (modelThumbnail));
      TextViewBindingAdapter.setText(this.nameText, (textviewTextModelName));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
}
}
