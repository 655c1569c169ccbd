/*
 * Base binding for the confirm dialog layout, holding its root, title, two descriptions and yes/no
 * buttons as final fields. btnYes, description1 and title1 each also appear under a second field
 * that refers to the same view object. The generated subclass supplies the views in constructor
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

  /**
   * The parameter order btnNo, btnYes, root, description1, description2, title1 must match the
   * subclass's casts of slots 5, 4, 0, 2, 3, 1. Five of these parameters share one type, so a swap
   * compiles silently.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNo, AppCompatTextView btnYes, ConstraintLayout root,
      AppCompatTextView description1, AppCompatTextView description2, AppCompatTextView title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.yesButton = btnYes;
    this.rootLayout = root;
    this.description1 = description1;
    this.descriptionView1 = description1;
    this.description2 = description2;
    this.tvTitle = title1;
    this.titleView = title1;
  }

  public final AppCompatTextView btnNo;

  public final AppCompatTextView btnYes;
  /** The same view under the name callers use. */
  public final AppCompatTextView yesButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView description1;
  /** The same view under the name callers use. */
  public final AppCompatTextView descriptionView1;

  public final AppCompatTextView description2;

  public final AppCompatTextView tvTitle;
  /** The same view under the name callers use. */
  public final AppCompatTextView titleView;
}
