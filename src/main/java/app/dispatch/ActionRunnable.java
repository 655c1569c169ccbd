/*
 * Adapts a no-argument function to Runnable: each run invokes the stored function and discards its
 * result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 $action;

    public ActionRunnable(Function0 action) {
        super();
        $action = action;
    }

    @Override
    public final void run() {
        Function0 tmp0 = $action;
        tmp0.invoke();
    }
}
