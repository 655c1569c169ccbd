/*
 * Click listener for BaseListAdapter rows. On click it passes onItemClick the holder's item view,
 * the position captured at creation, and the element of owner.items at that position. The item is
 * looked up at click time rather than stored.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class ViewHolderClickListener implements View.OnClickListener {

	public final BaseListAdapter owner;
	public final RecyclerView.ViewHolder holder;
	public final int position;

	@Override
	public final void onClick(View view) {
		BaseListAdapter owner = this.owner;
		RecyclerView.ViewHolder holder = this.holder;
		int position = this.position;

		Function3 onItemClick = owner.onItemClick;
		if (onItemClick != null) {
			View itemView = holder.itemView;
			// Reads the list now, so after a change without rebinding the item shown to the
			// callback can differ from the one bound to the row.
			onItemClick.invoke(itemView, position, owner.items.get(position));
		}
	}

	public ViewHolderClickListener(BaseListAdapter owner, RecyclerView.ViewHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}
}
