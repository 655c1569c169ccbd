/*
 * Restores the grid layout manager's scroll state from CategoryFragment's saved layout state. It
 * is invoked with an Integer, whose value is not used.
 */
package app.collection;

import android.os.Parcelable;

import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CustomGridLayoutManager layoutManager;

    public ScrollPositionHandler(CustomGridLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override public Unit invoke(Integer object) {
        ((Number) object).intValue();
        // The state is read from the shared static field at call time, so a state saved later than
        // this handler's creation is still applied.
        Parcelable savedState = CategoryFragment.savedLayoutState;
        this.layoutManager.onRestoreInstanceState(savedState);
        return Unit.INSTANCE;
    }
}
