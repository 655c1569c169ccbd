/*
 * Holds typed references to the views of a feedback form: a back button, three text-input layouts
 * and a submit button. Subclasses look the views up and pass them to the constructor. The
 * constructor stores these five as public final fields that callers read directly. The app bar,
 * collapsing toolbar, labels, scroll container and title are also accepted as arguments, but no
 * field keeps them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FeedbackBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final TextInputLayout detailedInfoLayout;
  @NonNull
  public final TextInputLayout emailLayout;
  @NonNull
  public final TextInputLayout subjectLayout;
  @NonNull
  public final MaterialButton submitButton;

  /**
   * Argument order is fixed, and a subclass must pass views in exactly this sequence. Several
   * arguments share a type (four TextViews, three TextInputLayouts), so a swap would still compile
   * but attach the wrong view to a field.
   */
  public FeedbackBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextInputLayout detailedInfoLayout, @NonNull TextView detailedInfoLabel,
      @NonNull TextInputLayout emailLayout, @NonNull TextView emailLabel,
      @NonNull LinearLayout scrollView, @NonNull TextInputLayout subjectLayout,
      @NonNull TextView subjectLabel, @NonNull MaterialButton submitButton,
      @NonNull TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.detailedInfoLayout = detailedInfoLayout;
    this.emailLayout = emailLayout;
    this.subjectLayout = subjectLayout;
    this.submitButton = submitButton;
  }
}
