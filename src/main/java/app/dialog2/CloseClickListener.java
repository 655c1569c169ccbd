/*
 * Closes the IAPActivity screen on a tap by calling finish on the activity this handler was built
 * with; the tapped view is ignored, so several views can share one instance.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;

import com.tp.inappbilling.ui.IAPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CloseClickListener(IAPActivity activity) {
        this.activity = activity;
    }
}
