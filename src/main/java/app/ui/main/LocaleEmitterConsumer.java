package app.ui.main;

import app.config.AppConfig;
import java.util.Iterator;
import java.util.Locale;
import m.a.w.c_2;

/**
 * Runs on an error, which is ignored. A language is emitted instead.
 */
public final class LocaleEmitterConsumer implements c_2 {
    public final m.a.p_2 emitter;

    public LocaleEmitterConsumer(m.a.p_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void d(Object o) {
        m.a.p_2 emitter = this.emitter;
        Throwable error = (Throwable) o;
        String language = Locale.getDefault().getLanguage();
        Locale locale = Locale.ENGLISH;
        // Lowercased with Locale.ENGLISH, so the device locale's own casing rules do not change
        // the match.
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
            // The first matching entry in list order wins, so entry order decides between several
            // entries for one language.
            if (c.b0.g.w(candidate, deviceLanguage, false, 2)) {
                result = c.b0.g.s(candidate, deviceLanguage + "_", "", false, 4);
                break;
            }
        }
        ((m.a.x.e.e.a.a_2) emitter).b(result);
    }
}
