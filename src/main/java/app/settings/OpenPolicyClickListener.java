/*
 * Click handler that opens the policy screen as a new fragment, using the settings fragment's tag,
 * and tracks the visit in analytics.
 */
package app.settings;

import android.view.View;

import app.fragment.click.PolicyFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SettingsEvent;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPolicyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The navigation runs before the event is tracked; the flags passed are fixed for this
        // screen.
        AppExtensionsKt.navigateFragment(fragment, new PolicyFragment(), null, fragment.getTag(), true, 0, false);
        EventReporter.Analytics.trackEvent(SettingsEvent.OpenPolicy);
    }
}
