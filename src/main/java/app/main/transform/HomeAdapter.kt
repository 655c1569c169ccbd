/*
 * Extends WallpaperAdapter so the grid mixes native ad slots, a loading row and two kinds of
 * hashtag rows in among the wallpapers. getItemViewType picks a type for each position,
 * onCreateItemViewHolder inflates the matching binding, and onBindItem fills the hashtag rows
 * after the base class has done its own binding. A position is turned into an item index by
 * subtracting getAdOffset(position). Attaching the adapter to a RecyclerView installs a
 * HomeScrollListener on the grid layout manager.
 */
package app.main.transform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardsBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.NativeAdUnifiedBinding
import app.ui.binding.ThumbnailGridBinding
import app.ui.adapter.BindingAdapter
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import app.wallpaper.list.ListSource

/**
 * Adapter that lays out wallpapers in a grid
 */
class HomeAdapter constructor(
  screenType: ListSource = ListSource.HOME,
  clickListener: WallpaperAdapter.Listener? = null
) : WallpaperAdapter(screenType, clickListener) {

  /**
   * Nothing in this class invokes this; other code holding the adapter sets it or reads it.
   */
  var onHashTagClick: ((View, Int, HashTags, Int) -> Unit)? = null

  // Java's form of the call with defaults (the mask 1 stands for screenType's default, 2 for the listener's).
  constructor(screenType: ListSource?, clickListener: WallpaperAdapter.Listener?, defaults: Int) : this(
    if (defaults and 1 != 0) ListSource.HOME else screenType!!,
    if (defaults and 2 != 0) null else clickListener
  )

  // A preview's file is ready: the visible videos are checked again, as when a download ends.
  fun refresh() = scheduleCheck()

  // Whether the video previews play, under the name the settings switch sets it by.
  var visible: Boolean
    /**
     * Java sees these accessors as getVisibleFlag and setVisibleFlag instead of getVisible and
     * setVisible.
     */
    @JvmName("getVisibleFlag") get() = isVisible
    @JvmName("setVisibleFlag") set(value) {
      isVisible = value
    }

  // The grid spacing under the name the home screen sets it by.
  var pendingDownloads: Int
    get() = spacing
    set(value) {
      spacing = value
    }
  /**
   * This is the backing store for the screenType override below, so the base class reads and
   * writes this field through that property.
   */
  var screenType2: ListSource = screenType
  // Ads start after the first two rows of adOffset (= spanSize) items.
  val adOffset: Int get() = spanSize
  /**
   * Both are 0 or less until the item size is known; onBindItem then skips resizing the images.
   */
  val widthItem: Int get() = itemWidth
  val heightItem: Int get() = itemHeight
  /**
   * Overrides the base property with this class's own field, set from the constructor argument.
   */
  override var listener: WallpaperAdapter.Listener? = clickListener
  /**
   * Created once per adapter and handed to the grid layout manager on each attach.
   */
  val scrollListener2 = HomeScrollListener(this)

  // Ads take the first slot after the offset and then every (nativeAdInterval + 1) slots
  override fun getItemViewType(position: Int): Int = when {
    // The loading row is tested first, so it wins even when its position is also an ad slot. For
    // example, with adOffset 3 and nativeAdInterval 4, positions 6, 11 and 16 are ads, since (11 -
    // 6) % 5 == 0.
    position == contentCount
        && !isLoadDisabled -> viewTypeLoading

    (position - adOffset * 2)
        .let { !noNativeAds && it >= 0 && (it <= 0 || it % (nativeAdInterval + 1) == 0) }
        -> viewTypeAd
    else -> getViewTypeFor(items[position - getAdOffset(position)])

  }

  /**
   * A list of exactly three tags gets the three-card row and a missing list gets a plain wallpaper
   * card. Any other size, including an empty list, gets the four-image row.
   */
  fun getViewTypeFor( item : WallpaperModel ) : Int = when( item.listHashTags?.size ) {
    3 -> viewTypeSpanAll
    null -> viewTypeContent
    else -> viewTypeBanner
  }
  override var screenType: ListSource
    get() = screenType2
    set(value) { screenType2 = value }


  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    gridLayoutManager.scrollListener = scrollListener2
  }

  //region bind
  override fun onBindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
    super.onBindItem(viewHolder, position)
    // Only the tag rows read their item here: an ad row has no wallpaper behind it.
    if (viewHolder !is ThreeTagsViewHolder && viewHolder !is FourImagesViewHolder) return
    val item = getWallpaper(position)
    if (viewHolder is ThreeTagsViewHolder) run bind@{
      val listHashTags = item.listHashTags ?: return@bind
      // Rows with fewer than three tags are left unfilled rather than indexed out of range.
      if (listHashTags.size < 3) return@bind
      viewHolder.binding.apply {

        label1.text = listHashTags[0].name
        label2.text = listHashTags[1].name
        label3.text = listHashTags[2].name
        // The shared options are cloned before resizing so that the other loads keep them
        // unchanged. Each icon is asked for at full item width and a third of the item height.
        val options = if(widthItem <= 0 )
          requestOptions
        else
        requestOptions
          .clone()
          .override(widthItem, heightItem / 3)
        requestManager.load(listHashTags[0].toUrl(0))
          .apply(options)
          .into(icon1)
        requestManager.load(listHashTags[1].toUrl(0))
          .apply(options)
          .into(icon2)
        requestManager.load(listHashTags[2].toUrl(0))
          .apply(options)
          .into(icon3)
        cardView1.setOnClickListener(FirstHashTagClickListener(this@HomeAdapter, listHashTags))
        cardView2.setOnClickListener(SecondHashTagClickListener(this@HomeAdapter, listHashTags))
        cardView3.setOnClickListener(ThirdHashTagClickListener(this@HomeAdapter, listHashTags))
      }
    }

    if (viewHolder is FourImagesViewHolder) run bind@{
      val listHashTags = item.listHashTags ?: return@bind
      // Only the first tag is shown; its four images come from toUrl indices 0 to 3.
      val tags = listHashTags.firstOrNull() ?: return@bind
      viewHolder.binding.apply {
        titleView.text = tags.name
        // Each of the four thumbnails is requested at a quarter of the item's width and height.
        val options = if(widthItem <= 0 )
          requestOptions
        else
        requestOptions
          .clone()
          .override(widthItem/4, heightItem /4)
        requestManager.load(tags.toUrl(0))
          .apply(options)
          .into(firstImage)

        requestManager.load(tags.toUrl(1))
          .apply(options)
          .into(secondImage)

        requestManager.load(tags.toUrl(2))
          .apply(options)
          .into(thirdImage)

        requestManager.load(tags.toUrl(3))
          .apply(options)
          .into(fourthImage)
      }
      viewHolder.binding.root.setOnClickListener(HashTagItemClickListener(this@HomeAdapter, tags))
    }
  }

  //endregion

  //region createViews

  override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return when (viewType) {
      viewTypeAd -> NativeAdBinder(NativeAdUnifiedBinding.inflate(LayoutInflater.from(context), parent, false))
      viewTypeContent
      -> {
        val binding = ImageCardBinding.inflate(LayoutInflater.from(context), parent, false)
        // Each of the three cards in a three-tag row gets this background separately.
        setRandomBackground(binding.cardView)
        WallpaperAdapter.ViewHolder(binding)
      }
      viewTypeSpanAll
      -> {
        val binding = CardsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        setRandomBackground(binding.cardView1)
        setRandomBackground(binding.cardView2)
        setRandomBackground(binding.cardView3)
        ThreeTagsViewHolder(binding)
      }

      viewTypeBanner ->
        FourImagesViewHolder(
            ThumbnailGridBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
      else -> super.onCreateItemViewHolder(parent, viewType)
    }
  }
  //endregion

  class ThreeTagsViewHolder(bd: CardsBinding) :
    BindingAdapter.BindingViewHolder<WallpaperModel, CardsBinding>(bd)

  class FourImagesViewHolder(bd: ThumbnailGridBinding) :
    BindingAdapter.BindingViewHolder<WallpaperModel, ThumbnailGridBinding>(bd)

}
