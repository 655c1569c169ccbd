/*
 * Base binding for a card item that shows an image, a favourite marker and a live-photo badge
 * inside an animated card view. The constructor stores the four views as public fields. The
 * inflate method creates the item layout through DataBindingUtil, which returns the binding class
 * the data-binding mapper holds for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

public abstract class ImageCardBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;
  // views
  @NonNull
  public final AnimCardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final AppCompatImageView favoriteStatus;
  @NonNull
  public final ImageView statusLivePhotoView;

  public ImageCardBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AnimCardView cardView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView favoriteStatus,
      @NonNull ImageView statusLivePhotoView) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.favoriteStatus = favoriteStatus;
    this.statusLivePhotoView = statusLivePhotoView;
  }

  /** Inflates item_main_recycler_view, as a generated binding does. */
  public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The result is cast to the inferred return type without a check, so the call throws
    // ClassCastException if the layout's binding is not an ImageCardBinding. The attachToParent
    // flag has the same meaning as in LayoutInflater.inflate.
    return DataBindingUtil.inflate(inflater, R.layout.item_main_recycler_view, parent, attachToParent);
  }
}
