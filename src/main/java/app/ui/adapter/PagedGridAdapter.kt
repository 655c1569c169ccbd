/*
 * Grid adapter base that appends pages of items and shows a spinner footer row while the next page
 * loads. Attaching to a RecyclerView captures its GridLayoutManager and span count, installs a
 * span lookup, and registers scroll and layout listeners. Scrolling down near the end calls
 * requestLoadMore, which adds the footer and notifies loadMoreListener; addData or hideLoadMore
 * later removes it. The flags isLoadingMore and isLoadDisabled together decide whether
 * getItemCount counts the footer, so each change to them is paired with the matching insert or
 * remove notification.
 */
package app.ui.adapter

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.ui.bindingadapter.dpToPx
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hd.hdvideo.wallpaper.R
import java.lang.ref.WeakReference

abstract class PagedGridAdapter<D> : BaseListAdapter<D>() {

    /**
     * View-type codes that subclasses return from getItemViewType; onCreateViewHolder and the span
     * lookup compare against them, with content building a subclass cell and loading building the
     * footer.
     */
    @JvmField val viewTypeContent = 100
    @JvmField val viewTypeEmpty = 200
    @JvmField val viewTypeLoading = 300
    @JvmField val viewTypeAd = 400
    @JvmField val viewTypeSpanAll = 500
    @JvmField val viewTypeBanner = 600
    @JvmField val viewTypeDivider = 700

    /**
     * Held weakly so the adapter does not keep the RecyclerView reachable; read it through the
     * recyclerView property, which is null before attach or once the view is collected.
     */
    var recyclerViewRef: WeakReference<RecyclerView>? = null
    /**
     * Assigned in onAttachedToRecyclerView; the scroll listener reads it, and any read before
     * attach throws.
     */
    lateinit var gridLayoutManager: GridLayoutManager

    @JvmField var itemWidth = 0
    /**
     * Content, banner and span-all cells get this height in onCreateViewHolder.
     */
    @JvmField var itemHeight = 0
    /**
     * Preload distance: more pages load once fewer than half of it remain past the last visible
     * row, and the floating button only shows beyond it.
     */
    @JvmField var preloadThreshold = 0
    /**
     * Span count copied from the grid on attach; every non-content row spans this many columns.
     */
    @JvmField var spanSize = 1

    /**
     * Built on first read of requestOptions and then kept, so itemWidth and itemHeight must be set
     * before that read. Disk caching is off and images are center-cropped.
     */
    private val requestOptionsLazy = lazy {
        RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            centerCrop()
            if (itemWidth <= 0) {
                // no item size known yet: load at the original size
                override(Int.MIN_VALUE, Int.MIN_VALUE)
            } else {
                override(itemWidth, itemHeight)
            }
        }
    }
    @JvmField val layoutChangeListener: View.OnLayoutChangeListener = PagerLayoutListener(this)
    /**
     * Content cells take one column; loading and every other type take the full row of spanSize.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val type = getItemViewType(position)
            return when {
                type == viewTypeContent -> 1
                type == viewTypeLoading -> spanSize
                else -> spanSize
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Idle re-enables automatic show and hide of the floating button.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fabAutoToggle = true
            }
            onRecyclerScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position: Int = gridLayoutManager.findLastVisibleItemPosition()
            if (position == RecyclerView.NO_POSITION) return

            if (dy > 0) {
                // Example: threshold 20, contentCount 100, last visible 91 gives 9 < 10, so a load
                // is requested; requestLoadMore itself ignores repeats while one is pending.
                if (!isLoadDisabled && contentCount - position < preloadThreshold / 2) {
                    requestLoadMore()
                }
            }

            // Past the threshold the button shows on upward scroll and hides on downward scroll;
            // nearer the top it always hides.
            if (fabAutoToggle) {
                if(position > preloadThreshold) {
                    if (dy < 0) {
                        floatingButton?.show()
                    } else {
                        floatingButton?.hide()
                    }
                } else {
                    floatingButton?.hide()
                }
            }
        }
    }

    val requestOptions: RequestOptions get() = requestOptionsLazy.value
    @JvmField var alpha = AppSettings.defaultAlpha
    lateinit var requestManager: RequestManager
    private var isLoadingMore = false
    @JvmField var isLoadDisabled = false
    val recyclerView: RecyclerView? get() = recyclerViewRef?.get()

    @JvmField var lastScrollState = 0
    @JvmField var floatingButton: FloatingActionButton? = null
    @JvmField var fabAutoToggle = true

    var loadMoreListener: OnLoadMoreListener? = null

    abstract val contentCount: Int

    abstract fun onBindItem(holder: RecyclerView.ViewHolder, position: Int)

    abstract override fun getItemViewType(position: Int): Int

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    open fun onRecyclerScrollStateChanged (recyclerView: RecyclerView, newState: Int) {

    }

    override fun getItemCount(): Int {
        // The footer adds one row only while a load is pending and loading is enabled: 30 items
        // give 31.
        if (isLoadingMore && !isLoadDisabled) {
            return contentCount + 1
        }
        return contentCount
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakReference(recyclerView)
        recyclerView.layoutManager.let {
            // Needs a GridLayoutManager already set on the view; any other type, or none, makes
            // the cast throw.
            gridLayoutManager = (it as GridLayoutManager)
            spanSize = it.spanCount
            it.spanSizeLookup = spanSizeLookup
        }
        // Removing before adding keeps a re-attach from registering each listener twice.
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if(viewType == viewTypeContent) {
            onCreateItemViewHolder(parent, viewType)
        } else {
            // Footer is built in code: a full-width 80dp frame holding a centered 44dp
            // ProgressBar. It returns directly, skipping the sizing below.
            if(viewType == viewTypeLoading) {
                FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        80f.dpToPx()
                    )
                    val progressBar = ProgressBar(
                        ContextThemeWrapper(
                            parent.context,
                            R.style.ProgressBarStyle
                        ), null, 0
                    )
                    val params = FrameLayout.LayoutParams(
                        44f.dpToPx(),
                        44f.dpToPx()
                    )
                    params.gravity = Gravity.CENTER
                    addView(progressBar, params)
                }.let {
                    return FooterViewHolder(it)
                }
            }
            onCreateItemViewHolder(parent, viewType)
        }
        // Assumes the subclass view already has layout params; width fills the cell and height is
        // itemHeight.
        if(viewType == viewTypeContent || viewType == viewTypeBanner || viewType == viewTypeSpanAll) {
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = itemHeight
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(isClickable()) {
            holder.itemView.setOnClickListener(
                ViewHolderClickListener(this, holder, position)
            )
        }
        // The footer has nothing to bind.
        if(holder.itemViewType == viewTypeLoading) return
        onBindItem(holder, position)
    }

    open fun addData(data: List<D>) {
        // Removing the footer first keeps the inserted range starting at the content count read
        // before the append; an empty page only removes the footer.
        hideLoadMore()
        if (data.isNotEmpty()) {
            val start = contentCount
            items.addAll(data)
            notifyItemRangeInserted(start, data.size)
        }
    }

    open fun setLoadEnabled(enabled: Boolean) {
        val disabled = !enabled
        if(this.isLoadDisabled == disabled) {
            return
        }
        if(disabled) {
            // itemCount is read before the flag flips so it still includes any footer; if it did,
            // that row at contentCount is removed.
            val lastSize = itemCount
            this.isLoadDisabled = disabled
            if(contentCount == lastSize - 1) {
                notifyItemRemoved(contentCount)
            }
        } else {
            this.isLoadDisabled = disabled
            val lastSize = itemCount
            if(contentCount == lastSize - 1) {
                notifyItemInserted(contentCount)
            }
            this.isLoadingMore = false
        }
    }

    fun requestLoadMore() {
        // Duplicate calls while a load is pending do nothing. The flag is set first so itemCount
        // counts the footer; if loading is disabled or no listener is set, the flag is reset and
        // nothing is inserted.
        if (!isLoadingMore) {
            isLoadingMore = true
            val lastSize = itemCount
            if (contentCount == lastSize - 1 && loadMoreListener != null) {
                notifyItemInserted(contentCount)
                loadMoreListener!!.onLoadMore()
            } else {
                isLoadingMore = false
            }
        }
    }

    // hideLoadMore under the name the search error handler calls.
    fun hideLoading() = hideLoadMore()

    fun hideLoadMore() {
        if (isLoadingMore) {
            // itemCount is read before clearing the flag so the footer's presence is known when
            // deciding to remove it.
            val lastSize = itemCount
            isLoadingMore = false
            if (contentCount == lastSize - 1) {
                notifyItemRemoved(contentCount)
            }
        }
    }

    // The same calls under the names some list screens use.
    fun setItems(data: List<@JvmSuppressWildcards D>) = setData(data)

    fun updateItems(data: List<@JvmSuppressWildcards D>) = setData(data)

    fun addItems(data: List<D>) = addData(data)

    open fun setData(data: List<@JvmSuppressWildcards D>) {
        // Any pending load is dropped without a removal notification because the full refresh
        // below redraws everything; the new size goes to onPositionChanged first.
        isLoadingMore = false
        items.clear()
        items.addAll(data)
        onPositionChanged?.invoke(data.size)
        notifyDataSetChanged()
    }

    fun attachFloatingButton(button: FloatingActionButton) {
        // The button starts hidden until the scroll listener shows it.
        floatingButton = button.apply {
            setOnClickListener(ScrollToTopListener(this@PagedGridAdapter))
            hide()
        }
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Called once per requestLoadMore that inserted the footer; the load should end with addData
     * or hideLoadMore to clear it.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
