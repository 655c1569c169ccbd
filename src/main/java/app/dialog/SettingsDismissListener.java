/*
 * Handles the dismiss button of SetSoundDialog. It closes the dialog without calling
 * onSoundChanged, so a toggled soundEnabled value stays set but is not reported.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class SettingsDismissListener implements View.OnClickListener {
    public final SetSoundDialog fragment;

    public SettingsDismissListener(SetSoundDialog setSoundDialog) {
        this.fragment = setSoundDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        SetSoundDialog.Companion companion = SetSoundDialog.companion;
        dialogFragment.dismiss();
    }
}
