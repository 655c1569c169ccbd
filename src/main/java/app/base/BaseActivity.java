package app.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.FragmentNavigator;
import app.ui.dialog.ProgressDialogFragment;

/**
 * Base of the app's activities: owns the activity's screen navigator, the progress overlay and
 * the keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public FragmentNavigator navigator;

    /** Whether the progress overlay now shown may be dismissed by a touch or back in a dialog. */
    public boolean progressDismissible;

    /** The progress overlay now shown, if any. */
    public ProgressDialogFragment progressDialog;

    public FragmentNavigator getNavigator() {
        return navigator;
    }

    /** Pops the top screen of the navigator. */
    public void navigateBack(Object result) {
        if (navigator != null) {
            navigator.removeFirstMatching();
        }
    }

    /** Shows the progress overlay (hasLabel, isDismissible). */
    public void updateNavigationState(boolean hasLabel, boolean isDismissible) {
        progressDismissible = isDismissible;
        if (progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setBackPressAllowed(isDismissible);
            progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getName());
        }
    }

    public void dismissProgress() {
        progressDismissible = false;
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /** A back press or touch-up inside a dialog. */
    public void onDialogInteraction() {
        if (progressDismissible) {
            dismissProgress();
        }
    }

    public void onDialogTouch() {
        onDialogInteraction();
    }

    public void showKeyboard(View view) {
        View target = view != null ? view : getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
