/*
 * Abstract holder for the splash screen's views. The constructor receives twelve views and keeps
 * only the root frame and the video frame. It drops the app name, the proceed button, the
 * background image, the texts, the input fields, the progress bar and the text layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;

    public final FrameLayout videoFrame;

    public SplashBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView appName, TextView btnProceed, FrameLayout rootFrame2, ImageView imgBackground, TextView introText, TextInputLayout nameInput, TextInputEditText nameInputText, TextView nameInputTitle, ProgressBar progressBar, ConstraintLayout textLayout, TextView userWelcomeText, FrameLayout videoFrame2) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame2;
        this.videoFrame = videoFrame2;
    }
}
