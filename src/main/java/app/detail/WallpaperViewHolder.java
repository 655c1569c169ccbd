package app.detail;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemHolder;

public class WallpaperViewHolder extends ItemHolder {

    /**
     * Each holder gets its own instance, so clear() on one holder never reaches another.
     */
    public m.a.u.b_2 disposables = new m.a.u.b_2();

    public WallpaperViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.z);
        c.w.c.j_2.e(viewDataBinding, "binding");
        c.w.c.j_2.d(viewDataBinding.z, "binding.root");
    }

    public void clear() {
        this.disposables.d();
    }
}
