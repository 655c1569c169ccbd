/*
 * Runnable that calls fadeView with true on the reminder text and the down arrow of MainActivity's
 * layout binding, the same two views that ShowHintRunnable makes visible.
 */
package app.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.binding.MainLayoutBinding;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShowReminderRunnable implements Runnable {
    public final MainActivity activity;

    public ShowReminderRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        TextView textView = ((MainLayoutBinding) mainActivity.getDataBinding()).tvRemindUsingCollection;
        // checkNotNullExpressionValue throws if the binding field is null, so a layout missing
        // either view fails here.
        Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.tvRemindUsingCollection");
        AppExtensionsKt.fadeView(textView, true);
        ImageView imageView = ((MainLayoutBinding) mainActivity.getDataBinding()).ivDownArrow;
        Intrinsics.checkNotNullExpressionValue(imageView, "dataBinding.ivDownArrow");
        AppExtensionsKt.fadeView(imageView, true);
    }
}
