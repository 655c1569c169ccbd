/*
 * Base binding for a list item that presents a MoreAppModel through a shapeable icon image and a
 * name text. It keeps both views and the model as public fields. setModel is left to subclasses,
 * and MoreAppItemBindingImpl uses it to mark the model dirty and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;

public abstract class MoreAppItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ShapeableImageView iconImage;
  @NonNull
  public final TextView nameText;

  // variables
  @Nullable
  public MoreAppModel model;
  public MoreAppItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ShapeableImageView iconImage, @NonNull TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setModel(@Nullable MoreAppModel model);
}
