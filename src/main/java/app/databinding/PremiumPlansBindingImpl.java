/*
 * Concrete binding for the premium plans screen. A static table maps 29 layout ids to slots 1 to
 * 29, mapBindings fills a 30-slot array with the root at slot 0, and the private constructor casts
 * each slot and passes it in PremiumPlansBinding's parameter order. The superclass keeps only some
 * of these views as fields. The layout binds no variables, so binding passes only clear the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class PremiumPlansBindingImpl extends PremiumPlansBinding {

  /**
   * Each value is a slot index into the mapBindings array and must match the cast at that
   * parameter position. For example, ivClose maps to 29, and the seventh cast reads bindings[29]
   * as the close icon.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.img_premium, 2);
    sViewsWithIds.put(R.id.text1, 3);
    sViewsWithIds.put(R.id.tvRemoveAds, 4);
    sViewsWithIds.put(R.id.layoutFeature, 5);
    sViewsWithIds.put(R.id.tvRegular, 6);
    sViewsWithIds.put(R.id.tvUnlock, 7);
    sViewsWithIds.put(R.id.tvAdFree, 8);
    sViewsWithIds.put(R.id.tvChoosePlan, 9);
    sViewsWithIds.put(R.id.guideline2, 10);
    sViewsWithIds.put(R.id.viewMonth, 11);
    sViewsWithIds.put(R.id.tvHeaderMonth, 12);
    sViewsWithIds.put(R.id.viewBlack, 13);
    sViewsWithIds.put(R.id.rdbMonth, 14);
    sViewsWithIds.put(R.id.tvMonthly, 15);
    sViewsWithIds.put(R.id.tvMonthlyPrice, 16);
    // This slot is cast to a plain View in the constructor, while the guideline2 slot is cast to
    // Guideline.
    sViewsWithIds.put(R.id.guideline5, 17);
    sViewsWithIds.put(R.id.viewYear, 18);
    sViewsWithIds.put(R.id.tvHeaderYear, 19);
    sViewsWithIds.put(R.id.viewBlackYear, 20);
    sViewsWithIds.put(R.id.rdbYear, 21);
    sViewsWithIds.put(R.id.tvYearly, 22);
    sViewsWithIds.put(R.id.tvYearlyPrice, 23);
    sViewsWithIds.put(R.id.tvYearSave, 24);
    sViewsWithIds.put(R.id.btnStartTrial, 25);
    sViewsWithIds.put(R.id.btnPurchaseVip, 26);
    sViewsWithIds.put(R.id.tvAutoRenew, 27);
    sViewsWithIds.put(R.id.tvTermOfUse, 28);
    sViewsWithIds.put(R.id.ivClose, 29);
  }

  /**
   * Starts nonzero and is set to 1 in the constructor, so a pass is pending from construction
   * until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public PremiumPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 30 slots: the root at slot 0 plus the 29 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sViewsWithIds));
  }
  private PremiumPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameters, not slot order. The second argument,
    // btnPurchaseVip, is slot 26, and the third, btnStartTrial, is slot 25. A slot cast to the
    // wrong widget type throws ClassCastException at inflation.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.widget.LinearLayout) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        );
    // rootLayout is the superclass field filled from bindings[0], so it is already set when its
    // tag is cleared here.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view under R.id.dataBinding so it can be found from that
    // view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty before the first binding pass
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules a pass, which runs executeBindings and clears the flag set just above.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate, so resetting the flag is the entire pass.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, whether the initial value or the 1 set in the constructor, counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are bound, so no change ever triggers a rebind.
    return false;
  }
}
