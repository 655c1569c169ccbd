package app.wallpaper.list;

public final class ErrorIgnorer implements m.a.w.c_2 {
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    /**
     * The error is dropped: nothing is logged, shown or reset.
     */
    @Override
    public final void d(Object o) {
        Throwable error = (Throwable) o;
    }
}
