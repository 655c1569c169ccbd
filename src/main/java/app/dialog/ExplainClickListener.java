/*
 * Handles the accept tap in an ExplainSkipDialogFragment. It reports true through the onResult
 * callback, logs RewardedClickViewOnExplain, and dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.EventReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExplainClickListener implements View.OnClickListener {

    public final ExplainSkipDialogFragment owner;

    public ExplainClickListener(
        ExplainSkipDialogFragment owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ExplainSkipDialogFragment this_run = this.owner;
        int i = ExplainSkipDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        Function1 function1 = this_run.onResult;
        if (function1 != null) {
            // onResult is a raw Function1, so true is passed as a boxed Boolean; the call is
            // skipped when no callback is set.
            function1.invoke(Boolean.TRUE);
        }
        EventReporter.Companion.logEvent(AnalyticsEvent.RewardedClickViewOnExplain);
        this_run.dismiss();
    }
}
