/*
 * Base data binding for the ad dialog layout, keeping five of its views as final fields for
 * callers to use. The generated subclass finds the inflated views and passes them to this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AdDialogBinding extends ViewDataBinding {

  /**
   * Six views are passed but only five become fields; image is not stored. The
   * order must follow the Impl casts of slots 6, 3, 1, 2, 5, 4.
   */
  public AdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, AppCompatTextView explainTv, AppCompatImageView image,
      AppCompatTextView labelDialog, MaterialButton purchaseBtn, MaterialButton watchAdsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so a binding always refers to the views it was
    // built with.
    this.closeImage = closeBtn;
    this.explainText = explainTv;
    this.labelText = labelDialog;
    this.purchaseButton = purchaseBtn;
    this.watchAdsButton = watchAdsBtn;
  }

  /**
   * The closeBtn view, kept as a plain ImageView.
   */
  public final ImageView closeImage;

  public final AppCompatTextView explainText;

  public final AppCompatTextView labelText;

  /**
   * The purchaseBtn and watchAdsBtn views are both MaterialButton, so a swap in constructor order
   * would still compile.
   */
  public final MaterialButton purchaseButton;

  public final MaterialButton watchAdsButton;
}
