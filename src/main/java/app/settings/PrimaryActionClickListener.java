package app.settings;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import c.w.c.j_2;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrimaryActionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        // Leaves settings by popping the fragment back stack.
        AppExtensionsKt.popBackStack(fragment, null, false, 3);
    }
}
