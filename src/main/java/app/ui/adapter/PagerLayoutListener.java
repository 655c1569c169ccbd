package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public final class PagerLayoutListener implements View.OnLayoutChangeListener {

	public final PagedGridAdapter owner;

	// Runs once after layout: removes itself and sizes the grid cells to fill the list's width.
	// An empty list's first layout has no height, and preloadThreshold is counted from it, so the
	// listener stays until a layout gives the list a height.
	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		PagedGridAdapter owner = this.owner;

		ViewGroup recyclerView = owner.getRecyclerView();
		ViewGroup viewGroup = recyclerView;
		if (viewGroup.getHeight() > 0)
			viewGroup.removeOnLayoutChangeListener(owner.layoutChangeListener);
		viewGroup.setPadding(owner.lastScrollState, viewGroup.getPaddingTop(), 0, viewGroup.getPaddingBottom());
		int spacing = owner.lastScrollState;
		int spanSize = owner.spanSize;
		// Spacing is shared out per cell. With spanSize 3 and spacing 12 this gives 24/3 = 8, so a
		// 360-wide list gets cells of 120 - 8 = 112.
		int spacingPerItem = ((spanSize - 1) * spacing) / spanSize;
		owner.itemWidth = (viewGroup.getWidth() / owner.spanSize) - spacingPerItem;
		owner.itemHeight = (int) (owner.itemWidth * owner.alpha);
		// This is the number of cells needed to fill one screen. A height of 500 over 112 rounds
		// up to 5 rows, times 3 columns = 15.
		owner.preloadThreshold = ((int) Math.ceil((viewGroup.getHeight() * 1.0d) / owner.itemHeight)) * owner.spanSize;
		owner.notifyDataSetChanged();
	}

	public PagerLayoutListener(PagedGridAdapter owner) {
		this.owner = owner;
	}
}
