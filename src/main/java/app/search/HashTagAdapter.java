/*
 * Binds hashtag rows into one suggestion layout. Each row shows the tag name, an icon chosen by
 * whether the tag came from history, and a click listener on that icon built from the item, this
 * adapter and the row position. The two Function2 fields and the top-tag pair are public fields
 * with no logic in this class.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapter.BindingAdapter;
import app.ui.binding.ItemBinding;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class HashTagAdapter extends BindingAdapter<HashTags,ItemBinding> {

    public Function2<? super HashTags, ? super Integer, Unit> onItemDelete;
    public Function2<? super HashTags, ? super Integer, Unit> onItemClick2;

    /**
     * The larger of the two download totals, kept with the trending tags it was fetched for.
     */
    public int topDownloadsCount;
    public List<HashTags> topTags;

    public HashTagAdapter() {
        super(HashTagLayoutProvider.INSTANCE,null,2);
    }

    @Override
    public void onBindViewHolder(BindingAdapter.BindingViewHolder<HashTags, ItemBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        super.onBindViewHolder(holder,position);
        HashTags item = items.get(position);
        ItemBinding binding = holder.binding;
        binding.nameText.setText(item.getName());
        // History rows get the delete icon, and every other row gets the diagonal arrow.
        int resId = item.isHistory ? R.drawable.ic_search_delete : R.drawable.ic_diagonal_arrow;
        binding.utilButton.setImageResource(resId);
        binding.utilButton.setOnClickListener(new SearchHashTagItemClickListener(item,this,position));
    }

    /**
     * Stores both arguments exactly as given and replaces the earlier pair; nothing is compared or
     * copied.
     */
    public final void calculateTop(List<HashTags> tags, int totalCount) {
        this.topTags = tags;
        this.topDownloadsCount = totalCount;
    }
}
