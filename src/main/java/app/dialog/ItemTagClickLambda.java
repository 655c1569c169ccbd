/*
 * Handles a clicked option view for SetWallpaperDialog. The view's tag is parsed as an integer and
 * passed to the host's onConfirm callback, if one is set, and then the host is dismissed.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemTagClickLambda extends Lambda implements Function1 {
    public final SetWallpaperDialog host;

    public ItemTagClickLambda(SetWallpaperDialog setWallpaperDialog) {
        super(1);
        this.host = setWallpaperDialog;
    }

    @Override
    public Object invoke(Object obj) {
        View v2 = (View) obj;
        // the clicked item's tag holds its option number
        Object tag = v2.getTag();
        // A null or non-numeric tag throws here, before the callback or dismissal runs.
        int parseInt = Integer.parseInt(tag.toString());
        Function1 callback = this.host.onConfirm;
        if (callback != null) {
            callback.invoke(Integer.valueOf(parseInt));
        }
        this.host.dismissDialog();
        return Unit.INSTANCE;
    }
}
