package app.wallpaper.list;

public final class ErrorIgnorerThree implements m.a.w.c_2 {
    public static final ErrorIgnorerThree instance = new ErrorIgnorerThree();

    @Override
    public final void d(Object o) {
        // The error is discarded. DeleteConfirmAction uses this, so a failed delete goes
        // unreported.
        Throwable error = (Throwable) o;
    }
}
