/*
 * RecyclerView adapter for hashtag tiles, built on BindingAdapter. It inflates the item layout
 * through data binding and wraps it in a HashTagViewHolder. Each item is forced into a square
 * whose side is one fifth of the screen width left after 48dp of spacing. The size and click
 * callbacks go to BindingAdapter and are also kept in this class's own fields.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.AppSettings;

import app.ui.adapter.BindingAdapter;

import app.ui.binding.ShapeImageBinding;

import app.ui.bindingadapter.AppExtensionsKt;


import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class SearchHashTagAdapter extends BindingAdapter<HashTags, ShapeImageBinding> {
    public Function1<? super Integer, Integer> sizeProvider;
    public Function3<? super ShapeImageBinding, ? super HashTags, ? super Integer, Unit> clickCallback;

    public SearchHashTagAdapter(Function1<? super Integer, Integer> sizeProvider, Function3<? super ShapeImageBinding, ? super HashTags, ? super Integer, Unit> clickCallback) {
        super(sizeProvider, clickCallback);
        this.sizeProvider = sizeProvider;
        this.clickCallback = clickCallback;
    }

    @Override
    public BindingAdapter.BindingViewHolder<HashTags, ShapeImageBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int noId = ShapeImageBinding.NO_ID;
        // attachToParent is false because RecyclerView attaches item views itself. Passing the
        // parent still gives the view layout params to resize below.
        ShapeImageBinding shapeImageBinding = DataBindingUtil.inflate(from, R.layout.item_color_collection_fragment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(shapeImageBinding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
        HashTagViewHolder hashTagViewHolder = new HashTagViewHolder(shapeImageBinding);
        ViewGroup.LayoutParams layoutParams = hashTagViewHolder.itemView.getLayoutParams();
        // Five square cells per row after 48dp of spacing
        int screenWidth = (AppSettings.ScreenMetrics.getScreenWidth() - AppExtensionsKt.dpToPx(48.0f)) / 5;
        // Example: on a 1080px-wide screen where dpToPx(48) returns 144, the side is (1080 - 144)
        // / 5 = 187 px. Integer division drops the remainder, and the same value is used for
        // height and width.
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
        return hashTagViewHolder;
    }

    /**
     * Holder with no behaviour of its own. Binding is handled by BindingAdapter.BindingViewHolder.
     */
    public final class HashTagViewHolder extends BindingAdapter.BindingViewHolder<HashTags, ShapeImageBinding> {
        public HashTagViewHolder(ShapeImageBinding shapeImageBinding) {
            super(shapeImageBinding);
        }
    }
}
