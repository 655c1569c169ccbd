/*
 * Reacts to each progress configuration sent to the held fragment. When acceptConfig lets a value
 * through, an overlay configuration updates the navigation state with its label and dismissible
 * flags. Any other accepted configuration makes the hosting activity dismiss its progress.
 */
package app.dispatch;

import app.base.BaseActivity;
import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.dialog.ProgressDialogFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class ResultObserver implements Observer<ProgressDialogFragment.Configuration> {
    public final BaseBindingFragment $this_observeResult;

    public ResultObserver(BaseBindingFragment fragment) {
        super();
        $this_observeResult = fragment;
    }

    @Override
    public final void onChanged(ProgressDialogFragment.Configuration it) {
        BaseBindingFragment this$0 = $this_observeResult;
        // Values that acceptConfig rejects are ignored entirely.
        if (this$0.acceptConfig(it)) {
            if (it.hasOverlay) {
                AppExtensionsKt.updateNavigationState(this$0, it.hasLabel, it.isDismissible);
            } else {
                FragmentActivity fragmentActivity = this$0.getActivity();
                // If the fragment is detached or its host is not a BaseActivity, nothing is
                // dismissed.
                BaseActivity baseActivity = fragmentActivity instanceof BaseActivity ? (BaseActivity)fragmentActivity : null;
                if (baseActivity != null) {
                    baseActivity.dismissProgress();
                }
            }
        }
    }
}
