package app.ui.main;

import c.w.c.j_2;
import io.reactivex.functions.Consumer;

/**
 * Shared handler that only passes the result string with a fixed label.
 */
public final class FeedbackSentConsumer implements Consumer {
    public static final FeedbackSentConsumer INSTANCE = new FeedbackSentConsumer();

    @Override
    public final void accept(Object obj) {
        String it = (String) obj;
        j_2.e(new Object[]{"sendFeedback", it}, "objects");
    }
}
