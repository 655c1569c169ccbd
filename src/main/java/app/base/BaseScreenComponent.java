/*
 * Hilt's service and activity-retained managers take their component builders from this app-level
 * component. The App is injected through inject, and every member is abstract, so a subclass
 * provides all of them.
 */
package app.base;

import com.hd.hdvideo.wallpaper.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app-wide component: injects the App and builds the per-activity and per-service components
 * the Hilt managers ask for.
 */
public abstract class BaseScreenComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Takes the App instance to fill its injected members; the subclass does the work.
     */
    public abstract void inject(App app);

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
