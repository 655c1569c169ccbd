package app.settings;

import android.view.View;

import app.fragment.click.PolicyFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SettingsEvent;
import c.w.c.j_2;

import j.o.b.m_2;

public final class OpenPolicyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        m_2 fragment = this.fragment;
        j_2.e(fragment, "this$0");
        // Opens PolicyFragment on top of settings, then logs the OpenPolicy event.
        AppExtensionsKt.addFragment(fragment, new PolicyFragment(), null, fragment.O, false, 0, false, 58);
        EventReporter.Analytics.trackEvent(SettingsEvent.OpenPolicy);
    }
}
