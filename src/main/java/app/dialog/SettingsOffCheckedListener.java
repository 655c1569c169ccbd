/*
 * Handles checked changes of the sound-off choice in SetSoundDialog. When the choice becomes
 * checked, it clears the static soundEnabled flag and updates the sound icons to match.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class SettingsOffCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SetSoundDialog fragment;

    public SettingsOffCheckedListener(SetSoundDialog setSoundDialog) {
        this.fragment = setSoundDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SetSoundDialog setSoundDialog = this.fragment;
        SetSoundDialog.Companion companion = SetSoundDialog.companion;
        // Unchecking is ignored here, because SettingsOnCheckedListener sets the flag back.
        if (z) {
            SetSoundDialog.soundEnabled = false;
            setSoundDialog.updateSoundIcons(false);
        }
    }
}
