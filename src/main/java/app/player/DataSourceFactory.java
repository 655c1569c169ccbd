/*
 * Supplies one prebuilt raw-resource data source to the player: every createDataSource call
 * returns that same instance rather than a new one.
 */
package app.player;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class DataSourceFactory implements DataSource.Factory {
    public final RawResourceDataSource $factory;

    public DataSourceFactory(RawResourceDataSource factory) {
        super();
        $factory = factory;
    }

    @Override
    public final DataSource createDataSource() {
        RawResourceDataSource factory2 = $factory;
        return factory2;
    }
}
