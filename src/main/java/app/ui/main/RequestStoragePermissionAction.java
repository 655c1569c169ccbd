/*
 * No-argument Kotlin callback that asks for storage permissions on behalf of the held
 * MainActivity, passing request code 104, and returns Unit.
 */
package app.ui.main;

import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestStoragePermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public RequestStoragePermissionAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        AppExtensionsKt.requestStoragePermissions(this.activity, 104);
        return Unit.INSTANCE;
    }
}
