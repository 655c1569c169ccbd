package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the premium plans layout's views. Of the thirty-two views passed to the
 * constructor, nineteen are stored as fields; the others are received but not kept.
 */
public abstract class PremiumPlansBinding extends ViewDataBinding {

  /**
   * Parameter order must match the cast order in PremiumPlansBindingImpl exactly. A shifted
   * argument either throws ClassCastException there or puts a view in the wrong field. rootLayout
   * comes last here although it fills slot 0.
   */
  public PremiumPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, AppCompatTextView btnPurchaseVip,
      LinearLayout btnStartTrial, Guideline guideline2, View guideline5,
      AppCompatImageView imgPremium, AppCompatImageView ivClose, LinearLayout layoutFeature,
      ImageView rdbMonth, ImageView rdbYear, AppCompatTextView text1, AppCompatTextView tvAdFree,
      AppCompatTextView tvAutoRenew, AppCompatTextView tvChoosePlan, AppCompatTextView tvHeaderMonth,
      AppCompatTextView tvHeaderYear, AppCompatTextView tvMonthly, AppCompatTextView tvMonthlyPrice,
      AppCompatTextView tvRegular, TextView tvRemoveAds, AppCompatTextView tvTermOfUse,
      AppCompatTextView tvUnlock, AppCompatTextView tvYearSave, AppCompatTextView tvYearly,
      AppCompatTextView tvYearlyPrice, View viewBlack, View viewBlackYear,
      ConstraintLayout rootLayout, ConstraintLayout viewMonth, ConstraintLayout viewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchaseVip = btnPurchaseVip;
    this.purchaseVipButton = btnPurchaseVip;
    this.btnStartTrial = btnStartTrial;
    this.startTrialButton = btnStartTrial;
    this.guideline5 = guideline5;
    this.ivClose = ivClose;
    this.closeButton = ivClose;
    this.rdbMonth = rdbMonth;
    this.monthRadio = rdbMonth;
    this.rdbYear = rdbYear;
    this.yearRadio = rdbYear;
    this.text1 = text1;
    this.titleText = text1;
    this.tvHeaderMonth = tvHeaderMonth;
    this.monthHeader = tvHeaderMonth;
    this.tvHeaderYear = tvHeaderYear;
    this.yearHeader = tvHeaderYear;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.monthlyPrice = tvMonthlyPrice;
    this.tvTermOfUse = tvTermOfUse;
    this.termsText = tvTermOfUse;
    this.tvUnlock = tvUnlock;
    this.unlockText = tvUnlock;
    this.tvYearSave = tvYearSave;
    this.yearSaveText = tvYearSave;
    this.tvYearlyPrice = tvYearlyPrice;
    this.yearlyPrice = tvYearlyPrice;
    this.viewBlack = viewBlack;
    this.viewBlackYear = viewBlackYear;
    this.rootLayout = rootLayout;
    this.viewMonth = viewMonth;
    this.monthLayout = viewMonth;
    this.viewYear = viewYear;
    this.yearLayout = viewYear;
  }

  public final AppCompatTextView btnPurchaseVip;
  /** The same view under the name callers use. */
  public final AppCompatTextView purchaseVipButton;

  public final LinearLayout btnStartTrial;
  /** The same view under the name callers use. */
  public final LinearLayout startTrialButton;

  /**
   * Declared as a plain View, so the subclass casts slot 17 to View and accepts any view type in
   * that slot.
   */
  public final View guideline5;

  public final AppCompatImageView ivClose;
  /** The same view under the name callers use. */
  public final AppCompatImageView closeButton;

  public final ImageView rdbMonth;
  /** The same view under the name callers use. */
  public final ImageView monthRadio;

  public final ImageView rdbYear;
  /** The same view under the name callers use. */
  public final ImageView yearRadio;

  public final AppCompatTextView text1;
  /** The same view under the name callers use. */
  public final AppCompatTextView titleText;

  public final AppCompatTextView tvHeaderMonth;
  /** The same view under the name callers use. */
  public final AppCompatTextView monthHeader;

  public final AppCompatTextView tvHeaderYear;
  /** The same view under the name callers use. */
  public final AppCompatTextView yearHeader;

  public final AppCompatTextView tvMonthlyPrice;
  /** The same view under the name callers use. */
  public final AppCompatTextView monthlyPrice;

  public final AppCompatTextView tvTermOfUse;
  /** The same view under the name callers use. */
  public final AppCompatTextView termsText;

  public final AppCompatTextView tvUnlock;
  /** The same view under the name callers use. */
  public final AppCompatTextView unlockText;

  public final AppCompatTextView tvYearSave;
  /** The same view under the name callers use. */
  public final AppCompatTextView yearSaveText;

  public final AppCompatTextView tvYearlyPrice;
  /** The same view under the name callers use. */
  public final AppCompatTextView yearlyPrice;

  public final View viewBlack;

  public final View viewBlackYear;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout viewMonth;
  /** The same view under the name callers use. */
  public final ConstraintLayout monthLayout;

  public final ConstraintLayout viewYear;
  /** The same view under the name callers use. */
  public final ConstraintLayout yearLayout;
}
