/*
 * Builds a new ContentDataSource, which reads content URIs, on every createDataSource call, using
 * the context of the held view group.
 */
package app.player;

import android.view.ViewGroup;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;

public final class ViewPlayerFactory implements DataSource.Factory {
    public final ViewGroup $view;

    public ViewPlayerFactory(ViewGroup view) {
        super();
        $view = view;
    }

    @Override
    public final DataSource createDataSource() {
        ViewGroup view2 = $view;
        return new ContentDataSource(view2.getContext());
    }
}
