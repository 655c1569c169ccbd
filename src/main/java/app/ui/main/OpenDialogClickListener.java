/*
 * Click handler that navigates MainActivity to RequestFragment and then closes the left menu.
 */
package app.ui.main;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import app.request.RequestFragment;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The destination is named by its Kotlin class, not an instance. The remaining arguments
        // (null, null, true, 0, true) go to navigateDestination as they are.
        AppExtensionsKt.navigateDestination(mainActivity.getNavigator(), Reflection.getOrCreateKotlinClass(RequestFragment.class), null, null, true, 0, true);
        mainActivity.closeLeftMenu();
    }
}
