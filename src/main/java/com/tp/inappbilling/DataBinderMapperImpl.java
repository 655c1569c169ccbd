/*
 * Maps the three in-app billing layouts to their binding classes and back. The static layoutIds
 * table turns a layout resource id into an index from 1 to 3. getDataBinder switches on that index
 * and builds a binding only when the view's tag equals the tag that layout carries. getLayoutId
 * goes the other way, from a tag to a resource id, through LayoutTags. collectDependencies adds
 * the base adapters mapper, so ids and layouts not handled here can be resolved by that mapper.
 */
package com.tp.inappbilling;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdDialogBindingImpl;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.PremiumPlansBindingImpl;

import com.hd.hdvideo.wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the in-app billing screens: the plans activity, the purchase dialog and
 * the confirm dialog, in the same form as the app's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means "not
     * one of these layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.activity_iap, 1);
        layoutIds.put(R.layout.dialog_confirm_iap, 2);
        layoutIds.put(R.layout.dialog_purchase_vip, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dialog_confirm_iap gives 2, while any other layout id gives 0 and
        // falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag string its layout carries ("layout/<name>_0"). A
            // wrong tag throws instead of returning null, so a view inflated from a different
            // layout is never bound as this one.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_iap_0".equals(tag)) {
                        return new PremiumPlansBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_confirm_iap_0".equals(tag)) {
                        return new ConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_iap is invalid. Received: " + tag);
                case 3:
                    if ("layout/dialog_purchase_vip_0".equals(tag)) {
                        return new AdDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_purchase_vip is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never builds a binding. For a known layout it only requires a tag on
        // the first view, and otherwise it returns null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag or a tag missing from LayoutTags gives 0, the same "unknown" value that
        // layoutIds uses.
        if (tag == null || (layoutId = LayoutTags.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * The keys here must match the tag strings tested in getDataBinder, or getLayoutId and
     * getDataBinder disagree about a layout.
     */
    public static class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(3);

        static {
            tagToLayoutId.put("layout/activity_iap_0", Integer.valueOf(R.layout.activity_iap));
            tagToLayoutId.put("layout/dialog_confirm_iap_0", Integer.valueOf(R.layout.dialog_confirm_iap));
            tagToLayoutId.put("layout/dialog_purchase_vip_0", Integer.valueOf(R.layout.dialog_purchase_vip));
        }
    }
}
