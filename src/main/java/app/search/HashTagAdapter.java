package app.search;

import app.ui.adapter.BindingAdapter;
import app.ui.binding.ItemBinding;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class HashTagAdapter extends BindingAdapter<HashTags,ItemBinding> {

    public c.w.b.p_2<? super HashTags, ? super Integer, c.q_2> onItemDelete;
    public c.w.b.p_2<? super HashTags, ? super Integer, c.q_2> onItemClick2;

    public HashTagAdapter() {
        super(HashTagLayoutProvider.INSTANCE,null,2);
    }

    @Override
    public void e(BindingAdapter.BindingViewHolder<HashTags, ItemBinding> holder, int position) {
        c.w.c.j_2.e(holder,"holder");
        // The super bind runs first, and the fields set here then override it. History rows get a
        // delete icon and the other rows an arrow.
        super.e(holder,position);
        HashTags item = items.get(position);
        ItemBinding binding = holder.binding;
        binding.nameText.setText(item.getName());
        int resId = item.isHistory ? R.drawable.ic_search_delete : R.drawable.ic_diagonal_arrow;
        binding.utilButton.setImageResource(resId);
        // A new listener is made on every bind because it captures this item and position.
        binding.utilButton.setOnClickListener(new SearchHashTagItemClickListener(item,this,position));
    }
}
