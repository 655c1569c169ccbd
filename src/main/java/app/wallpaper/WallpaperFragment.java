package app.wallpaper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.FullPreviewBinding;

import com.bumptech.glide.Glide;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

/**
 * Editor screen: shows an image picked from the device, previews it on the lock and home screen
 * mock-ups and sets it as wallpaper.
 */
public final class WallpaperFragment extends BaseHiltFragment<FullPreviewBinding, EditorViewModel> {

    /** Request code of the image picker whose result opens this screen. */
    public static int requestCode = 1001;

    /** Argument key of the picked image. */
    public static final String KEY_IMAGE_URI = "imageUri";

    public Uri imageUri;

    public static WallpaperFragment newInstance(Uri uri) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_IMAGE_URI, uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_editor;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        Bundle arguments = getArguments();
        if (arguments != null && imageUri == null) {
            imageUri = arguments.getParcelable(KEY_IMAGE_URI);
        }
        FullPreviewBinding binding = getDataBinding();
        if (imageUri != null) {
            Glide.with(this).load(imageUri).into(binding.imageViewFull);
        }
        binding.backButton.setOnClickListener(new DialogClickListener(this));
        binding.imageViewFull.setOnClickListener(new SetWallpaperVisibilityListener(this));
        binding.previewCheckbox.setOnCheckedChangeListener(new PreviewToggleListener(this));
        binding.setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
        getViewModel().savedFlag.observe(getViewLifecycleOwner(), new WallpaperSetObserver(this));
    }

    public final void goBack() {
        popNavigation();
    }

    /** Hides (true) or shows (false) the set-wallpaper button. */
    public final void hideControls(boolean hide) {
        getDataBinding().setWallpaperButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
