package app.wallpaper.engine;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import com.hd.hdvideo.wallpaper.App;

import kotlin.jvm.internal.Intrinsics;

public final class UriDataSourceFactory implements DataSource.Factory {
    public final Uri uri;

    public UriDataSourceFactory(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final DataSource createDataSource() {
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        // The player opens the source itself with its own DataSpec for this uri.
        ContentDataSource dataSource = new ContentDataSource(App.getContext());
        return dataSource;
    }
}
