/*
 * Click listener that takes a PagedGridAdapter's list back to its first item. It clears
 * fabAutoToggle, hides the floating button if one is set, and smooth-scrolls to position 0 if a
 * list is attached.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScrollToTopListener implements View.OnClickListener {

	public final PagedGridAdapter owner;

	@Override
	public final void onClick(View view) {
		PagedGridAdapter owner = this.owner;

		owner.fabAutoToggle = false;
		FloatingActionButton floatingActionButton = owner.floatingButton;
		if (floatingActionButton != null) {
			floatingActionButton.hide();
		}
		RecyclerView recyclerView = owner.getRecyclerView();
		if (recyclerView != null) {
			recyclerView.smoothScrollToPosition(0);
		}
	}

	public ScrollToTopListener(PagedGridAdapter owner) {
		this.owner = owner;
	}
}
