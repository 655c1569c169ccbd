/*
 * RxJava flatMap step in the request pipeline. It takes the request URL built at click time and
 * replaces it with the Single returned by the view model's API client.
 */
package app.request;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

public final class RequestEmailMapper implements Function<Object, Single<String>> {
    public final RequestViewModel viewModel;

    public RequestEmailMapper(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final Single<String> apply(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        // The upstream Single.just in RequestSubmitClickListener emits the formatted URL string,
        // which is why the cast to String holds.
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(requestViewModel, "this$0");
        Intrinsics.checkNotNullParameter(url, "it");
        return requestViewModel.apiClient.sendRequest(url);
    }
}
