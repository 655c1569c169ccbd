/*
 * Click handler that pops the settings fragment off the back stack through the app's navigation
 * helper.
 */
package app.settings;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrimaryActionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppExtensionsKt.popFragment(fragment, null, true);
    }
}
