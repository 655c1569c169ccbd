/*
 * Base binding for an app entry shown as an icon image and a name text, with one bound variable, a
 * MoreAppModel. The constructor stores the two views. Subclasses implement setModel and read the
 * public model field when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;

public abstract class MoreAppIconBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView nameText;

  // variables
  @Nullable
  public MoreAppModel model;
  public MoreAppIconBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ImageView iconImage, @NonNull TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setModel(@Nullable MoreAppModel model);
}
