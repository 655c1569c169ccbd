/*
 * Abstract holder for the settings screen's views. The constructor receives sixteen views but
 * keeps only eight of them in fields. It keeps the two switches, the two blocks around them, and
 * the back, contact, privacy policy and reset controls. The app bar, aspect ratio view, edit text,
 * choose, restart and title texts, toolbar layout and status bar are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public abstract class SettingsActivityBaseBinding extends ViewDataBinding {
    public final LinearLayout autoPlaySwitchBlock;

    public final SwitchMaterial autoPlaySwitch;
    public final ImageButton backButton;

    public final LinearLayout contactButton;

    public final SwitchMaterial notificationSwitch;

    public final LinearLayout notificationSwitchBlock;

    public final LinearLayout privacyPolicyButton;

    public final LinearLayout resetButton;

    /**
     * Arguments are matched by position, and the parameter autoPlaySwitchNlock fills the
     * autoPlaySwitchBlock field.
     */
    public SettingsActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, LinearLayout aspectRatioView, LinearLayout autoPlaySwitchNlock, SwitchMaterial autoPlaySwitch2, ImageButton backButton2, TextView chooseTv, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout contactButton2, EditText editText, SwitchMaterial notificationSwitch2, LinearLayout notificationSwitchBlock2, LinearLayout privacyPolicyButton2, LinearLayout resetButton2, TextView restartBtn, StatusBarView statusBar, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.autoPlaySwitchBlock = autoPlaySwitchNlock;
        this.autoPlaySwitch = autoPlaySwitch2;
        this.backButton = backButton2;
        this.contactButton = contactButton2;
        this.notificationSwitch = notificationSwitch2;
        this.notificationSwitchBlock = notificationSwitchBlock2;
        this.privacyPolicyButton = privacyPolicyButton2;
        this.resetButton = resetButton2;
    }
}
