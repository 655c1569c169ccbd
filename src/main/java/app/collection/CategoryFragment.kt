/*
 * Sets up the category screen: wires the menu button, reports screen-open analytics, and gives the
 * loader a Glide manager tied to this fragment. It then attaches the grid layout, click handlers
 * and scroll listeners, and starts loading collections. On pause, the list's layout state is saved
 * into a companion field shared by all instances.
 */
package app.collection

import android.os.Parcelable
import android.view.View
import app.wallpaper.analytics.CategoryEvent
import app.wallpaper.analytics.EventReporter
import app.cache.preferences.AppStorage
import app.ui.binding.ToolbarBinding
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager

class CategoryFragment : InjectableFragment<ToolbarBinding, CollectionViewModel>() {

    override val layoutResId = R.layout.fragment_collection
    @JvmField var presenter: AppStorage? = null

    companion object {
        @JvmField var savedLayoutState: Parcelable? = null
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        dataBinding.menuButton.setOnClickListener(CategoryMenuClickListener(this))
        EventReporter.instance.trackSimpleEvent(CategoryEvent.OpenCategory)
        EventReporter.instance.trackScreen(activity, "CategoryScreen")
        // Assigned before the loader becomes the RecyclerView's adapter and before collections are
        // fetched.
        viewModel.loader.requestManager = Glide.with(this)
        val layoutManager = CustomGridLayoutManager(requireContext(), 2, 1, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.setHasFixedSize(true)
        viewModel.loader.onItemClickListener = CategoryOpenHandler(this)
        viewModel.loader.itemClickListener = WallpaperClickHandler(this)
        dataBinding.recyclerView.adapter = viewModel.loader
        attachScrollListener(dataBinding.recyclerView)
        viewModel.loader.onScrolledListener = ScrollPositionHandler(layoutManager)
        viewModel.fetchAndLoadCollections()
    }

    override fun onPause() {
        // Skipped when view model or binding setup failed, since dataBinding is lateinit and
        // reading it unset throws.
        if (hasBinding()) {
            val layoutManager = dataBinding.recyclerView.layoutManager
            savedLayoutState = layoutManager?.onSaveInstanceState()
        }
        super.onPause()
    }

    fun isViewReady() = hasBinding()

    /**
     * Returns false without trying child or parent navigation, unlike the base implementation.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
