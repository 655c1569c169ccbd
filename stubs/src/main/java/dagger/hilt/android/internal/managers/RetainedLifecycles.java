// Seam into hilt-android 2.35 (served): its ActivityRetainedComponentManager casts the retained
// component's lifecycle to the package-private ActivityRetainedComponentManager.Lifecycle when the
// activity is finished; this class, in the same package, makes one for the hand-written component.
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class RetainedLifecycles {
    private RetainedLifecycles() {
    }

    public static ActivityRetainedLifecycle create() {
        return new ActivityRetainedComponentManager.Lifecycle();
    }
}
