/*
 * Handles the confirm button of SetSoundDialog. It reports the static soundEnabled flag to the
 * onSoundChanged callback, if one is set, and closes the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SettingsConfirmListener implements View.OnClickListener {
    public final SetSoundDialog fragment;

    public SettingsConfirmListener(SetSoundDialog setSoundDialog) {
        this.fragment = setSoundDialog;
    }

    @Override
    public final void onClick(View view) {
        SetSoundDialog setSoundDialog = this.fragment;
        SetSoundDialog.Companion companion = SetSoundDialog.companion;
        Function1 callback = setSoundDialog.onSoundChanged;
        if (callback != null) {
            // The flag lives on the class rather than the dialog instance, so its value is
            // whatever the on or off listener last wrote.
            callback.invoke(Boolean.valueOf(SetSoundDialog.soundEnabled));
        }
        setSoundDialog.dismiss();
    }
}
