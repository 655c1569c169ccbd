package app.request;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

/**
 * Handles a successful send by storing the email under "email_request" and showing the thank-you
 * message. The response body is ignored.
 */
public final class RequestSuccessConsumer implements m.a.w.c_2 {
    public final RequestViewModel viewModel;
    public final String email;

    public RequestSuccessConsumer(RequestViewModel requestViewModel, String email) {
        this.viewModel = requestViewModel;
        this.email = email;
    }

    @Override
    public final void d(Object obj) {
        RequestViewModel requestViewModel = this.viewModel;
        String email = this.email;
        String response = (String) obj;
        j_2.e(requestViewModel, "this$0");
        j_2.e(email, "$email");
        j_2.e(email, "value");
        // RequestErrorConsumer writes the same key, so keep the two in step.
        requestViewModel.localStorage.putString("email_request", email);
        requestViewModel.postEvent(R.string.request_thank_you);
    }
}
