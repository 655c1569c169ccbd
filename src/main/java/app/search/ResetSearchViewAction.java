/*
 * No-argument callback that puts the search screen's views back into their starting state. It
 * calls the visibility helpers on the cancel button, the suggestion list, the no-result text, the
 * main list, the filter tabs and the wallpaper list, then hides the scroll-to-top button.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchActivityBaseBinding;
import app.ui.bindingadapter.AppExtensionsKt;

import com.google.android.material.tabs.TabLayout;

// Restores the search screen views to their initial state.
public final class ResetSearchViewAction extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public ResetSearchViewAction(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }



    @Override
    public Object invoke() {
        TextView cancelButton = ((SearchActivityBaseBinding)fragment.getBinding()).cancelButton;
        // Each binding field is null-checked before use. A missing view throws with the quoted
        // name, and the views after it are left untouched.
        Intrinsics.checkNotNullExpressionValue(cancelButton, "dataBinding.cancelButton");
        AppExtensionsKt.setViewVisibleOrGone(cancelButton, false);

        RecyclerView suggestRecyclerView = ((SearchActivityBaseBinding)fragment.getBinding()).suggestRecyclerView;
        Intrinsics.checkNotNullExpressionValue(suggestRecyclerView, "dataBinding.suggestRv");
        // The suggestion list goes through setViewInvisibleIf with false, while the filter tabs
        // and the wallpaper list go through it with true.
        AppExtensionsKt.setViewInvisibleIf(suggestRecyclerView, false);
        TextView noResultText = ((SearchActivityBaseBinding)fragment.getBinding()).noResultText;
        Intrinsics.checkNotNullExpressionValue(noResultText, "dataBinding.noResultTV");
        AppExtensionsKt.setViewVisibleOrGone(noResultText, true);

        RecyclerView recyclerView = ((SearchActivityBaseBinding)fragment.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.recyclerView");
        AppExtensionsKt.setViewVisibleOrGone(recyclerView, true);
        TabLayout filterTabs = ((SearchActivityBaseBinding)fragment.getBinding()).filterTabs;
        Intrinsics.checkNotNullExpressionValue(filterTabs, "dataBinding.filterTabs");
        AppExtensionsKt.setViewInvisibleIf(filterTabs, true);

        RecyclerView wallpapersRecyclerView = ((SearchActivityBaseBinding)fragment.getBinding()).wallpapersRecyclerView;
        Intrinsics.checkNotNullExpressionValue(wallpapersRecyclerView,  "dataBinding.wallpapersRv");
        AppExtensionsKt.setViewInvisibleIf(wallpapersRecyclerView, true);

        ((SearchActivityBaseBinding)fragment.getBinding()).scrollTopButton.hide();

        // Returns Unit because Kotlin's Function0 must return a value.
        return Unit.INSTANCE;
    }
}
