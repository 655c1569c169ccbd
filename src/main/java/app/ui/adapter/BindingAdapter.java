/*
 * RecyclerView adapter that inflates each row as a data-binding layout and fills it through an
 * optional binder callback. setData replaces the list and redraws every row. onBindViewHolder
 * calls the holder's bind hook, then the binder, then attaches an ItemClickListener when
 * clickable. Attaching to a list registers a scroll listener that forwards non-zero scrolls to
 * onScrolled. Detaching unregisters it and nulls the click, binder and view type callbacks, so
 * those must be set again before the adapter is reused.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BindingAdapter<D, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder<D, V>> {
	public WeakReference<RecyclerView> recyclerViewRef;
	public final RecyclerView.OnScrollListener scrollListener;
	public Function1<? super Integer, Integer> viewTypeProvider;
	public Function3<? super V, ? super D, ? super Integer, Unit> binder;
	public List<D> items;
	public boolean clickable;
	public Function2<? super Integer, ? super D, Unit> onItemClick;
	public Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> onScrolled;

	public static class BindingViewHolder<D, V extends ViewDataBinding> extends RecyclerView.ViewHolder {
		public final V binding;
		/** The same binding under the name callers use. */
		public final V dataBinding;

		public BindingViewHolder(V dataBinding) {
			super(dataBinding.getRoot());
			this.binding = dataBinding;
			this.dataBinding = dataBinding;
		}

		// Hook for subclasses; the base holder binds nothing itself.
		public void bind(D data) {
		}
	}

	public BindingAdapter(Function1<? super Integer, Integer> viewTypeProvider, Function3<? super V, ? super D, ? super Integer, Unit> binder) {
		this.viewTypeProvider = viewTypeProvider;
		this.binder = binder;
		this.items = new ArrayList();
		this.clickable = true;
		this.scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// RecyclerView can report a zero delta after a layout pass with no real scroll, so
				// such calls are dropped.
				if (dx != 0 || dy != 0) {
					Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> onScrolled = BindingAdapter.this.onScrolled;
					if (onScrolled != null) {
						onScrolled.invoke(recyclerView, dx, dy);
					}
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Scroll state changes need no handling here.
			}
		};
	}

	// Bit 1 of defaults selects the default view type provider; the binder always starts unset.
	public BindingAdapter(Function1 viewTypeProvider, Function3 binder, int defaults) {
		// Example: with defaults 1 the provider is null and every row gets view type 1; with
		// defaults 0 the given provider is kept.
		this((defaults & 1) != 0 ? null : viewTypeProvider, null);
		int binderDefault = defaults & 2;
	}

	/** A provider and no binder, as the Kotlin subclasses call it. */
	public BindingAdapter(Function1<? super Integer, Integer> viewTypeProvider) {
		this(viewTypeProvider, null);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	/**
	 * Copies into the adapter's own list, so later changes to the caller's list are not seen until
	 * the next setData.
	 */
	public void setData(List<? extends D> data) {
		this.items.clear();
		this.items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		Function1<? super Integer, Integer> viewTypeProvider = this.viewTypeProvider;
		Integer num = null;
		if (viewTypeProvider != null) {
			num = viewTypeProvider.invoke(Integer.valueOf(position));
		}
		// Without a provider, or when it returns null, the type is 1; whatever comes back is used
		// as a layout resource id in onCreateViewHolder.
		return num != null ? num.intValue() : 1;
	}

	// Attached to a list: keep a weak reference to it and start listening for scrolls.
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		this.recyclerViewRef = new WeakReference<>(recyclerView);
		WeakReference<RecyclerView> weakReference = this.recyclerViewRef;
		RecyclerView attachedView = weakReference.get();
		if (attachedView != null) {
			attachedView.addOnScrollListener(this.scrollListener);
		}
	}

	// Detached from a list: drop the callbacks and the reference.
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		recyclerView.removeOnScrollListener(this.scrollListener);
		this.onItemClick = null;
		this.binder = null;
		this.viewTypeProvider = null;
		WeakReference<RecyclerView> weakReference = this.recyclerViewRef;
		if (weakReference != null) {
			weakReference.clear();
		}
		this.recyclerViewRef = null;
	}

	public boolean isClickable() {
		return this.clickable;
	}

	@Override
	public BindingViewHolder<D, V> onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is passed straight to inflate as the layout resource, so the provider must
		// return layout ids; attachToParent is false because RecyclerView adds the row itself.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
		return new BindingViewHolder<>((V) binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder<D, V> holder, int position) {
		D item = this.items.get(position);
		// The hook runs first, so anything the binder writes afterwards takes precedence over it.
		holder.bind(item);
		Function3<? super V, ? super D, ? super Integer, Unit> binder = this.binder;
		if (binder != null) {
			binder.invoke(holder.binding, item, Integer.valueOf(position));
		}
		if (isClickable()) {
			// Position and item are captured now; a new listener is set on each bind, so a
			// recycled row view gets the values of its current row.
			holder.itemView.setOnClickListener(new ItemClickListener(this, position, item));
		}
	}
}
