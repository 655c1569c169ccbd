package app.wallpaper.engine;

import android.net.Uri;

import b.h.b.b.l1.j_2;
import b.h.b.b.l1.l_2;

import com.hd.hdvideo.wallpaper.App;

public final class UriDataSourceFactory implements j_2.a {
    public final Uri uri;

    public UriDataSourceFactory(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final j_2 a() throws b.h.b.b.l1.g.a {
        Uri uri = this.uri;
        c.w.c.j_2.e(uri, "$uri");
        b.h.b.b.l1.g dataSource = new b.h.b.b.l1.g(App.getContext());
        dataSource.b(new l_2(uri, 0L, 0L, -1L, null, 0));
        return dataSource;
    }
}
