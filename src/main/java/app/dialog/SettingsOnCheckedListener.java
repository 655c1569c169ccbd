/*
 * Mirrors the off handler. When the sound-on choice becomes checked, SetSoundDialog.soundEnabled
 * is set to true and the icons are updated.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class SettingsOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SetSoundDialog fragment;

    public SettingsOnCheckedListener(SetSoundDialog setSoundDialog) {
        this.fragment = setSoundDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SetSoundDialog setSoundDialog = this.fragment;
        SetSoundDialog.Companion companion = SetSoundDialog.companion;
        // An uncheck event changes nothing.
        if (z) {
            SetSoundDialog.soundEnabled = true;
            setSoundDialog.updateSoundIcons(true);
        }
    }
}
