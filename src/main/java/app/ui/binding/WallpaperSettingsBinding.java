/*
 * Base binding for a wallpaper settings screen with a delay-time text, a no-images message and
 * button, a recycler view, a set-wallpaper switch and a title. The constructor accepts those six
 * views but passes only the binding component, root and local field count to ViewDataBinding, and
 * keeps no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hd.hdvideo.wallpaper.ui.custom.CustomSwitch;

public abstract class WallpaperSettingsBinding extends ViewDataBinding {
  public WallpaperSettingsBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView delayTimeView, @NonNull MaterialButton noImagesButton,
      @NonNull TextView noImagesView, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwitch setWallpaperButton, @NonNull TextView titleView) {
    super(bindingComponent, root, localFieldCount);
  }
}
