/*
 * Kotlin no-argument callback that marks the pager adapter's controls as hidden and then calls
 * setControlsVisible(true, true), so that call always starts from the hidden state; it returns
 * Unit.
 */
package app.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

public final class ReloadAfterSetAction extends Lambda implements Function0 {
    public final DetailFragment owner;

    public ReloadAfterSetAction(DetailFragment detailFragment) {
        super(0);
        this.owner = detailFragment;
    }

    @Override
    public Object invoke() {
        ((DetailViewModel) this.owner.getViewModel()).pagerAdapter.controlsHidden = true;
        ((DetailViewModel) this.owner.getViewModel()).pagerAdapter.setControlsVisible(true, true);
        return Unit.INSTANCE;
    }
}
