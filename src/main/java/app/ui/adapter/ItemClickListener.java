/*
 * Click listener for BindingAdapter rows. It keeps the position and item from bind time and reads
 * the owner's onItemClick only when clicked, so a callback set or cleared later still takes
 * effect.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {

	public final BindingAdapter owner;
	public final int position;
	public final Object item;

	@Override
	public final void onClick(View view) {
		BindingAdapter owner = this.owner;
		int position = this.position;
		Object item = this.item;

		Function2 onItemClick = owner.onItemClick;
		if (onItemClick != null) {
			onItemClick.invoke(position, item);
		}
	}

	public ItemClickListener(BindingAdapter owner, int position, Object item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}
}
