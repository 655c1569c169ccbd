package app.image.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {

    /** Reads a declared field of the object, or returns null if it cannot be read. */
    public static final <T> T getFieldValue(Object obj, String str) {
        T t = null;
        if (obj == null) {
            return null;
        }
        try {
            // Only fields declared on the runtime class itself are found, not inherited ones.
            Field declaredField = obj.getClass().getDeclaredField(str);
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            Object obj2 = declaredField.get(obj);
            if (obj2 != null) {
                // The cast is unchecked, so a wrong T fails only where the caller uses the value.
                t = (T) obj2;
            }
            return t;
        } catch (Exception e) {
            return null;
        }
    }
}
