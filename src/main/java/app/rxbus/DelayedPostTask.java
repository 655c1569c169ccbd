/*
 * Timer task that pushes its stored object into the shared RxBus subject when the timer thread
 * runs it.
 */
package app.rxbus;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {

    public final Object data;

    public DelayedPostTask(Object data) {
        this.data = data;
    }

    @Override
    public void run() {
        RxBus.INSTANCE.getSubject().onNext(this.data);
    }
}
