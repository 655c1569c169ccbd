/*
 * Builds the feedback form's binding from an inflated view tree. The public constructor has
 * mapBindings resolve thirteen slots: slot 0 is the root, and slots 1 to 12 are the views listed
 * in the id table. The private constructor casts each slot and hands it to the parent. The layout
 * has no bound variables, so rebinding only clears the dirty flags, and hasPendingBindings reports
 * true between construction and the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hd.hdvideo.wallpaper.R;

import androidx.databinding.DataBindingComponent;

public class FeedbackBindingImpl extends FeedbackBinding {
  /**
   * Maps a view id to its slot in the array that mapBindings returns. Each slot number must be
   * below 13, the array size requested in the public constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.titleTv, 4);
    sViewsWithIds.put(R.id.scrollView, 5);
    sViewsWithIds.put(R.id.emailLabel, 6);
    sViewsWithIds.put(R.id.emailEDT, 7);
    sViewsWithIds.put(R.id.subjectLabel, 8);
    sViewsWithIds.put(R.id.subjectEDT, 9);
    sViewsWithIds.put(R.id.detailedInfoLabel, 10);
    sViewsWithIds.put(R.id.detailedInfoEDT, 11);
    sViewsWithIds.put(R.id.submitButton, 12);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;
  // longs
  public long dirtyFlags = -1;
  public FeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices follow the parent's order, not slot order. The form's code reads subjectLayout as
    // the e-mail box (emailEDT, slot 7), detailedInfoLayout as the subject (subjectEDT, slot 9)
    // and emailLayout as the details (detailedInfoEDT, slot 11). A cast fails if a slot holds a
    // view of another type.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ImageButton) bindings[3]
        , (CollapsingToolbarLayout) bindings[2]
        , (TextInputLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextInputLayout) bindings[11]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextInputLayout) bindings[7]
        , (TextView) bindings[8]
        , (MaterialButton) bindings[12]
        , (TextView) bindings[4]
        );
    // Slot 0 holds the root view, and clearing its tag afterwards drops the layout's binding
    // marker from that view.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object later.
    root.setTag(R.id.dataBinding, this);
    // Bit 0x1 marks the initial bind as pending, so hasPendingBindings returns true until
    // executeBindings runs. The field's -1 initializer has already been overwritten by this point,
    // because field initializers run right after the super call.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0x0L;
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
