package app.ui.bindingadapter;

/**
 * The config module the app component is built with; it provides no binding of its own.
 */
public final class ConfigModule {
}
