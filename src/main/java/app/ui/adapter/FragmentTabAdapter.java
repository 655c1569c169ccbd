/*
 * Tab pager adapter backed by an ordered list of title and fragment pairs. addItems appends and
 * refreshes. One position indexes the same pair for both getItem and getPageTitle.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dispatch.BaseFragment;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
	public final List<Pair<String, BaseFragment>> pages = new ArrayList<>();

	public FragmentTabAdapter(FragmentManager fm) {
		super(fm, 1);
	}

	public final void addItems(List<Pair<String, BaseFragment>> items) {
		this.pages.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the stored fragment instance for this position; it does not create a new one.
		return this.pages.get(position).getSecond();
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.pages.get(position).getFirst();
	}
}
