/*
 * Hilt's activity component manager gets its activity builder here through
 * activityComponentBuilder, which forwards to the abstract createActivityBuilder. The
 * retained-lifecycle entry point hands out the lifecycle field.
 */
package app.base;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.RetainedLifecycles;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component kept across an activity's configuration changes; builds the activity component.
 */
public abstract class BaseFragmentComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Created once with the component and returned on every getActivityRetainedLifecycle call, so
     * all callers share one lifecycle per retained component.
     */
    public final ActivityRetainedLifecycle lifecycle = RetainedLifecycles.create();

    public abstract ActivityComponentBuilder createActivityBuilder();

    /**
     * Forwards to createActivityBuilder, so a subclass supplies only that method.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return createActivityBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
