package app.wallpaper.engine;

import app.wallpaper.analytics.Engine4Event;
import app.wallpaper.analytics.EventReporter;

import b.h.b.b.a0;
import b.h.b.b.h1.z;
import b.h.b.b.j1.h_2;
import b.h.b.b.m0;
import b.h.b.b.o0;
import b.h.b.b.p0;
import b.h.b.b.w0;

import c.w.c.j_2;

/**
 * Every callback except k passes its arguments unchanged to o0. Only player errors get handling of
 * their own here.
 */
public final class PlayerEventListener implements p0.a {
    public final VideoEngine engine;

    public PlayerEventListener(VideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void C(m0 metadata) {
        o0.c(this, metadata);
    }

    @Override
    public void D(boolean isLoading) {
        o0.a(this, isLoading);
    }

    @Override
    public void a() {
        o0.i(this);
    }

    @Override
    public void e(int state) {
        o0.d(this, state);
    }

    @Override
    public void f(boolean isLooping) {
        o0.b(this, isLooping);
    }

    @Override
    public void g(int repeatMode) {
        o0.g(this, repeatMode);
    }

    /**
     * Clearing lastPlayedPath makes the next visible event rebuild the media source instead of
     * only resuming. The error is also reported to analytics.
     */
    @Override
    public void k(a0 error) {
        j_2.e(error, "error");
        j_2.e(new Object[]{"onPlayerError", error.toString()}, "objects");
        VideoEngine videoEngine = this.engine;
        videoEngine.lastPlayedPath = null;
        EventReporter.analytics.trackEvent(Engine4Event.VideoEngineError);
    }

    @Override
    public void l(w0 timeline, int reason) {
        o0.k(this, timeline, reason);
    }

    @Override
    public void p(boolean b) {
        o0.j(this, b);
    }

    @Override
    public void s(boolean playWhenReady, int state) {
        o0.f(this, playWhenReady, state);
    }

    @Override
    public void t(w0 timeline, Object manifest, int reason) {
        o0.l(this, timeline, manifest, reason);
    }

    @Override
    public void u(int mode) {
        o0.h(this, mode);
    }

    @Override
    public void z(z trackGroups, h_2 trackSelections) {
        o0.m(this, trackGroups, trackSelections);
    }
}
