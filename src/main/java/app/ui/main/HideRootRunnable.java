/*
 * Runnable that calls setViewInvisibleIf with false on the root view of MainActivity's data
 * binding.
 */
package app.ui.main;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.binding.MainLayoutBinding;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HideRootRunnable implements Runnable {
    public final MainActivity activity;

    public HideRootRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The binding is cast to MainLayoutBinding, so an activity with any other binding type
        // throws ClassCastException here.
        View view = ((MainLayoutBinding) mainActivity.getDataBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "dataBinding.root");
        AppExtensionsKt.setViewInvisibleIf(view, false);
    }
}
