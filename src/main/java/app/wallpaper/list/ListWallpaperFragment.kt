/*
 * Builds a two-column wallpaper grid whose header, title, adapter and data source all depend on
 * the ListSource read from the fragment arguments. onViewReady reads those arguments and styles
 * the header: a plain title bar for LOCAL, DOWNLOAD and FAVORITE, or an image header with a
 * collapsing toolbar for the other sources. For TOP_10_DEVICE it then swaps in the search adapter.
 * After that it wires the grid and the adapter, and finally starts one load per source; most of
 * these loads are Rx chains held in viewModel.disposables. onEnter and onPause forward to the
 * adapter only while a binding exists, and savedLayoutState in the companion is shared by every
 * instance.
 */
package app.wallpaper.list

import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import app.main.transform.WallpaperAdapter
import app.ui.adapter.PagedGridAdapter
import io.reactivex.functions.Function
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import android.view.View as AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.CategoryModel
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel
import app.ui.binding.HomeScreenBinding
import app.ui.dialog.ProgressDialogFragment as FragmentConfig
import app.player.GridSpacingDecoration
import app.home.HomeFragment
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.SettingsEvent
import app.core.local.LocalMediaRepository
import app.image.util.ImageLoader
import app.wallpaper.video.core.config.settings.AppPreferences
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.setMargins as setMarginsDp
import app.ui.bindingadapter.setViewVisibleOrGone
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Hiển thị danh sách wallpaper theo category, hashtag, search, trending,
 * hoặc local storage.
 */
class ListWallpaperFragment : HiltBaseFragment<ListWallpaperViewModel, HomeScreenBinding>() {
    /**
     * These keys must match the literals "1", "2" and "3" that newInstance writes; it does not use
     * these fields, so renaming one side alone breaks argument reading.
     */
    private val KEY_SCREEN_TYPE = "1"
    private val KEY_CATEGORY = "2"
    private val KEY_HASHTAG = "3"

    /**
     * When set, the header image comes from the tag instead of the category, and HOME_HASH_TAG
     * loads its wallpapers from it.
     */
    @JvmField
    var hashTags: HashTags? = null
    @JvmField
    var screenType: ListSource = ListSource.CATEGORY
    @JvmField
    var category: CategoryModel = CategoryModel()
    /**
     * Assigned in onViewReady; onPause reads it for TRENDING, so it must be set before the
     * fragment pauses.
     */
    lateinit var layoutManager: GridLayoutManager

    /**
     * Scoped to this fragment, so its search adapter and results live only as long as this
     * screen's view-model store.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Returns true whatever the superclass returns.
     */
    override fun acceptConfig(config: FragmentConfig.Configuration): Boolean {
        super.acceptConfig(config)
        return true
    }

    override val layoutResId: Int
        get() = R.layout.fragment_list_wallpaper

    /**
     * True only while the view binding exists; onEnter and onPause use it to skip adapter calls
     * when there is no view.
     */
    fun isReady(): Boolean = hasBinding()

    override fun onViewReady(view: View) {
        arguments?.apply {
            screenType = getSerializable(KEY_SCREEN_TYPE) as? ListSource ?: ListSource.CATEGORY
            category = getSerializable(KEY_CATEGORY) as? CategoryModel ?: CategoryModel()
            // Unlike the two lines above, a stored value of another type throws here instead of
            // falling back; an absent or null entry gives null.
            hashTags = getSerializable(KEY_HASHTAG) as HashTags?
        }

        // This must come first, because the header loads at the category and hashtag branches
        // below go through paging.requestManager.
        viewModel.paging.setRequestManager(Glide.with(this))

        // Only these two sources get the empty-state observer on loadMoreAction.
        if (screenType == ListSource.DOWNLOAD || screenType == ListSource.FAVORITE) {
            viewModel.loadMoreAction.observe(viewLifecycleOwner, EmptyStateObserver(this))
        }

        if (screenType == ListSource.LOCAL || screenType == ListSource.DOWNLOAD || screenType == ListSource.FAVORITE) {
            binding.headerLayout.setViewVisibleOrGone(false)
            binding.appBarLayout.setViewVisibleOrGone(true)
            // The margin is the header height plus 12dp in pixels, divided by density to get the
            // dp that setMarginsDp takes; for example, 168px plus 36px at density 3 gives 68dp.
            // This line reads the height before the next line adds the status bar height, so the
            // status bar is not part of the margin.
            binding.recyclerView.setMarginsDp(top = (binding.headerLayout.layoutParams.height + dpToPx(12f)) / ScreenMetrics.displayMetrics().density)
            binding.headerLayout.layoutParams.height += ScreenMetrics.statusBarHeight()
            binding.headerBackButton.setOnClickListener(EmptyViewClickListener(this))
            binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorFa))
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorFa))
        } else {
            // Grows the collapsing header and toolbar in pixels: the header by the status bar
            // height, the toolbar by 16dp.
            binding.collapsingToolbar.layoutParams.height += ScreenMetrics.statusBarHeight()
            binding.toolbar.layoutParams.height += dpToPx(16f)
            binding.backButton.setOnClickListener(RetryClickListener(this))
            if (hashTags == null) {
                if (category.isVideo) {
                    binding.headerImage.setImageResource(R.drawable.bg_cate_live_wallpaper)
                } else if (screenType != ListSource.BEST_HASH_TAG) {
                    // A plain concatenation, so category.url must carry whatever separator the
                    // base URL lacks.
                    val url = AppPreferences.baseUrl() + category.url
                    viewModel.paging.requestManager.load(url).into(binding.headerImage)
                } else {
                    binding.headerImage.setImageResource(R.drawable.best_hash_tag)
                }
            } else {
                // Uses toUrl(false) when the tag has no url of its own, and toUrl() otherwise.
                val tagUrl = if (hashTags!!.url.isNullOrEmpty()) hashTags!!.toUrl(false) else hashTags!!.toUrl()
                viewModel.paging.requestManager.load(tagUrl).into(binding.headerImage)
            }
        }

        // Sets the title per source. HOME_HASH_TAG is the only source whose load starts in this
        // block, and only when a tag is present; a null tag leaves the list unloaded.
        when (screenType) {
            ListSource.CATEGORY -> {
                val title = if (!category.isVideo) category.name else getString(R.string.live_wallpaper)
                binding.collapsingToolbar.setTitle(title)
            }
            ListSource.FAVORITE -> {
                binding.titleText.setText(getString(R.string.favorite_action))
            }
            ListSource.DOWNLOAD -> {
                viewModel.paging.onDeleteClick = DeleteDialogLauncher(this)
                binding.titleText.setText(getString(R.string.download_action))
            }
            ListSource.LOCAL -> {
                binding.titleText.setText(getString(R.string.local_storage_title))
            }
            ListSource.COUPLE -> {
                binding.collapsingToolbar.setTitle(getString(R.string.couple_wallpaper))
            }
            ListSource.TRENDING -> {
                // TRENDING has no title here. It shows the app bar, moves the scroll-to-top button
                // up by 138dp and listens to the grid's scrolling.
                binding.scrollTopButton.setMarginsDp(bottom = 138f)
                binding.appBarLayout.setViewVisibleOrGone(true)
                attachScrollListener(binding.recyclerView)
            }
            ListSource.HOME_HASH_TAG -> {
                if (hashTags != null) {
                    binding.collapsingToolbar.setTitle(hashTags?.name)
                    viewModel.loadHashTag(hashTags!!, true)
                }
            }
            ListSource.TOP_DOWNLOAD -> {
                binding.collapsingToolbar.setTitle(getString(R.string.top_downloads))
            }
            ListSource.BEST_HASH_TAG -> {
                binding.collapsingToolbar.setTitle(getString(R.string.for_you))
            }
            else -> {}
        }

        // The adapter is swapped before the decoration, click handler, floating button, screen
        // type and setAdapter below, so all of those apply to the search adapter. The request
        // manager set earlier and the header image loaded earlier went through the previous
        // adapter.
        // The search adapter gets its own request manager before it binds rows.
        if (screenType == ListSource.TOP_10_DEVICE) {
            viewModel.paging = searchViewModel.searchAdapter
            viewModel.paging.requestManager = Glide.with(this)
        }

        // A grid with two spans. Its reference is kept so onPause can save the scroll state.
        layoutManager = CustomGridLayoutManager(context, 2, 1, false).also {
            binding.recyclerView.layoutManager = it
        }
        binding.recyclerView.setHasFixedSize(true)

        val decoration = GridSpacingDecoration(dpToPx(8f))
        viewModel.paging.apply {
            // The adapter's lastScrollState receives the decoration's spacing in pixels.
            lastScrollState = decoration.spacing
        }
        binding.recyclerView.addItemDecoration(decoration)

        viewModel.paging.onItemClick = ItemClickHandler(this)
        viewModel.paging.attachFloatingButton(binding.scrollTopButton)
        viewModel.paging.apply {
            // The qualified this is required: inside apply, a bare screenType resolves to the
            // adapter's own property, so the line would assign that property to itself.
            screenType = this@ListWallpaperFragment.screenType
        }
        binding.recyclerView.setAdapter(viewModel.paging)
        // Set after setAdapter, on whichever adapter is current, which is the search adapter for
        // TOP_10_DEVICE.
        viewModel.paging.onPositionChanged = TrendingScrollHandler(this)

        // HOME_HASH_TAG and any source not listed skip this block entirely, so they neither
        // observe searchViewModel nor start a load here.
        if (screenType == ListSource.CATEGORY || screenType == ListSource.LOCAL ||
            screenType == ListSource.FAVORITE || screenType == ListSource.DOWNLOAD ||
            screenType == ListSource.TRENDING || screenType == ListSource.TOP_10_DEVICE ||
            screenType == ListSource.COUPLE ||
            screenType == ListSource.TOP_DOWNLOAD ||
            screenType == ListSource.BEST_HASH_TAG
        ) {
            observeViewModel(searchViewModel)

            when (screenType) {
                ListSource.CATEGORY -> {
                    // A null category id becomes an empty string before the first page loads.
                    viewModel.categoryId = category.id ?: ""
                    viewModel.loadWallpapers(true)
                }
                ListSource.FAVORITE -> {
                    // Clearing first disposes any chain the view model still holds, and load-more
                    // is switched off because this list is not paged.
                    viewModel.disposables.clear()
                    viewModel.paging.setLoadEnabled(false)
                    // After a 400 ms timer, loads the favourites and passes the list through
                    // NonLocalWallpaperFilter. doOnSubscribe sits above subscribeOn, so
                    // ReloadConsumer runs on the io thread.
                    viewModel.disposables.add(
                        Flowable.timer(400L, TimeUnit.MILLISECONDS)
                            .flatMap(SubscribeWallpaperFunction(viewModel) as Function<Long, Flowable<List<WallpaperModel>>>)
                            .map(NonLocalWallpaperFilter.INSTANCE as Function<List<WallpaperModel>, List<WallpaperModel>>)
                            .doOnSubscribe(ReloadConsumer(viewModel))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ListLoadConsumer(viewModel), FragmentErrorConsumer(viewModel))
                    )
                }
                ListSource.DOWNLOAD -> {
                    // Same shape as FAVORITE, but without the filter, and with its own consumers
                    // for results and errors.
                    viewModel.paging.setLoadEnabled(false)
                    viewModel.disposables.clear()
                    viewModel.disposables.add(
                        Flowable.timer(400L, TimeUnit.MILLISECONDS)
                            .flatMap(SubscribeCacheFunction(viewModel) as Function<Long, Flowable<List<WallpaperModel>>>)
                            .doOnSubscribe(RefreshConsumer2(viewModel))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ListResultConsumer(viewModel), ErrorDismissConsumer(viewModel))
                    )
                }
                ListSource.LOCAL -> {
                    EventReporter.log(SettingsEvent.OpenLocalStorageList)
                    viewModel.disposables.clear()
                    viewModel.paging.setLoadEnabled(false)
                    // Here doOnSubscribe sits below subscribeOn, so FirstLoadConsumer runs on the
                    // thread that subscribes, not on io.
                    viewModel.disposables.add(
                        LocalMediaRepository.getLocalWallpapers()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(FirstLoadConsumer(viewModel))
                            .subscribe(LocalStorageSuccessConsumer(viewModel), LocalStorageErrorConsumer(viewModel))
                    )
                }
                ListSource.COUPLE -> {
                    viewModel.loadCategory(true)
                }
                ListSource.TOP_10_DEVICE -> {
                    // The search adapter swapped in above shows the category's search; its 5th flag
                    // marks the results as top-devices wallpapers.
                    SearchViewModel.performSearch(searchViewModel, category.id ?: "", true, false, false, true, 0)
                }
                ListSource.TRENDING -> {
                    // Loads only when HomeFragment.currentTab is 1; otherwise the list stays empty
                    // until onDelayedRefresh loads it.
                    if (HomeFragment.currentTab == 1) {
                        viewModel.loadTrending()
                    }
                }
                ListSource.TOP_DOWNLOAD -> {
                    viewModel.paging.setLoadEnabled(false)
                    // The endpoint key depends on the gender stored in viewModel.localStorage.
                    val key = AppPreferences.endpointForGender(viewModel.localStorage.gender)
                    viewModel.disposables.clear()
                    // doFinally hides the loading state on completion, error or disposal, while
                    // ErrorIgnorer drops errors so the list keeps whatever it showed before.
                    viewModel.disposables.add(
                        viewModel.repository.getWallpapers(key, 3600000L)
                            .doOnSubscribe(RefreshConsumer(viewModel))
                            .doFinally(HideLoadingRunnable(viewModel))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ListUpdateConsumer(viewModel), ErrorIgnorer.instance)
                    )
                }
                ListSource.BEST_HASH_TAG -> {
                    viewModel.paging.setLoadEnabled(false)
                    viewModel.disposables.clear()
                    // HashTagCallable produces a string on the io thread, and
                    // SearchSuggestionMapper turns it into the observable whose items
                    // ModelListConsumer receives.
                    viewModel.disposables.add(
                        Observable.fromCallable(HashTagCallable(viewModel) as java.util.concurrent.Callable<String>)
                            .flatMap(SearchSuggestionMapper(viewModel) as Function<String, Observable<Any>>)
                            .doOnSubscribe(ReloadAction(viewModel))
                            .doFinally(DismissRunnable(viewModel))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ModelListConsumer(viewModel), IgnoreErrorConsumer.INSTANCE)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Calls onScreenEnter on whichever adapter is current, but only while a view exists.
     */
    override fun onEnter() {
        if (isReady()) {
            viewModel.paging.onScreenEnter()
        }
    }

    /**
     * Only CATEGORY, HOME_HASH_TAG and TRENDING log their scroll depth on leave.
     */
    override fun onPause() {
        val isCategory = screenType == ListSource.CATEGORY
        val isHomeHashTag = screenType == ListSource.HOME_HASH_TAG
        val isTrending = screenType == ListSource.TRENDING

        if (screenType == ListSource.TRENDING) {
            // Runs without the isReady check, so a TRENDING fragment must have passed onViewReady.
            // The saved state lands in the shared companion field and overwrites any earlier
            // TRENDING instance's value.
            savedLayoutState = layoutManager.onSaveInstanceState()
        }
        if (isReady() && (isCategory || isHomeHashTag || isTrending)) {
            viewModel.paging.onScreenLeave(screenType, isHomeHashTag)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view.
        ImageLoader.release()
    }

    override fun onDelayedRefresh() {
        if (screenType == ListSource.TRENDING) {
            viewModel.loadTrending()
        }
    }

    companion object {
        @JvmField
        var savedLayoutState: Parcelable? = null

        fun newInstance(
            screenType: ListSource,
            category: CategoryModel? = null,
            hashTags: HashTags? = null
        ): ListWallpaperFragment = ListWallpaperFragment().apply {
            // Null category and hashTags are stored as null entries, which onViewReady reads back
            // as a default CategoryModel and a null tag.
            arguments = bundleOf(
                Pair("1", screenType),
                Pair("2", category),
                Pair("3", hashTags)
            )
        }
    }

    /** Java's form of newInstance with the default-argument mask (bit 2: category, bit 4: hashTags). */
    object Factory {
        @JvmStatic
        fun newInstance(companion: Companion, screenType: ListSource, category: CategoryModel?, hashTags: HashTags?, defaults: Int): ListWallpaperFragment =
            companion.newInstance(screenType, if (defaults and 2 != 0) null else category, if (defaults and 4 != 0) null else hashTags)
    }
}

/** The screen sizes as this screen reads them: the app's one ScreenMetrics. */
private object ScreenMetrics {
    /**
     * Both methods simply delegate to app.image.util.ScreenMetrics.
     */
    fun displayMetrics(): android.util.DisplayMetrics = app.image.util.ScreenMetrics.getDisplayMetrics()
    fun statusBarHeight(): Int = app.image.util.ScreenMetrics.getStatusBarHeight()
}

// The adapter members this screen calls, under the names the adapters have them.
private fun PagedGridAdapter<*>.setRequestManager(manager: RequestManager) {
    // Only assigns; the header loads in onViewReady rely on this having run first.
    requestManager = manager
}

/** The delete icon of a downloaded wallpaper's card (WallpaperAdapter calls it onWallpaperClick). */
@Suppress("UNCHECKED_CAST")
private var WallpaperAdapter.onDeleteClick: Any?
    get() = onWallpaperClick
    set(value) {
        // The value must be a one-argument function, or null, for the cast to succeed;
        // DeleteDialogLauncher is what onViewReady passes for DOWNLOAD.
        onWallpaperClick = value as ((WallpaperModel) -> Unit)?
    }

/** Back on the screen: the visible video previews play again. */
private fun WallpaperAdapter.onScreenEnter() = scheduleVideoCheck(0L)

/** Leaving the screen: the scroll depth is logged. */
private fun WallpaperAdapter.onScreenLeave(screenType: ListSource, isHashtag: Boolean) = logScrollEvent(screenType, isHashtag)
