/*
 * Drives the hashtag search screen: a three-column grid of landing tags, a suggestion list and a
 * two-column results grid, all backed by adapters that live in the view model and are wired to
 * this fragment's views in onViewReady. A tag tap, a suggestion tap or a submitted query goes
 * through search into searchHashTag, which asks the view model to run the search, resets the
 * filter tabs and switches to the loading layout. The searchActive flag is the state that back
 * presses, suggestion handling and the progress observer read to decide which layer to show. A
 * query that arrives before the binding exists is kept in pendingQuery and replayed once the view
 * is ready.
 */
package app.search

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.ads.admob.AdManager
import app.wallpaper.video.core.config.settings.AppPreferences
import app.player.GridSpacingDecoration
import app.ui.bindingadapter.dpToPx
import app.ui.bindingadapter.isViewHidden
import app.ui.bindingadapter.setViewInvisibleIf
import app.ui.bindingadapter.setViewVisibleOrGone
import app.wallpaper.list.ListSource
import app.wallpaper.setter.WallpaperSetter
import app.ui.binding.SearchActivityBaseBinding
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.SearchEvent
import app.wallpaper.analytics.TrendSource
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.ui.custom.CustomGridLayoutManager
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class SearchFragment : HiltBaseFragment<SearchViewModel, SearchActivityBaseBinding>() {
    /**
     * Set to true by searchHashTag and back to false when onBackPressed closes the results; while
     * true, the progress observer reacts to adapter changes and a back press closes the results
     * instead of leaving.
     */
    private var searchActive = false
    @JvmField var searchType = TrendSource.HASH_TAG_SEARCH_TREND
    /**
     * Holds a query that search received before the binding existed; onViewReady runs it and
     * clears it.
     */
    private var pendingQuery: String? = null
    private var progressObserver: RecyclerView.AdapterDataObserver? = null
    private var searchObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Each tab's tag holds the scroll position last seen on that filter, so switching back returns
     * the grid to where that filter was left.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // When false, the next onTabUnselected skips saving a scroll position and sets this back
        // to true. searchHashTag clears it while it selects tab 0, so the previous results'
        // position is not stored on the tab being left.
        var saveScroll = true

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (saveScroll) {
                //remember the scroll position of the tab being left
                val manager = dataBinding.wallpapersRv.layoutManager as GridLayoutManager
                // Prefers the first fully visible item; when none is fully visible, for example
                // one tall item fills the screen, NO_POSITION comes back and the first partly
                // visible item is used instead.
                var index = manager.findFirstCompletelyVisibleItemPosition()
                if (index == RecyclerView.NO_POSITION)
                    index = (dataBinding.wallpapersRv.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                tab.tag = index
            } else {
                saveScroll = true
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Position 1 keeps only photos and 2 only videos, while anything else, including 0,
            // shows both; the hashtag events are logged only when a hashtag is selected.
            when (tab.position) {
                1 -> {
                    viewModel.searchAdapter.setFilter(SearchListAdapter.FilterMode.PHOTO)
                    EventReporter.Analytics.trackSimpleEvent(SearchEvent.FilterWallpaper)
                    viewModel.selectedHashTag?.apply {
                        AnalyticsTracker.instance.logHashTagEvent(
                            "e2_hashtag_list_choose_image_tab", this, null
                        )
                    }
                }
                2 -> {
                    viewModel.searchAdapter.setFilter(SearchListAdapter.FilterMode.VIDEO)
                    EventReporter.Analytics.trackSimpleEvent(SearchEvent.FilterVideo)
                    viewModel.selectedHashTag?.apply {
                        AnalyticsTracker.instance.logHashTagEvent(
                            "e2_hashtag_list_choose_video_tab", this, null
                        )
                    }
                }
                else -> {
                    viewModel.searchAdapter.setFilter(SearchListAdapter.FilterMode.MIX)
                }
            }
            // A tab not left since the last search has a null tag, so the grid goes back to the
            // top.
            val index = tab.tag as? Int
            index?.let { dataBinding.wallpapersRv.layoutManager?.scrollToPosition(it) }
                ?: dataBinding.wallpapersRv.layoutManager?.scrollToPosition(0)
            // Halts any fling still running so that it does not carry the grid away from the
            // restored position.
            view?.findViewById<RecyclerView>(R.id.wallpapersRv)!!
                .stopScroll()
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives each fragment instance; onPause writes the
         * landing grid's layout state here.
         */
        @JvmField var savedListState: Parcelable? = null

        // The same state under the name the fragment writes it.
        var lastListState: Parcelable?
            get() = savedListState
            set(value) {
                savedListState = value
            }
    }
    override fun getLayoutId() = R.layout.fragment_search

    override fun onViewReady(view: View) {
        dataBinding.setViewModel(viewModel)

        dataBinding.appBarLayout.layoutParams.apply {
            // Sizes the app bar as the status bar height plus the header dimension, for example 24
            // px plus 56 px gives 80 px.
            height =
                AppSettings.ScreenMetrics.statusBarHeight() + this@SearchFragment.resources.getDimensionPixelOffset(
                    R.dimen.height_header
                )
        }

        // The same spacing is used for both grids and handed to both adapters so that items and
        // gaps agree.
        val spacing = 8f.dpToPx()
        val spacingDecor = GridSpacingDecoration(spacing)

        val glideManager = Glide.with(this)
        //hashtag list adjust
        val tagColorsLayoutManager =
            CustomGridLayoutManager(contextWrapper, 3, RecyclerView.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = tagColorsLayoutManager
        dataBinding.recyclerView.addItemDecoration(spacingDecor)
        viewModel.tagColorsAdapter.tagClickListener = { _, it ->
            dataBinding.searchView.requestFocus()
            EventReporter.Analytics.trackSimpleEvent(SearchEvent.TopOpenTag)
            AnalyticsTracker.instance.logHashTagEvent("e2_hashtag_top_click", it, null)
            search(it.value, it.displayTitle)
        }
        viewModel.tagColorsAdapter.onPositionChanged = ProgressShowHandler(tagColorsLayoutManager, this)

        viewModel.tagColorsAdapter.spacing = spacingDecor.spacing
        viewModel.tagColorsAdapter.setRequestManager(glideManager)
        dataBinding.recyclerView.adapter = viewModel.tagColorsAdapter
        // The landing tags are loaded once per view model.
        if (viewModel.tagColorsAdapter.isEmpty) viewModel.loadHashTags()

        dataBinding.recyclerView.setHasFixedSize(true)

        //Adjust hashtag item click
        viewModel.tagColorsAdapter.onItemClick = HashTagItemClickHandler(this)

        //initialize grid elements
        val wallpaperLayoutManager =
            CustomGridLayoutManager(contextWrapper, 2, RecyclerView.VERTICAL, false)
        dataBinding.wallpapersRv.layoutManager = wallpaperLayoutManager
        dataBinding.wallpapersRv.setHasFixedSize(true)

        //Adjust wallpaper recyclerview

        viewModel.searchAdapter.spacing = spacingDecor.spacing
        dataBinding.wallpapersRv.addItemDecoration(spacingDecor)
        viewModel.searchAdapter.attachFloatingButton(dataBinding.scrollTopButton)
        viewModel.searchAdapter.onItemClick = WallpaperClickHandler(this)

        viewModel.searchAdapter.setRequestManager(glideManager)
        dataBinding.wallpapersRv.adapter = viewModel.searchAdapter
        // The adapter belongs to the view model and outlives this view, so both observers are kept
        // in fields and removed in onDestroyView; otherwise each recreated view would add another
        // pair.
        viewModel.searchAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Acts only while a search is active, updating the progress bar each time results
                // are set or appended.
                if(searchActive) dataBinding.progressBar.setViewVisibleOrGone(true)
                super.onChanged()
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if(searchActive) dataBinding.progressBar.setViewVisibleOrGone(true)
                super.onItemRangeInserted(positionStart, itemCount)
            }
        }.also { progressObserver = it })
        viewModel.searchAdapter.registerAdapterDataObserver(SearchAdapterObserver(this).also { searchObserver = it })

        //Adjust suggestion click
        viewModel.hashTagAdapter.onItemClick = { _, it ->
            search(it.value, it.displayTitle)
        }

        //Adjust suggestions
        with(dataBinding.suggestRv) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(contextWrapper, RecyclerView.VERTICAL, false)
            adapter = viewModel.hashTagAdapter
        }

        viewModel.hashTagAdapter.onScrolled = KeyboardHideHandler(this)

        with(dataBinding.searchView) {
            setOnSearch(SearchSubmitHandler(this@SearchFragment))
        }
        dataBinding.cancelButton.setOnClickListener(SearchCloseClickListener(this))
        dataBinding.searchView.setOnClickEvent(ResetSearchViewAction(this) as () -> Unit)
        dataBinding.backButton.setOnClickListener(SearchBackClickListener(this))

        //Adjust hashtag click
        viewModel.hashTagAdapter.onItemClick2 = HashTagClickHandler(this)

        //init filters
        if (WallpaperSetter.isLiveSupported())
            // Filter tabs are built only when live wallpapers are supported; otherwise tabCount
            // stays 0 and the tab reset in searchHashTag has nothing to select.
            with(dataBinding.filterTabs) {
                newTab().run {
                    customView = createTabView(R.string.all)
                    addTab(this)
                }
                newTab().run {
                    customView = createTabView(R.string.wallpapers)
                    addTab(this)
                }
                newTab().run {
                    customView = createTabView(R.string.live_wallpaper)
                    addTab(this)
                }
                addOnTabSelectedListener(tabListener)
            }
        else dataBinding.filterTabs.setViewVisibleOrGone(true)

        // The field is cleared before the search runs, so the stored query is replayed only once.
        pendingQuery?.also {
            pendingQuery = null
            search(it, null)
            hasPendingUpdate = true
        }

        // Fetches two counts under gender-specific keys on the IO scheduler and keeps the larger,
        // for example 120 and 95 give 120. On the main thread that total goes, with the landing
        // tags, to calculateTop on the suggestion adapter; a failure only prints its stack trace.
        viewModel.disposables.add(Single.zip(
            viewModel.apiClient.fetch(
                AppPreferences.instance.genderKey(AppPreferences.instance.feedDownloadedWallpapers, viewModel.userSettings.gender)
            ),
            viewModel.apiClient.fetch(
                AppPreferences.instance.genderKey(AppPreferences.instance.feedDownloadedWallpapersDemo, viewModel.userSettings.gender)
            ),
            BiFunction<Int, Int, Int> { t1, t2 ->
                maxOf(t1, t2)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ totalCount ->
                viewModel.hashTagAdapter.calculateTop(viewModel.tagColorsAdapter.getItems(), totalCount)
            }) { err ->
                err.printStackTrace()
            })
        EventReporter.Analytics.trackScreen(activity, "SearchFragment")
    }

    /**
     * Builds a filter tab label as centred text fixed at two lines, so labels of different lengths
     * take the same height.
     */
    private fun createTabView(resString: Int) = TextView(contextWrapper).apply {
        gravity = Gravity.CENTER
        setLines(2)
        typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
        setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.textColorPrimary
            )
        )
        setText(resString)
    }

    override fun onStop() {
        // The keyboard is closed whenever the screen stops.
        dataBinding.searchView.setShowKeyboard(false)
        super.onStop()
    }

    override fun onDestroyView() {
        progressObserver?.let { viewModel.searchAdapter.unregisterAdapterDataObserver(it) }
        searchObserver?.let { viewModel.searchAdapter.unregisterAdapterDataObserver(it) }
        progressObserver = null
        searchObserver = null
        super.onDestroyView()
    }

    fun isReady() = hasBinding()

    fun isViewReady() = hasBinding()

    // A search is running while its progress bar shows.
    fun isSearching() = dataBinding.progressBar.visibility == View.VISIBLE

    fun setKeyboardVisible(visible: Boolean) {
        // Does nothing before the binding exists.
        if (!isReady()) return
        dataBinding.searchView.setShowKeyboard(visible)
    }

    private fun search(query: String?, title: String?) {
        // Strips every character outside the letter, number, punctuation and separator classes, so
        // a title like "Cats ★" becomes "Cats "; a null title stays null.
        val cleanTitle = title?.replace("[^\\p{L}\\p{N}\\p{P}\\p{Z}]".toRegex(), "")
        if (query.isNullOrEmpty()) return
        // Before the binding exists only the query is stored, so the replayed search runs with a
        // null title.
        if (!isReady()) {
            pendingQuery = query
            return
        }
        dataBinding.searchView.setText(cleanTitle)
        dataBinding.searchView.setCurrentHashTags(query)
        setKeyboardVisible(false)
        // The query "topdown" switches to the high-rated search.
        searchHashTag(query, query == "topdown", null)
        viewModel.saveSearchHistory(query, cleanTitle, 0L)
    }

    fun searchHashTag(query: String, highRated: Boolean, hashTag: HashTags? = null) {
        viewModel.selectedHashTag = hashTag
        val isCouple = query == AppConfig.config.hashTagCouple
        if (highRated) dataBinding.searchView.setText(getString(R.string.top_downloads))
        // performSearch reports whether a new search started; only then are the tabs and scroll
        // reset, while the loading layout is shown either way.
        val started = viewModel.performSearch(
            query,
            isMining = true,
            highRated = highRated,
            isCouple = isCouple
        )
        searchActive = true
        if (started) {
            // Clears the saved position on every tab so that each filter starts the new results
            // from the top.
            repeat(dataBinding.filterTabs.tabCount) {
                dataBinding.filterTabs.getTabAt(it)?.tag = null
            }
            //a new search must not store the old tab's scroll position
            this.tabListener.saveScroll = false
            // Selecting tab 0 fires onTabSelected, which sets the mixed filter and scrolls to 0
            // because its tag is now null. If tab 0 is already selected, only onTabReselected
            // fires, so saveScroll is set back to true here rather than left to onTabUnselected.
            dataBinding.filterTabs.getTabAt(0)?.select()
            this.tabListener.saveScroll = true
            dataBinding.wallpapersRv.scrollToPosition(0)
        }
        searchActive = true
        showLoading()
    }

    override fun onEnter() {
        if(!isReady()) return
        viewModel.searchAdapter.onShown()
        viewModel.run {
            val colorsAdapter = viewModel.tagColorsAdapter
            // Stops here when the landing adapter has no native ads.
            colorsAdapter.nativeAds ?: return
            val areAdsDisabled = AdManager.adsDisabled
            val hideNative = areAdsDisabled || !AppConfig.config.supportNative
            // An ad count above the span size is used as is; otherwise the interval is eight rows,
            // for example a span of 3 with a count of 2 gives 24, and a count of 10 gives 10.
            val newInterval = AppConfig.config.nativeAdCount.toInt().let {
                if (it > colorsAdapter.spanSize) it else colorsAdapter.spanSize * 8
            }

            //Если состояние ads изменилось 
            if (hideNative != colorsAdapter.adsDisabled || newInterval != colorsAdapter.adInterval) {
                // The whole grid is rebound only when the ad flag or the interval differs from
                // what the adapter already holds.
                colorsAdapter.adsDisabled = hideNative
                colorsAdapter.adInterval = newInterval
                colorsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        // Saves the landing tag grid's layout state into the companion field.
        lastListState = dataBinding.recyclerView.layoutManager?.onSaveInstanceState()
        // The search adapter is told it is hidden, unless searchType is SEARCH_RESULT.
        if (isReady() && searchType != TrendSource.SEARCH_RESULT) {
            viewModel.searchAdapter.onHidden(
                ListSource.SEARCH,
                true
            )
        }
        super.onPause()
    }


    /**
     * Closes one layer per press, in order: the suggestion list, then active results, then hands
     * the press to the host.
     */
    override fun onBackPressed(): Boolean {
        if (!isReady()) return super.onBackPressed()
        dataBinding.noResultTV.setViewVisibleOrGone(true)
        // An open suggestion list is closed first and consumes the press.
        if (showSuggestions()) return true
        // With results showing, returns to the landing tag grid, clears the results and the
        // current query, and consumes the press.
        if (searchActive) {
            searchActive = false
            dataBinding.backButton.setViewVisibleOrGone(true)
            dataBinding.wallpapersRv.setViewInvisibleIf(true)
            dataBinding.scrollTopButton.hide()
            dataBinding.filterTabs.setViewInvisibleIf(true)
            dataBinding.recyclerView.setViewInvisibleIf(false)
            viewModel.searchAdapter.clear()
            dataBinding.cancelButton.setViewVisibleOrGone(true)
            dataBinding.searchView.setText(null)
            viewModel.currentQuery = ""
            dataBinding.searchView.setShowKeyboard(false)
            return true
        }
        // With nothing left to close, the text is cleared and false lets the host handle the
        // press.
        dataBinding.searchView.setText("")
        return false
    }


    /**
     * Returns true only when the suggestion list was showing and has now been hidden, restoring
     * the results layout if a search is active or the landing layout otherwise.
     */
    private fun showSuggestions(): Boolean {
        if (!searchActive) {
            dataBinding.searchView.setText("")
            dataBinding.recyclerView.setViewVisibleOrGone(false)
        }
        if (!dataBinding.suggestRv.isViewHidden()) {
            dataBinding.suggestRv.setViewInvisibleIf(true)
            if (searchActive) {
                dataBinding.wallpapersRv.setViewInvisibleIf(false)
                dataBinding.recyclerView.setViewVisibleOrGone(true)
                // The flag passed for the no-result text depends on whether the search adapter
                // holds any items.
                dataBinding.noResultTV.setViewVisibleOrGone(viewModel.searchAdapter.itemCount != 0)
            } else {
                dataBinding.noResultTV.setViewVisibleOrGone(true)
                dataBinding.wallpapersRv.setViewInvisibleIf(true)
                dataBinding.scrollTopButton.hide()
            }
            // Tabs come back only when the landing grid is hidden, which is when results are on
            // screen, and live wallpapers are supported.
            if (dataBinding.recyclerView.isViewHidden() && WallpaperSetter.isLiveSupported())
                dataBinding.filterTabs.setViewInvisibleIf(false)
            dataBinding.cancelButton.setViewVisibleOrGone(true)
            dataBinding.searchView.setShowKeyboard(false)
            return true
        }
        return false
    }

    /**
     * Switches to the results layout: the landing grid and suggestions are hidden, the results
     * grid is shown and the keyboard is closed; the filter tabs are touched only when live
     * wallpapers are supported.
     */
    private fun showLoading() {
        dataBinding.progressBar.setViewVisibleOrGone(true)
        if (WallpaperSetter.isLiveSupported()) dataBinding.filterTabs.setViewVisibleOrGone(false)
        dataBinding.wallpapersRv.setViewInvisibleIf(false)
        dataBinding.noResultTV.setViewVisibleOrGone(true)
        dataBinding.recyclerView.setViewInvisibleIf(true)
        dataBinding.suggestRv.setViewInvisibleIf(true)
        dataBinding.cancelButton.setViewVisibleOrGone(true)
        dataBinding.backButton.setViewVisibleOrGone(false)
        dataBinding.cancelButton.setViewVisibleOrGone(true)
        dataBinding.searchView.setShowKeyboard(false)
    }

    /**
     * Logs the screen view again, as onViewReady does at setup.
     */
    override fun onDelayedRefresh() {
        EventReporter.Analytics.trackScreen(activity, "SearchFragment")
    }
}
