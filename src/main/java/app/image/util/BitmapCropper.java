/*
 * Fits images to a target size for use as wallpapers. crop scales a bitmap so it covers the
 * requested width and height, then positions it at the top, centre or bottom of a new bitmap.
 * decodeBitmap reads an image from a content uri in two passes. The first pass reads only the
 * bounds through a file descriptor. The second decodes the pixels from a fresh input stream, using
 * a power-of-two sample size chosen from those bounds. Both static methods take a bit mask of
 * defaults, so callers can fill in screen metrics in place of explicit sizes.
 */
package app.image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.hd.hdvideo.wallpaper.App;

import java.io.FileDescriptor;
import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;
import app.settings.AppSettings;
import kotlin.io.CloseableKt;

public final class BitmapCropper {

    public static final BitmapCropper INSTANCE = new BitmapCropper();

    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    /**
     * Scales the bitmap so that it covers the target size and places it according to the crop type.
     * Bits of {@code defaults}: 1 = centre crop, 2 = screen width, 4 = screen height.
     */
    public static Bitmap crop(BitmapCropper bitmapCropper, Bitmap bitmap, CropType cropType, int width, int height, int defaults) {
        // The mask bits are applied before the size fallbacks below. A width or height that is
        // still zero or negative after that falls back to the source bitmap's own size.
        if ((defaults & 1) != 0) {
            cropType = CropType.CENTER;
        }
        if ((defaults & 2) != 0) {
            width = AppSettings.ScreenMetrics.getScreenWidth();
        }
        if ((defaults & 4) != 0) {
            height = AppSettings.ScreenMetrics.getScreenHeight();
        }
        if (width <= 0) {
            width = bitmap.getWidth();
        }
        if (height <= 0) {
            height = bitmap.getHeight();
        }
        // The output takes the source config when it has one, and ARGB_8888 otherwise.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        createBitmap.setHasAlpha(true);
        // The larger of the two ratios is used so the scaled image fills both sides. For example,
        // a 1000x500 source on a 1080x1920 target gives max(1.08, 3.84) = 3.84 and a 3840x1920
        // drawing area.
        float max = Math.max(((float) width) / ((float) bitmap.getWidth()), ((float) height) / ((float) bitmap.getHeight()));
        float scaledWidth = ((float) bitmap.getWidth()) * max;
        float scaledHeight = ((float) bitmap.getHeight()) * max;
        float freeWidth = ((float) width) - scaledWidth;
        float half = 2;
        // Horizontally the image is always centred. In the example, left = (1080 - 3840) / 2 =
        // -1380, so equal strips are cut from each side.
        float left = freeWidth / half;
        float top = 0.0f;
        // TOP keeps top at 0, CENTER splits the vertical overflow evenly, and BOTTOM aligns the
        // lower edges. Any other value, which can only be null, throws unless mask bit 1 replaced
        // it with CENTER.
        if (cropType != CropType.TOP) {
            if (cropType == CropType.CENTER) {
                top = (((float) height) - scaledHeight) / half;
            } else if (cropType != CropType.BOTTOM) {
                throw new NoWhenBranchMatchedException();
            } else {
                top = ((float) height) - scaledHeight;
            }
        }
        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        // Passing a null source rect draws the whole bitmap into rectF. Parts outside the canvas
        // are clipped away.
        new Canvas(createBitmap).drawBitmap(bitmap, null, rectF, null);
        return createBitmap;
    }

    /**
     * Decodes the image behind the uri, sampled down towards the requested size.
     * Bits of {@code defaults}: 2 = screen width, 4 = screen height. Returns null on failure.
     */
    /** decodeBitmap under the name WallpaperBitmapMapper calls. */
    public static Bitmap getBitmap$default(BitmapCropper bitmapCropper, Uri uri, int width, int height, int defaults) {
        // Gives the same result as decodeBitmap for the same arguments.
        return decodeBitmap(bitmapCropper, uri, width, height, defaults);
    }

    public static Bitmap decodeBitmap(BitmapCropper bitmapCropper, Uri uri, int width, int height, int defaults) {
        if ((defaults & 2) != 0) {
            width = AppSettings.ScreenMetrics.getScreenWidth();
        }
        if ((defaults & 4) != 0) {
            height = AppSettings.ScreenMetrics.getScreenHeight();
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The descriptor is closed right after the bounds pass, so the pixel decode below must
            // open its own stream.
            ParcelFileDescriptor openFileDescriptor = App.getContext().getContentResolver().openFileDescriptor(uri, "r");
            if (openFileDescriptor != null) {
                try {
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openFileDescriptor, th);
                    throw th;
                }
                CloseableKt.closeFinally(openFileDescriptor, null);
            }
            // BitmapFactory reports -1 for the size when the bounds decode fails. The method then
            // returns null without opening the stream.
            if (options.outWidth == -1 || options.outHeight == -1) {
                return null;
            }
            InputStream openInputStream = App.getContext().getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return null;
            }
            Bitmap decodeStream;
            try {
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                int sampleSize;
                // The sample size stays 1 when the image already fits. Otherwise it doubles while
                // half the image divided by it still meets both requested sides. For example,
                // 4000x3000 asked for 1000x1000 stops at 2 and decodes 2000x1500.
                if (outHeight <= height && outWidth <= width) {
                    sampleSize = 1;
                } else {
                    int halfHeight = outHeight / 2;
                    int halfWidth = outWidth / 2;
                    // Largest power of two that keeps both sides at or above the requested size
                    for (sampleSize = 1; halfHeight / sampleSize >= height && halfWidth / sampleSize >= width; sampleSize *= 2) {
                    }
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                // inJustDecodeBounds is cleared first so this call returns pixels, not just sizes.
                decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable th) {
                CloseableKt.closeFinally(openInputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(openInputStream, null);
            return decodeStream;
        } catch (Exception e) {
            return null;
        }
    }
}
