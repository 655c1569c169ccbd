/*
 * Hosts a two-tab pager, Featured and Trending, behind a menu button that opens the main
 * activity's menu. The chosen tab is kept in the companion's savedTab when the view is destroyed
 * and restored when the view is rebuilt. The back press first hands off to the base class and then
 * returns to the first tab. After that it scrolls Featured to the top, and only when it is already
 * there does it offer the more-apps dialog, which closes the activity.
 */
package app.home

import android.view.View
import android.widget.Toast
import app.dialog.MoreAppDialog
import app.dispatch.BaseFragment
import androidx.databinding.DataBindingUtil
import app.main.transform.HomeFragment as FeaturedFragment
import app.ui.adapter.FragmentTabAdapter
import app.ui.binding.MainTabsBinding
import app.wallpaper.list.ListSource
import app.wallpaper.list.ListWallpaperFragment
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.main.MainActivity

class HomeFragment : HiltBaseFragment() {

    lateinit var binding: MainTabsBinding
    private var pagerAdapter: FragmentTabAdapter? = null
    override fun onViewReady(view: View) {
        binding = MainTabsBinding.bind(view)
        binding.menuButton.setOnClickListener(HomeClickListener(this))
        // The order sets the indexes: 0 is Featured and 1 is Trending. onBackPressed and
        // getTabFragment(0) rely on Featured being at 0.
        val pages = listOf<Pair<String, BaseFragment>>(
            getString(R.string.featured) to FeaturedFragment(), getString(R.string.trending) to
                    ListWallpaperFragment.newInstance(
                        ListSource.TRENDING
                    ),
        )
        pagerAdapter = FragmentTabAdapter(childFragmentManager).apply { addItems(pages) }
        binding.homeViewPager.setAdapter(pagerAdapter)
        binding.viewPager.addOnPageChangeListener(TrendingPageListener())
        binding.tabLayout.setupWithViewPager(binding.homeViewPager)
        // Restores the last saved tab without animation. savedTab starts at 0, so a first launch
        // opens Featured.
        binding.viewPager.setCurrentItem(savedTab, false)
    }

    override val layoutResId: Int = R.layout.fragment_home

    // The tab host is entered: so is the page it shows.
    override fun onEnter() {
        if (::binding.isInitialized) getTabFragment<BaseFragment>(binding.viewPager.currentItem)?.onEnter()
    }

    override fun onBackPressed(): Boolean {
        // Always consumes the back press. If the base class handles it, or the pager moves to tab
        // 0, nothing else happens.
        if (super.onBackPressed() || selectTab(0)) return true
        // If the Featured page cannot be found, the comparison with false fails and no dialog
        // appears.
        if (getTabFragment<FeaturedFragment>(0)?.scrollToTop() == false) {
            val list = (activity as? MainActivity)?.viewModel?.moreApps
            MoreAppDialog.show(childFragmentManager, list ?: emptyList()) {
                Toast.makeText(App.context(), getString(R.string.thanks_for_use), Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            // Kept in the companion, so the tab survives this view being rebuilt.
            savedTab = binding.homeViewPager.currentItem
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseFragment> getTabFragment(position: Int): T? =
        pagerAdapter?.pages?.get(position)?.second as? T

    fun selectTab(tab: Int): Boolean {
        // Returns false when the view is not bound yet or the tab is already showing, so callers
        // know if the back press was used.
        if (::binding.isInitialized && tab != binding.homeViewPager.currentItem) {
            binding.viewPager.setCurrentItem(tab, true)
            return true
        }
        return false
    }

    companion object {
        var savedTab = 0

        // The list screens read the tab under this name.
        var currentTab: Int
            get() = savedTab
            set(value) {
                savedTab = value
            }
    }
}
