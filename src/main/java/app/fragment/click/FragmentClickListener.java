/*
 * Click handler that sends every click to the captured PolicyFragment's onBackPressed. The null
 * check on the fragment reference throws before that call if the fragment was never set.
 */
package app.fragment.click;

import android.view.View;

import app.dispatch.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    public FragmentClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        int defaultCount = PolicyFragment.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }
}
