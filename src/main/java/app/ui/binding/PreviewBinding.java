/*
 * Abstract binding for a preview screen that keeps sixteen views in seventeen final public fields:
 * containers, buttons, image views, a title TextView and a ViewPager. The constructor forwards the
 * component, root and field count to ViewDataBinding and then assigns each field from its
 * argument. Several fields are named differently from their parameters, and one view is stored
 * twice because menuAnchor and previewIcon both receive the previewIcon argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PreviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionsContainer;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout containerTop;
    @NonNull
    public final FrameLayout imageAnimationFrame;
    @NonNull
    public final ImageView previewIcon;
    @NonNull
    public final AppCompatImageView optionPreview;
    @NonNull
    public final ShapeableImageView favoriteButton;
    @NonNull
    public final ImageView heartImageView;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ShapeableImageView imageViewAnimation;
    @NonNull
    public final ImageView iconRewardedAd;
    /** The same view under the name callers use. */
    public final ImageView menuAnchor;
    @NonNull
    public final FrameLayout previewLayout;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager previewPager;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout actionsLayout, ImageButton backButton,
                             View backgroundView, FrameLayout containerTop,
                             FrameLayout frameAnimation, ImageView previewIcon,
                             AppCompatImageView optionsPreviewButton,
                             ShapeableImageView favoriteButton,
                             ImageView heartImageView, ImageView shareButton,
                             ShapeableImageView imageViewAnimation, ImageView iconRewardedAd,
                             FrameLayout previewLayout, ImageView downloadButton, TextView titleText,
                             ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Some fields are renamed on assignment: actionsLayout goes to actionsContainer,
        // frameAnimation to imageAnimationFrame, optionsPreviewButton to optionPreview and
        // viewPager to previewPager.
        this.actionsContainer = actionsLayout;
        this.backButton = backButton;
        this.backgroundView = backgroundView;
        this.containerTop = containerTop;
        this.imageAnimationFrame = frameAnimation;
        // previewIcon is assigned here and again below as menuAnchor, so code that reassigns the
        // view through one name must account for the other.
        this.previewIcon = previewIcon;
        this.optionPreview = optionsPreviewButton;
        this.favoriteButton = favoriteButton;
        this.heartImageView = heartImageView;
        this.shareButton = shareButton;
        this.imageViewAnimation = imageViewAnimation;
        this.iconRewardedAd = iconRewardedAd;
        // menuAnchor is set from the previewIcon argument, not from iconRewardedAd, so the two
        // fields always name one view.
        this.menuAnchor = previewIcon;
        this.previewLayout = previewLayout;
        this.downloadButton = downloadButton;
        this.titleText = titleText;
        this.previewPager = viewPager;
    }
}
