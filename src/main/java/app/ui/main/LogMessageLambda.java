package app.ui.main;

import app.util.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that opens the store page of the captured package and returns Unit to
 * Kotlin callers.
 */
public final class LogMessageLambda extends Lambda implements Function0 {
    public final String message;

    public LogMessageLambda(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public Object invoke() {
        IntentUtils.openStore(this.message);
        return Unit.INSTANCE;
    }
}
