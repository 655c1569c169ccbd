package app.ui.adapter;

import app.dispatch.BaseFragment;

import c.j_2;

import j.o.b.c0;
import j.o.b.j0;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends j0 {
	public final List<j_2<String, BaseFragment>> pages = new ArrayList<>();

	public FragmentTabAdapter(c0 fm) {
		super(fm, 1);
	}

	@Override
	public int c() {
		return this.pages.size();
	}

	@Override
	public CharSequence e(int position) {
		// Tab titles come from the String half of each page pair.
		return this.pages.get(position).p;
	}
}
