/*
 * Takes an error from an RxJava stream and only wraps it with a label in a non-null array for a
 * null check, so the error ends here without further effect.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import io.reactivex.functions.Consumer;

public final class ExceptionLogConsumer implements Consumer {
    public static final ExceptionLogConsumer INSTANCE = new ExceptionLogConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(new Object[]{"handle exception", th}, "objects");
    }
}
