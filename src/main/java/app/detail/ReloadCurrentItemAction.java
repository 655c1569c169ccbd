/*
 * Callback that reloads the wallpaper currently shown in the fragment's preview pager, passing
 * along the fragment's pending request code; it returns Unit so it can serve as a Kotlin function.
 */
package app.detail;

import app.ui.binding.PreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

public final class ReloadCurrentItemAction extends Lambda implements Function0 {
    public final DetailFragment owner;

    public ReloadCurrentItemAction(DetailFragment detailFragment) {
        super(0);
        this.owner = detailFragment;
    }

    @Override
    public Object invoke() {
        DetailViewModel wallpaperViewModel = (DetailViewModel) this.owner.getViewModel();
        DetailFragment detailFragment = this.owner;
        // Both the request code and the pager position are read when the callback fires, not at
        // construction, so they reflect the page showing at that moment.
        wallpaperViewModel.reloadItem(detailFragment.pendingRequestCode, ((PreviewBinding) detailFragment.getBinding()).previewPager.getCurrentItem());
        return Unit.INSTANCE;
    }
}
