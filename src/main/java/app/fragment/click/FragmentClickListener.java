package app.fragment.click;

import android.view.View;

import app.dispatch.BaseFragment;

import c.w.c.j_2;

/**
 * Sends any click to the held fragment's onBackPressed. The clicked view is ignored.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    public FragmentClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        int defaultCount = PolicyFragment.DEFAULT_COUNT;
        j_2.e(fragment, "this$0");
        fragment.onBackPressed();
    }
}
