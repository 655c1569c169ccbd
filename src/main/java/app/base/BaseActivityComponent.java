/*
 * Hilt's fragment component manager reaches this activity component through
 * fragmentComponentBuilder, and each call hands back a new builder from createFragmentBuilder.
 */
package app.base;

import app.ui.main.MainActivityCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-activity component: injects MainActivity, gives the activity's view-model factory and
 * builds the fragment components.
 */
public abstract class BaseActivityComponent implements ActivityComponent, GeneratedComponent,
        MainActivityCallback, ViewModelFactoryEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public abstract FragmentComponentBuilder createFragmentBuilder();

    /**
     * Delegates to createFragmentBuilder, so a subclass supplies only that one method and the
     * Hilt-facing name stays fixed.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return createFragmentBuilder();
    }
}
