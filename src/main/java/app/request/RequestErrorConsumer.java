/*
 * Error handler for the request submission. When connectivity is reported as online, it still
 * treats the request as delivered: it saves the email and posts the thank-you message. Otherwise
 * the error is dropped without any event.
 */
package app.request;

import app.util.device.AppVisibility;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.ErrorResponse;
import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

public final class RequestErrorConsumer implements Consumer<Object> {
    public final RequestViewModel viewModel;
    public final String email;

    public RequestErrorConsumer(RequestViewModel requestViewModel, String email) {
        this.viewModel = requestViewModel;
        this.email = email;
    }

    @Override
    public final void accept(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        String email = this.email;
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(requestViewModel, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        // Only an ErrorResponse carries its own online flag. Any other throwable falls back to the
        // global AppVisibility.isOnline check.
        ErrorResponse errorResponse = throwable instanceof ErrorResponse ? (ErrorResponse) throwable : null;
        // For example, a plain IOException while the device is online still stores the email and
        // thanks the user. An ErrorResponse reporting offline does neither.
        if (errorResponse == null ? AppVisibility.isOnline() : errorResponse.isOnline()) {
            Intrinsics.checkNotNullParameter(email, "value");
            requestViewModel.localStorage.putString("email_request", email);
            requestViewModel.postEvent(R.string.request_thank_you);
        }
    }
}
