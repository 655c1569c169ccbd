/*
 * Shared no-argument callback that reports the DeniedPermission analytics event through
 * EventReporter on each call and returns Unit, so it fits any slot that expects a Kotlin
 * Function0.
 */
package app.ui.main;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.PermissionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeniedPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DeniedPermissionAction INSTANCE = new DeniedPermissionAction();

    public DeniedPermissionAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        EventReporter.Analytics.trackEvent(PermissionEvent.DeniedPermission);
        return Unit.INSTANCE;
    }
}
