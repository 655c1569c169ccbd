package app.wallpaper.list;

public final class ErrorIgnorerTwo implements m.a.w.c_2 {
    public static final ErrorIgnorerTwo instance = new ErrorIgnorerTwo();

    @Override
    public final void d(Object o) {
        // The error is discarded without logging or any state change.
        Throwable error = (Throwable) o;
    }
}
