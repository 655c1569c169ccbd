/*
 * Receives the String result of a feedback send and only places it in a labelled array for a null
 * check, doing nothing else with it.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class FeedbackSentConsumer implements Consumer {
    public static final FeedbackSentConsumer INSTANCE = new FeedbackSentConsumer();

    @Override
    public final void accept(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(new Object[]{"sendFeedback", it}, "objects");
    }
}
