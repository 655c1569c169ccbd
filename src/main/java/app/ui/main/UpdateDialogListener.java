/*
 * Offers an app update once a Remote Config fetch succeeds. The latest_version_app value is parsed
 * into a version number and a required flag. A number above 17 on a live activity shows a
 * ConfirmDialogFragment whose title, target package and skip option depend on that flag. A failed
 * task, a blank value or an unparsable number shows nothing.
 */
package app.ui.main;

import androidx.fragment.app.FragmentManager;

import app.dialog.ConfirmDialogFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

import java.util.List;

public final class UpdateDialogListener implements OnCompleteListener {
    public final MainActivity activity;

    @Override
    public final void onComplete(Task task) {
        MainActivity this$0 = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "config");
        if (task.isSuccessful()) {
            String string = FirebaseRemoteConfig.getInstance().getString("latest_version_app");
            Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(Constants.LATEST_VERSION_APP)");
            String trimmedAppVersion = StringsKt.trim((CharSequence) string).toString();
            // Trimming first makes a value made only of spaces count as blank.
            if ((trimmedAppVersion.length() > 0 ? 1 : 0) != 0) {
                // Format: <version code>[_required]
                List parts = StringsKt.split(trimmedAppVersion, new String[]{"_"}, false, 0);
                int latestVersion;
                boolean required;
                if (!parts.isEmpty()) {
                    Integer version = StringsKt.toIntOrNull((String) parts.get(0));
                    // A part that is not an integer, such as "beta", becomes 0 and never passes
                    // the check below.
                    latestVersion = version == null ? 0 : version.intValue();
                    String flag = (String) CollectionsKt.getOrNull(parts, 1);
                    if (flag == null) {
                        required = false;
                    } else {
                        required = StringsKt.contains(flag, "required", false);
                    }
                } else {
                    required = false;
                    latestVersion = 0;
                }
                // isFinishing keeps the fragment dialog from being shown on an activity that is
                // closing.
                if (latestVersion > 17 && !this$0.isFinishing()) {
                    String str2;
                    if (required) {
                        // A required update points to the package named by update_pkg_name_key;
                        // otherwise the app's own package is used.
                        String string2 = FirebaseRemoteConfig.getInstance().getString("update_pkg_name_key");
                        Intrinsics.checkNotNullExpressionValue(string2, "getInstance().getString(Constants.NEW_PACKAGE)");
                        str2 = StringsKt.trim((CharSequence) string2).toString();
                    } else {
                        str2 = this$0.getPackageName();
                    }
                    String string3 = required ? this$0.getString(R.string.title_dialog_app_die) : this$0.getString(R.string.title_dialog_update_app, new Object[]{this$0.getString(R.string.app_name)});
                    Intrinsics.checkNotNullExpressionValue(string3, "if (isRequired) getString(R.string.title_dialog_app_die) else getString(R.string.title_dialog_update_app, getString(R.string.app_name))");
                    UnitLambda unitLambda = UnitLambda.INSTANCE;
                    FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                    // Required mode passes false where optional mode passes true, and it leaves
                    // out UnitLambda. In both modes the chosen package string reaches
                    // LogMessageLambda.
                    ConfirmDialogFragment.Companion.show(fragmentManager, string3, null, false, this$0.getString(R.string.skip), this$0.getString(R.string.update), !required, null, required ? null : unitLambda, new LogMessageLambda(str2));
                }
            }
        }
    }

    public UpdateDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
