package app.main.transform;

import com.baoyz.widget.PullRefreshLayout;

/**
 * Pull-to-refresh listener bound to the home fragment it was created for.
 */
public final class PullRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public PullRefreshListener(final HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the feed from its first page.
        fragment.getViewModel().fetchWallpapers(true);
    }
}
