/*
 * Click listener for ViewPagerItemAdapter pages. The position is fixed when the page is
 * instantiated, while the item is read from owner.items on click. If the list has shrunk below
 * that position, the lookup throws IndexOutOfBoundsException.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class PagerItemClickListener implements View.OnClickListener {

	public final ViewPagerItemAdapter owner;
	public final int position;

	@Override
	public final void onClick(View view) {
		ViewPagerItemAdapter owner = this.owner;
		int position = this.position;

		Function2 onPageClick = owner.onPageClick;
		if (onPageClick != null) {
			onPageClick.invoke(position, owner.items.get(position));
		}
	}

	public PagerItemClickListener(ViewPagerItemAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
}
