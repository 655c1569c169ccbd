/*
 * Shared state for RecyclerView adapters: the item list, a clickable flag and two optional
 * callbacks. ViewHolderClickListener reads the list and onItemClick, which receives the clicked
 * view, its position and the item. Subclasses supply the view holders and binding.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public List<D> items = new ArrayList();
	public boolean clickable = true;
	public Function3<? super View, ? super Integer, ? super D, Unit> onItemClick;
	public Function1<? super Integer, Unit> onPositionChanged;

	public final Function1<? super Integer, Unit> getOnPositionChanged() {
		return this.onPositionChanged;
	}

	public boolean isClickable() {
		return this.clickable;
	}

	public final boolean isEmpty() {
		return this.items.isEmpty();
	}
}
