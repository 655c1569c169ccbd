/*
 * Click handler that opens a chooser to send a support email to the address in the app's
 * resources, with a fixed subject and opening text. When starting the chooser throws, a toast says
 * no email client is installed. The click is tracked in analytics either way.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SettingsEvent;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.R;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ContactSupportClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.contact_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, "Send request email");
        email.putExtra(Intent.EXTRA_TEXT, "Hello, ");

        try {
            fragment.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (Exception e) {
            fragment.showToast("There are no email clients installed.");
        }

        // Tracked after the try block, so it is recorded whether or not the chooser opened.
        EventReporter.Analytics.trackEvent(SettingsEvent.SendMailSupport);
    }
}
