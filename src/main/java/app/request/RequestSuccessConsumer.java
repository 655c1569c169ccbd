/*
 * Success handler for the request submission. It ignores the response body, stores the submitted
 * email under the email_request key and posts the thank-you message.
 */
package app.request;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

public final class RequestSuccessConsumer implements Consumer<Object> {
    public final RequestViewModel viewModel;
    public final String email;

    public RequestSuccessConsumer(RequestViewModel requestViewModel, String email) {
        this.viewModel = requestViewModel;
        this.email = email;
    }

    @Override
    public final void accept(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        String email = this.email;
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(requestViewModel, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(email, "value");
        // The stored email is the raw value captured at click time, not the URL-encoded one.
        // RequestErrorConsumer writes the same key when it decides the request went through.
        requestViewModel.localStorage.putString("email_request", email);
        requestViewModel.postEvent(R.string.request_thank_you);
    }
}
