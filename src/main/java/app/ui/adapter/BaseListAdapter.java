package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.w.b.l_2;
import c.w.b.q_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows and click callbacks. clickable starts true, and subclasses may override
 * isClickable to decide per adapter.
 */
public abstract class BaseListAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public List<D> items = new ArrayList();
	public boolean clickable = true;
	public q_2<? super View, ? super Integer, ? super D, c.q_2> onItemClick;
	public l_2<? super Integer, c.q_2> onPositionChanged;

	public boolean isClickable() {
		return this.clickable;
	}

	public final boolean isEmpty() {
		return this.items.isEmpty();
	}
}
