/*
 * Builds a search grid of header rows, an optional colour grid of hashtags and tag tiles with
 * native ad slots mixed in. getItemViewType maps each position to a header, the grid, an ad, a
 * loading row or a tile. contentCount and onBindItem use the same headerOffset and adInterval
 * arithmetic to turn a position into an index in items. loadAd fetches ads when scrolling stops
 * and stores them in adModel. Each bind counts as a use, so a new ad is requested once the limit
 * is passed.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.admob.AdManager
import app.collection.CategoryAdapter
import app.config.AppConfig
import app.main.transform.NativeAdBinder
import app.ui.adapter.BindingAdapter
import app.ui.adapter.PagedGridAdapter
import app.ui.binding.ImageTextBaseBinding
import app.ui.binding.ListBaseBinding
import app.ui.binding.NativeAdUnifiedBinding
import app.ui.binding.SectionHeaderBinding
import app.ui.bindingadapter.setViewVisibleOrGone
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.AdsModel
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import io.reactivex.disposables.Disposable

/**
 * colorList needs at least ten colours, since tiles index it by position modulo 10 and grid cells
 * by a random 0..9.
 */
class SearchAdapter(
    val colorList: IntArray,
    listener: ((Int,HashTags)->Unit)? = null,
) : PagedGridAdapter<HashTags>() {
    /**
     * A new instance replaces this each time the grid row is bound.
     */
    var colorGridAdapter: SearchHashTagAdapter? = null
    /**
     * Null means one leading header; non-null adds a colour header, the grid and a trending
     * header.
     */
    @JvmField var hashTags: List<HashTags>? = null

    @JvmField var adLoading = false
    var adDisposable: Disposable? = null
    /**
     * Null until an ad arrives; its count rises on each ad bind and decides in loadAd when to
     * fetch again.
     */
    @JvmField var adModel:AdsModel? = null
    var tagClickListener : ((Int,HashTags)->Unit)?=null


    // Java's form of the call without a listener (the mask 2 stands for the listener's default).
    constructor(colorList: IntArray, listener: ((Int, HashTags) -> Unit)?, defaults: Int) : this(colorList, if (defaults and 2 != 0) null else listener)

    init {
        tagClickListener = listener
        // With loading turned off, resolveItemType never yields the loading row unless
        // isLoadDisabled changes later.
        isLoadDisabled = true
    }

    /**
     * onAttachedToRecyclerView may replace this default of nine rows of tiles with the configured
     * value.
     */
    @JvmField var adInterval = spanSize * 9

    /**
     * An ad sits at the header offset and then every adInterval + 1 positions; with offset 12 and
     * interval 27, ads fall at 12, 40 and 68.
     */
    private fun isAdPosition(position: Int): Boolean {
        val i = position - headerOffset()
        return i >= 0 && (i <= 0 || i % (adInterval + 1) == 0)
    }

    fun headerOffset(): Int {
        return if (hashTags.isNullOrEmpty()) spanSize * 3 else spanSize * 4
    }

    /**
     * Read once at construction, so later setting changes do not reach this adapter.
     */
    var adsDisabled = AdManager.adsDisabled || !AppConfig.settings.supportNative

    val spanSizeLookup = SearchSpanSizeLookup(this)

    /**
     * With ads disabled every position past the headers is a tile.
     */
    fun resolveItemType(position: Int): Int {
            if (!adsDisabled) {
                if (position == contentCount && !isLoadDisabled) {
                    return viewTypeLoading
                }
                if (isAdPosition(position = position)) return viewTypeAd
            }
            return viewTypeContent
    }

    fun loadAd() {
        // While a request is pending this returns at once, so repeated idle events do not stack
        // requests.
        if (adLoading) return
        if (!adsDisabled) {
            val loadAd =
                (adModel == null || adModel!!.count > AppConfig.settings.numberOfAdImpressions)
            if (loadAd) {
                adLoading = true
                adDisposable?.dispose()
                adDisposable = AdManager.createNativeAdObservable(AdManager.nativeAdUnitId)?.subscribe(SearchNativeAdLoadedListener(this),SearchLoadErrorConsumer(this))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (hashTags != null) {
            // Position 1 is the colour grid: viewTypeDivider reaches the else branch of
            // onCreateItemViewHolder, which builds a GridHolder.
            if (position == 0 || position == 2) return viewTypeEmpty
            if (position == 1) return viewTypeDivider
        }else{
            if (position == 0) return viewTypeEmpty
        }
        return resolveItemType(position)
    }


    /**
     * Every colour grid cell uses the same layout whatever its type.
     */
    object ColorGridLayout : (Int) -> Int{
        override fun invoke(type: Int): Int {
            return R.layout.item_color_collection_fragment
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
        // The setting only applies when it is larger than spanSize.
        val nativeAdInterval = AppConfig.settings.nativeAdCountTrend.toInt()
        if (nativeAdInterval > spanSize) adInterval = nativeAdInterval
    }

    override val contentCount: Int get() {
        val size = items.size
        if (adsDisabled) return size
        val i = size - headerOffset() + (if (hashTags != null) 2 else 0)
        // Empty items give no rows, and lists too short to reach the first ad slot get no ads.
        return if (size == 0) 0 else {
            if (i < 0) size else {
                // This counts one ad at the offset plus one per full interval after it. For
                // example, 40 items with offset 12, three header rows and interval 27 give i = 30
                // and 40 + 1 + 1 = 42.
                val adsCount = i / adInterval
                return size + adsCount + 1
            }
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuggestionHolder -> {
                val headerCount = if (hashTags == null) 1 else 3
                val i = position - headerOffset()
                // adIndex counts the ads at or before this position; with offset 12 and interval
                // 27, position 41 gives i = 29, adIndex 2 and item 41 - 2 - 3 = 36.
                val adIndex = if (adsDisabled || i < 0) 0 else i / (adInterval + 1) + 1
                val item = items[position - adIndex - headerCount]
                holder.binding.apply {
                    imageView.setBackgroundColor(colorList[position % 10])
                    title.text = item.name
                    // Clearing stops a recycled view from showing an earlier tile's image, since
                    // couple items load none.
                    if (item.isCouple) {
                        requestManager.clear(imageView)
                        imageView.setImageDrawable(null)
                    } else {
                        requestManager.load(item.toUrl())
                            .apply(requestOptions)
                            .into(imageView)
                    }
                    imageView.setOnClickListener(SearchHashTagClickListener(this@SearchAdapter, position, item))
                }
            }

            is CategoryAdapter.CategoryItemViewHolder -> {
                holder.binding.apply {
                    tvSeeAll.setViewVisibleOrGone(true)
                    // Only the first header of the colour layout shows the colour title.
                    titleView.text = if (hashTags == null || position != 0)  App.instance.getString(R.string.trending) else App.instance.getString(R.string.color)
                    sectionLayout.setOnClickListener(null)
                }
            }

            is GridHolder -> {
                holder.binding.apply {
                    // Each bind of this row builds a fresh five-column adapter with the current
                    // hashTags and the tag listener.
                    list.layoutManager = GridLayoutManager(App.instance, 5, LinearLayoutManager.VERTICAL, false)
                    colorGridAdapter = SearchHashTagAdapter(ColorGridLayout,{binding, hashTag, i ->
                        binding.imageView.setBackgroundColor(colorList[(0..9).random()])
                        requestManager.load(hashTag.toUrl(false, false)).into(binding.imageView)
                        return@SearchHashTagAdapter
                    })
                    hashTags?.let { colorGridAdapter?.setData(it) }
                    list.adapter = colorGridAdapter
                    colorGridAdapter?.onItemClick = tagClickListener
                }
            }
            is NativeAdBinder -> {
                adModel?.let {adModel->
                    holder.dataBinding.rootView.apply {
                        val layoutParams = this.layoutParams
                        // Each bind counts as one use toward the limit checked in loadAd.
                        adModel.count++
                        setViewVisibleOrGone(false)
                        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        holder.bind(adModel.ads)
                    }
                }?:holder.dataBinding.rootView.apply {
                    val layoutParams = this.layoutParams
                    setViewVisibleOrGone(true)
                    // Without an ad the slot's height is forced to 0 so it takes no space.
                    if (layoutParams.height != 0) {
                        layoutParams.height = 0
                    }
                }
            }
        }
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeContent -> SuggestionHolder(
                ImageTextBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewTypeEmpty -> CategoryAdapter.CategoryItemViewHolder(
                SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                binding.sectionLayout.setPadding(0, 0, 0, 0)
            }
            viewTypeAd->NativeAdBinder(
                NativeAdUnifiedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> GridHolder(
                ListBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


    override fun getItemCount(): Int {
        // The extra positions cover the leading header rows counted by getItemType.
        // Those are two headers and the colour grid, or one header.
        return if (hashTags != null) contentCount + 3 else contentCount + 1
    }

    // Rows are headers, the colour grid and ads as well as tags, so the base row click (items[position])
    // would pick the wrong tag; a tile clicks through its image, which resolves its own item.
    override fun isClickable(): Boolean = false

    // Try to load the next native ad once scrolling has stopped.
    override fun onRecyclerScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) loadAd()
    }



    class SuggestionHolder(binding: ImageTextBaseBinding) : BindingAdapter.BindingViewHolder<WallpaperModel, ImageTextBaseBinding>(binding)

    /**
     * Holds the nested RecyclerView that shows the colour grid.
     */
    class GridHolder(binding: ListBaseBinding) : BindingAdapter.BindingViewHolder<WallpaperModel, ListBaseBinding>(binding)
}
