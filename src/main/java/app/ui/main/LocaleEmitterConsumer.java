/*
 * Error handler that still completes a Single: it ignores the Throwable and picks a language from
 * the device locale and AppConfig.supportedLanguages. That choice is passed to the emitter as a
 * success.
 */
package app.ui.main;

import app.config.AppConfig;
import java.util.Iterator;
import java.util.Locale;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class LocaleEmitterConsumer implements Consumer {
    public final SingleEmitter emitter;

    public LocaleEmitterConsumer(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) {
        SingleEmitter emitter = this.emitter;
        Throwable error = (Throwable) o;
        String language = Locale.getDefault().getLanguage();
        Locale locale = Locale.ENGLISH;
        // Lower-casing with Locale.ENGLISH gives the same result whatever the device locale is.
        String deviceLanguage = language.toLowerCase(locale);
        // Emits the supported entry that starts with the device language, without that prefix,
        // or the default language when none matches
        Iterator<String> iterator = AppConfig.supportedLanguages.iterator();
        String result;
        while (true) {
            if (!iterator.hasNext()) {
                result = AppConfig.defaultLanguage;
                break;
            }
            String candidate = iterator.next();
            // The match is case-sensitive and the first match in list order wins. Example: device
            // language "pt" with entry "pt_BR" gives "BR", while an entry "pt" has no "pt_" to
            // strip and gives "pt".
            if (StringsKt.startsWith(candidate, deviceLanguage, false)) {
                result = StringsKt.replace(candidate, deviceLanguage + "_", "", false);
                break;
            }
        }
        // The Single ends with a value even though this consumer was handed an error.
        emitter.onSuccess(result);
    }
}
