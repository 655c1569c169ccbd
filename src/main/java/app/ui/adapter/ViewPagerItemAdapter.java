/*
 * ViewPager adapter that reuses page holders by view type. instantiateItem takes the holder
 * already mapped to the position, else a pooled one with the same viewType, else a new one from
 * createView, then binds it. destroyItem removes the page view and moves its holder to
 * recycledHolders. Because getItemPosition reports every page as gone, each refresh destroys and
 * rebuilds all pages. currentPosition marks one page that keeps its holder and skips rebinding
 * during that cycle.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewPagerItemAdapter<D, VH extends ViewPagerItemAdapter.ItemHolder> extends PagerAdapter {
	public Context context;
	// Page kept as it is on the next refresh (neither rebound nor recycled); -1 when none.
	public int currentPosition;
	/**
	 * Live holders keyed by page position; the LinkedHashMap keeps insertion order for getHolders.
	 */
	public final Map<Integer, VH> holders;
	public final List<D> items;
	public boolean clickable;
	public Function2<? super Integer, ? super D, Unit> onPageClick;
	public final List<VH> recycledHolders;
	public int startPosition;

	public static class ItemHolder {
		public final View itemView;
		public int viewType;

		public ItemHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract void bindView(VH holder, int position);

	public abstract VH createView(ViewGroup container, int viewType);

	public abstract int getViewType(int position);

	public ViewPagerItemAdapter() {
		this.items = new ArrayList();
		this.recycledHolders = new ArrayList();
		this.holders = new LinkedHashMap();
		this.currentPosition = -1;
		this.clickable = true;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		this.context = container.getContext();
		VH holder = this.holders.get(Integer.valueOf(position));
		if (holder == null) {
			holder = this.holders.get(Integer.valueOf(position));
			if (holder == null) {
				int viewType = getViewType(position);
				// Linear search for the first pooled holder of the wanted type, with -1 meaning
				// none. Example: pool types [2, 1, 1] and viewType 1 give index 1.
				Iterator<VH> it = this.recycledHolders.iterator();
				int index = 0;
				while (true) {
					if (!it.hasNext()) {
						index = -1;
						break;
					}
					if (it.next().viewType == viewType) {
						break;
					}
					index++;
				}
				if (index < 0) {
					holder = createView(container, viewType);
				} else {
					holder = this.recycledHolders.remove(index);
				}
				holder.viewType = viewType;
				this.holders.put(Integer.valueOf(position), holder);
			}
		}
		if (isClickable()) {
			holder.itemView.setOnClickListener(new PagerItemClickListener(this, position));
		}
		container.addView(holder.itemView, null);
		// This is the kept page: its holder stayed mapped through the destroy pass, so it is
		// re-added without bindView. The marker is reset so other pages still bind normally.
		if (this.currentPosition == position) {
			this.currentPosition = -1;
			return holder;
		}
		bindView(holder, position);
		return holder;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) {
		ItemHolder holder;
		holder = (ItemHolder) (!(obj instanceof ItemHolder) ? null : obj);
		if (holder == null) {
			return;
		}
		container.removeView(holder.itemView);
		// The kept page stays in holders and out of the pool so instantiateItem finds it
		// unchanged.
		if (this.currentPosition != position) {
			this.holders.remove(Integer.valueOf(position));
			this.recycledHolders.add((VH) holder);
			// Passes the pooled holder through onHolderCreated, which calls the onViewRecycled
			// hook.
			onHolderCreated((VH) holder);
		}
	}

	@Override
	public int getItemPosition(Object obj) {
		// POSITION_NONE makes ViewPager destroy and re-instantiate every page on each
		// notifyDataSetChanged.
		return -2;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return ((ItemHolder) obj).itemView == view;
	}

	public final void addItems(List<? extends D> data) {
		if (data.isEmpty()) {
			return;
		}
		this.items.addAll(data);
		// Calls super directly so the overridden notifyDataSetChanged does not reset the marker;
		// the page at startPosition keeps its binding while appended pages are built.
		this.currentPosition = this.startPosition;
		super.notifyDataSetChanged();
	}

	public final void appendItems(D... data) {
		boolean isEmpty = true;
		if (data.length != 0) {
			isEmpty = false;
		}
		if (isEmpty) {
			return;
		}
		CollectionsKt.addAll(this.items, data);
		this.currentPosition = this.startPosition;
		super.notifyDataSetChanged();
	}

	public final void replaceItems(List<? extends D> data) {
		this.items.clear();
		this.items.addAll(data);
		// Every item may have changed, so no page is kept and all pages are rebound.
		this.currentPosition = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// A plain refresh keeps no page and rebinds all of them.
		this.currentPosition = -1;
		super.notifyDataSetChanged();
	}

	public void onHolderCreated(VH holder) {
		onViewRecycled(holder);
	}

	// The hook subclasses override for a holder going to the pool.
	public void onViewRecycled(VH holder) {
	}

	public final List<VH> getHolders() {
		return CollectionsKt.toList(this.holders.values());
	}

	public boolean isClickable() {
		return this.clickable;
	}
}
