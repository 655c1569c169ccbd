/*
 * Handles the confirming tap in a WarningDialog. It runs the onYes callback if one is set, logs
 * the ErrorAndroid12Yes usage event, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.wallpaper.analytics.AppUsageEvent;
import app.wallpaper.analytics.EventReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final WarningDialog owner;
    public ConfirmClickListener(WarningDialog owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        WarningDialog this_run = this.owner;
        int i = WarningDialog.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // The callback and the event both happen before dismiss, so the callback runs while the
        // dialog is still showing.
        Function0<Unit> function0 = this_run.onYes;
        if (function0 != null) {
            function0.invoke();
        }
        EventReporter.Companion.logEvent(AppUsageEvent.ErrorAndroid12Yes);
        this_run.dismiss();
    }
}
