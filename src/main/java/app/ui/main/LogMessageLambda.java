package app.ui.main;

import app.utils.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that logs the captured message and returns Unit to Kotlin callers.
 */
public final class LogMessageLambda extends Lambda implements Function0 {
    public final String message;

    public LogMessageLambda(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public Object invoke() {
        IntentUtils.log(this.message);
        return Unit.INSTANCE;
    }
}
