/*
 * Submit handler for the request form. It validates two input fields. When both pass, it
 * URL-encodes the three inputs, formats them into a request URL from AppPreferences and subscribes
 * an RxJava chain: a one-second delay, the API call via RequestEmailMapper, loading shown on
 * subscribe and hidden on finish, work on the io scheduler, and results delivered on the main
 * thread. The subscription goes into the view model's CompositeDisposable. When validation fails,
 * error messages are set on the empty fields instead.
 */
package app.request;

import android.view.View;
import android.widget.EditText;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;

import app.ui.binding.FeedbackBinding;

import app.ui.bindingadapter.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class RequestSubmitClickListener implements View.OnClickListener {
    public final RequestFragment fragment;

    public RequestSubmitClickListener(RequestFragment requestFragment) {
        this.fragment = requestFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestFragment fragment = this.fragment;
        int defaultCount = RequestFragment.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The form is valid only if two conditions hold. First, subjectLayout, read as the email,
        // has no error and is not blank. Second, detailedInfoLayout, read as the subject, is not
        // blank and has no error. The text in emailLayout is not validated.
        boolean isValid = false;
        if (((FeedbackBinding) fragment.getBinding()).subjectLayout.getError() == null) {
            EditText emailEditText = ((FeedbackBinding) fragment.getBinding()).subjectLayout.getEditText();
            if (!AppExtensionsKt.isNullOrBlank(String.valueOf(emailEditText == null ? null : emailEditText.getText()))) {
                EditText subjectEditText = ((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.getEditText();
                if (!AppExtensionsKt.isNullOrBlank(String.valueOf(subjectEditText == null ? null : subjectEditText.getText())) && ((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.getError() == null) {
                    isValid = true;
                }
            }
        }
        if (isValid) {
            RequestViewModel requestViewModel = (RequestViewModel) fragment.getViewModel();
            EditText emailEditText = ((FeedbackBinding) fragment.getBinding()).subjectLayout.getEditText();
            // The values are taken in a fixed order: subjectLayout's text becomes email,
            // detailedInfoLayout's becomes subject, and emailLayout's becomes detailed.
            String email = String.valueOf(emailEditText == null ? null : emailEditText.getText());
            EditText subjectEditText = ((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.getEditText();
            String subject = String.valueOf(subjectEditText == null ? null : subjectEditText.getText());
            EditText detailedEditText = ((FeedbackBinding) fragment.getBinding()).emailLayout.getEditText();
            String detailed = String.valueOf(detailedEditText == null ? null : detailedEditText.getText());
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intrinsics.checkNotNullParameter(detailed, "detailed");
            CompositeDisposable disposables = requestViewModel.disposables;
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            // Each value is URL-encoded before formatting so it can sit inside the URL. The
            // unencoded email is kept separately for the success and error consumers to store.
            String encodedEmail = AppExtensionsKt.urlEncode(email);
            String encodedSubject = AppExtensionsKt.urlEncode(subject);
            String encodedDetailed = AppExtensionsKt.urlEncode(detailed);
            Intrinsics.checkNotNullParameter(encodedEmail, "email");
            Intrinsics.checkNotNullParameter(encodedSubject, "topic");
            Intrinsics.checkNotNullParameter(encodedDetailed, "desc");
            // The format arguments are, in order: encoded subject, encoded detail, encoded email,
            // target email, device info and app id. The template's placeholders must match this
            // order and count of six. The URL is built eagerly at click time, and only the send
            // waits out the one-second delay.
            disposables.add(Single.just(Intrinsics.stringPlus(appPreferences.baseUrl, String.format(appPreferences.formatTemplate, Arrays.copyOf(new Object[]{encodedSubject, encodedDetailed, encodedEmail, appPreferences.targetEmail, appPreferences.getDeviceInfo(), AppConfig.AppConfigInstance.getAppId(App.getContext())}, 6)))).delay(1, TimeUnit.SECONDS).flatMap(new RequestEmailMapper(requestViewModel)).doOnSubscribe(new RequestLoadingConsumer(requestViewModel)).doFinally(new RequestFinallyAction(requestViewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestSuccessConsumer(requestViewModel, email), new RequestErrorConsumer(requestViewModel, email)));
            // Returning here keeps the error-marking code below for invalid input only.
            return;
        }
        // The email field is marked only if it has no error yet and is blank. An existing error
        // message is left in place.
        if (((FeedbackBinding) fragment.getBinding()).subjectLayout.getError() == null) {
            EditText emailEditText = ((FeedbackBinding) fragment.getBinding()).subjectLayout.getEditText();
            if (AppExtensionsKt.isNullOrBlank(String.valueOf(emailEditText == null ? null : emailEditText.getText()))) {
                ((FeedbackBinding) fragment.getBinding()).subjectLayout.setError(fragment.getString(R.string.enter_email_error_message));
            }
        }
        // The same rule applies to the subject field: it is marked only when it has no error and
        // its text is blank.
        if (((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.getError() == null) {
            EditText subjectEditText = ((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.getEditText();
            if (AppExtensionsKt.isNullOrBlank(String.valueOf(subjectEditText == null ? null : subjectEditText.getText()))) {
                ((FeedbackBinding) fragment.getBinding()).detailedInfoLayout.setError(fragment.getString(R.string.enter_subject_error_message));
            }
        }
    }
}
