/*
 * Opens a fixed web page in whatever app handles an ACTION_VIEW intent for it, started from the
 * IAPActivity this handler was built with.
 */
package app.dialog2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tp.inappbilling.ui.IAPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebsiteClickListener implements View.OnClickListener {
    public final IAPActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = IAPActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The intent names only an action and a URI, so the system picks the app that handles it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app-policy.example/home"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link; stay on the current screen.
        }
    }

    public WebsiteClickListener(IAPActivity activity) {
        this.activity = activity;
    }
}
