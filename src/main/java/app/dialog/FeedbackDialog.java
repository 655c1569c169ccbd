/*
 * Shows a dialog from the dialog_feedback layout, sized to 80% of the screen width, holding a text
 * field, check boxes and two buttons. Taps outside do not close it. onContentViewCreated stores
 * the text field and wires the rating button to FeedbackSendListener and the OK button to
 * CancelClickListener, which closes the dialog. The star count passed to the constructor is kept
 * in style and returned by getRating. formatSize turns a byte count into a short readable string
 * with a unit.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.settings.AppSettings;
import app.ui.dialog.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hd.hdvideo.wallpaper.R;

import java.text.DecimalFormat;

public final class FeedbackDialog extends BaseDialogFragment {

    /**
     * Set in onContentViewCreated and null until then.
     */
    public EditText editText;
    /**
     * Computed on first access and then cached for the dialog's life. If it is read before
     * rootView is set, an empty array is cached and stays.
     */
    public final Lazy<MaterialCheckBox[]> checkBoxes;

    public int layoutRes;
    public final int style;

    /**
     * Returned by getDimAmount; the constructor sets it to 0.7.
     */
    public float widthRatio;

    @Override
    public boolean isCancelableOnTouchOutside() {

        return false;
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.editText);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "view.editText");
        Intrinsics.checkNotNullParameter(appCompatEditText, "<set-?>");
        this.editText = appCompatEditText;
        ((MaterialButton) view.findViewById(R.id.ratingButton)).setOnClickListener(new FeedbackSendListener(this));
        ((MaterialButton) view.findViewById(R.id.btnOk)).setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public float getDimAmount() {
        return this.widthRatio;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutRes;
    }

    /**
     * Picks the largest unit whose value is strictly above 1 and formats it with at most two
     * decimals. For example, 1536 gives "1.5 KB". Exactly 1024 gives kbFileSize 1.0, which is not
     * above 1, so the result is "1024 Bytes". Zero and negative sizes fall through to Bytes.
     */
    public final String formatSize(long size) {
        String suffix;
        double fileSize = 0.0d;
        // The #.## pattern drops trailing zeros, so 2048 bytes prints as "2 KB".
        DecimalFormat dec = new DecimalFormat("#.##");
        double kbFileSize = (double) size / (double) 1024;
        double mbFileSize = (double) size / (double) 1048576;
        double gbFileSize = (double) size / (double) 1073741824;
        double tbFileSize = (double) size / (double) 1099511627776L;
        if (tbFileSize > 1) {
            fileSize = tbFileSize;
            suffix = " TB";
        } else if (gbFileSize > 1) {
            fileSize = gbFileSize;
            suffix = " GB";
        } else if (mbFileSize > 1) {
            fileSize = mbFileSize;
            suffix = " MB";
        } else if (kbFileSize > 1) {
            fileSize = kbFileSize;
            suffix = " KB";
        } else {
            fileSize = (double) size;
            suffix = " Bytes";
        }
        return dec.format(fileSize) + suffix;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 80% of the screen width, multiplied before dividing so integer division loses
        // less; a width of 1080 gives 864. A height of -2 is WRAP_CONTENT.
        setWindowSize((AppSettings.ScreenMetrics.getScreenWidth() * 80) / 100, -2);
    }

    /** The chosen star count under the name FeedbackSendListener reads. */
    public int getRating() {
        return style;
    }

    public FeedbackDialog(int style) {
        this.style = style;
        this.layoutRes = R.layout.dialog_feedback;
        this.widthRatio = 0.7f;
        // The lazy look-up of the check boxes waits until first use, which should come after the
        // view is inflated.
        this.checkBoxes = LazyKt.lazy(new CheckBoxesProvider());
    }

    final class CheckBoxesProvider extends Lambda<MaterialCheckBox[]> implements Function0<MaterialCheckBox[]> {

        CheckBoxesProvider() {
            super(0);
        }

        @Override
        public MaterialCheckBox[] invoke() {
            View view = FeedbackDialog.this.rootView;
            // A null rootView yields an empty array instead of failing.
            return view == null ? new MaterialCheckBox[0] : new MaterialCheckBox[]{(MaterialCheckBox) view.findViewById(R.id.checkBox1), (MaterialCheckBox) view.findViewById(R.id.checkBox2), (MaterialCheckBox) view.findViewById(R.id.checkBox3), (MaterialCheckBox) view.findViewById(R.id.checkBox5)};
        }

    }
}
