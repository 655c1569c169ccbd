/*
 * Click handler for the request screen's navigation control. It delegates every click to
 * RequestFragment's onBackPressed.
 */
package app.request;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RequestNavigationClickListener implements View.OnClickListener {
    public final RequestFragment fragment;

    public RequestNavigationClickListener(RequestFragment requestFragment) {
        this.fragment = requestFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestFragment fragment = this.fragment;
        int defaultCount = RequestFragment.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }
}
