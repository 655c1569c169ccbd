package app.request;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

/**
 * Maps the built URL to the result of apiClient.sendRequest. This is the step in the chain that
 * makes the network call.
 */
public final class RequestEmailMapper implements m.a.w.d {
    public final RequestViewModel viewModel;

    public RequestEmailMapper(RequestViewModel requestViewModel) {
        this.viewModel = requestViewModel;
    }

    @Override
    public final Object a(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        String url = (String) obj;
        j_2.e(requestViewModel, "this$0");
        j_2.e(url, "it");
        return requestViewModel.apiClient.sendRequest(url);
    }
}
