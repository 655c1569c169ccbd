package app.image.util;

import com.bumptech.glide.load.model.Headers;

public final class AppConstants {
    /** Headers of every image request made through a GlideUrl. */
    public static final Headers GLIDE_HEADERS = Headers.DEFAULT;

    /** Upper-case hexadecimal digits, indexed by nibble. */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
}
