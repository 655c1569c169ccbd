package app.wallpaper.list;

public final class ErrorIgnorerFour implements m.a.w.c_2 {
    public static final ErrorIgnorerFour instance = new ErrorIgnorerFour();

    @Override
    public final void d(Object o) {
        // The error is discarded without logging or any state change.
        Throwable error = (Throwable) o;
    }
}
