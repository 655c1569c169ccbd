/*
 * Resolves data binding objects for this app's layouts: given a layout resource id and an inflated
 * root view, it picks the matching binding class and constructs it. The static layoutIds table
 * turns a resource id into an index from 1 to 32. getDataBinder switches on that index and checks
 * the root view's tag before constructing. getLayoutId goes the other way, using LayoutTags to
 * turn a tag string back into a resource id. collectDependencies supplies two further mappers for
 * layouts this class answers null for. All tables are static, filled once at class load, then only
 * read here.
 */
package com.hd.hdvideo.wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.PreviewBindingImpl;
import app.ui.binding.WallpaperDetailBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.WallpaperListBinding;
import app.ui.binding.MainFragmentBindingImpl;
import app.ui.binding.MainTabBindingImpl;
import app.ui.binding.WallpaperSettingsBindingImpl;
import app.ui.binding.FeedbackBindingImpl;
import app.ui.binding.SearchActivityBinding;
import app.ui.binding.SettingsActivityBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.AppsListBindingImpl;
import app.ui.binding.CardsBindingImpl;
import app.ui.binding.AnimCardBinding;
import app.ui.binding.SeeAllHeaderBinding;
import app.ui.binding.ShapeImageItemBinding;
import app.ui.binding.ImageCardItemBinding;
import app.ui.binding.RecyclerFragmentBinding;
import app.ui.binding.ImageCardBindingImpl;
import app.ui.binding.MoreAppItemBindingImpl;
import app.ui.binding.MoreAppItemBinding2;
import app.ui.binding.ListItemBinding;
import app.ui.binding.TagCardBinding;
import app.ui.binding.ImageTitleCardBinding;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.VideoItemBindingImpl;
import app.ui.binding.GoogleAppsBinding;
import app.ui.binding.NativeAdViewBinding;
import app.ui.binding.AdStatusBarBinding;
import app.ui.binding.PreviewTimeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables below, so calls can come in
 * any order and give the same result for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its internal binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(32);

    static {
        // Indices run 1 to 32 with no gaps and no repeats, one per layout. 0 is never assigned,
        // which matters because SparseIntArray.get returns 0 for a missing key, and getDataBinder
        // treats 0 as a layout this mapper does not handle. The capacity of 32 matches the entry
        // count, so the array does not grow while this block runs.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_collection, 2);
        layoutIds.put(R.layout.fragment_detail, 3);
        layoutIds.put(R.layout.fragment_editor, 4);
        layoutIds.put(R.layout.fragment_home, 5);
        layoutIds.put(R.layout.fragment_list_wallpaper, 6);
        layoutIds.put(R.layout.fragment_main, 7);
        layoutIds.put(R.layout.fragment_personalization, 8);
        layoutIds.put(R.layout.fragment_playlist, 9);
        layoutIds.put(R.layout.fragment_request, 10);
        layoutIds.put(R.layout.fragment_search, 11);
        layoutIds.put(R.layout.fragment_settings, 12);
        layoutIds.put(R.layout.fragment_splash, 13);
        layoutIds.put(R.layout.fragment_suggested_app, 14);
        layoutIds.put(R.layout.item_collection_home_fragment, 15);
        layoutIds.put(R.layout.item_collection_row_image, 16);
        layoutIds.put(R.layout.item_collection_view, 17);
        layoutIds.put(R.layout.item_color_collection_fragment, 18);
        layoutIds.put(R.layout.item_four_images_home_fragment, 19);
        layoutIds.put(R.layout.item_horizontal_scroll_images_collection, 20);
        layoutIds.put(R.layout.item_main_recycler_view, 21);
        layoutIds.put(R.layout.item_more_app, 22);
        layoutIds.put(R.layout.item_more_app_dialog, 23);
        layoutIds.put(R.layout.item_recycler_view_search_fragment, 24);
        layoutIds.put(R.layout.item_search_suggestion_tag, 25);
        layoutIds.put(R.layout.item_search_theme_suggestion, 26);
        layoutIds.put(R.layout.item_suggest_search, 27);
        layoutIds.put(R.layout.item_view_pager_details, 28);
        layoutIds.put(R.layout.layout_preview, 29);
        layoutIds.put(R.layout.native_ad_unified, 30);
        layoutIds.put(R.layout.native_ad_unified_detail, 31);
        // Adding a layout needs an entry here, a matching case in getDataBinder and a tag in
        // LayoutTags. If the three disagree, a known id falls through the switch to the null
        // return, or the tag check throws.
        layoutIds.put(R.layout.preview_layout_lock_screen, 32);
    }

    /**
     * Supplies mappers from library modules. The data binding framework asks them for any layout
     * id that this mapper answers null for, so bindings declared in those modules resolve through
     * the same entry point.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added; a fresh list and fresh mapper instances are
        // built on each call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // Mapper of the androidx data binding base adapters library.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.tp.inappbilling package, which resolves that module's own layouts
        // rather than this class.
        arrayList.add(new com.tp.inappbilling.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a single inflated root view. An id absent from layoutIds yields null,
     * so the framework can try the dependency mappers. An id that is present ends in either a new
     * binding or an exception, since each of the 32 stored indices has a case that returns or
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id from another module was never put into layoutIds, so it reads as 0 here
        // and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts. A null tag there is an error rather than a
            // null result, so the caller sees the mismatch instead of a silently missing binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the expected string for its layout before
            // constructing, so a view inflated from a different layout but passed under this id is
            // rejected. For example, fragment_home maps to index 5, and its root must carry
            // "layout/fragment_home_0" to get a MainActivityBinding. A root tagged
            // "layout/fragment_main_0" passed under that same id throws IllegalArgumentException
            // naming fragment_home.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the comparison and reaches the throw, instead of causing a
                    // ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainLayoutBindingImpl(component, view);
                    }
                    // The message embeds the received tag, so a mismatch shows which layout the
                    // view actually came from.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_collection_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_detail_0".equals(tag)) {
                        return new PreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_editor_0".equals(tag)) {
                        return new WallpaperDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_list_wallpaper_0".equals(tag)) {
                        return new WallpaperListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_wallpaper is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_personalization_0".equals(tag)) {
                        return new MainTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_playlist_0".equals(tag)) {
                        return new WallpaperSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_request_0".equals(tag)) {
                        return new FeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_suggested_app_0".equals(tag)) {
                        return new AppsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_suggested_app is invalid. Received: " + tag);
                case 15:
                    if ("layout/item_collection_home_fragment_0".equals(tag)) {
                        return new CardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_home_fragment is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_collection_row_image_0".equals(tag)) {
                        return new AnimCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_row_image is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_collection_view_0".equals(tag)) {
                        return new SeeAllHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_collection_view is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_color_collection_fragment_0".equals(tag)) {
                        return new ShapeImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_collection_fragment is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_four_images_home_fragment_0".equals(tag)) {
                        return new ImageCardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_four_images_home_fragment is invalid. Received: " + tag);
                case 20:
                    if ("layout/item_horizontal_scroll_images_collection_0".equals(tag)) {
                        return new RecyclerFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_horizontal_scroll_images_collection is invalid. Received: " + tag);
                case 21:
                    if ("layout/item_main_recycler_view_0".equals(tag)) {
                        return new ImageCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_recycler_view is invalid. Received: " + tag);
                // Matching is exact string equality. The tag "layout/item_more_app_dialog_0" never
                // satisfies this case's check even though it begins with the same characters; it
                // resolves only through index 23.
                case 22:
                    if ("layout/item_more_app_0".equals(tag)) {
                        return new MoreAppItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_app is invalid. Received: " + tag);
                case 23:
                    if ("layout/item_more_app_dialog_0".equals(tag)) {
                        return new MoreAppItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_app_dialog is invalid. Received: " + tag);
                case 24:
                    if ("layout/item_recycler_view_search_fragment_0".equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recycler_view_search_fragment is invalid. Received: " + tag);
                case 25:
                    if ("layout/item_search_suggestion_tag_0".equals(tag)) {
                        return new TagCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_suggestion_tag is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_search_theme_suggestion_0".equals(tag)) {
                        return new ImageTitleCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_theme_suggestion is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_suggest_search_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggest_search is invalid. Received: " + tag);
                case 28:
                    if ("layout/item_view_pager_details_0".equals(tag)) {
                        return new VideoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_pager_details is invalid. Received: " + tag);
                case 29:
                    if ("layout/layout_preview_0".equals(tag)) {
                        return new GoogleAppsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_preview is invalid. Received: " + tag);
                // The two native ad layouts are separate entries, with indices 30 and 31 and
                // distinct tags. A view from one passed under the other's id throws here rather
                // than being bound with the wrong class.
                case 30:
                    if ("layout/native_ad_unified_0".equals(tag)) {
                        return new NativeAdViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_unified is invalid. Received: " + tag);
                case 31:
                    if ("layout/native_ad_unified_detail_0".equals(tag)) {
                        return new AdStatusBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_unified_detail is invalid. Received: " + tag);
                // Index 32 is the highest stored in layoutIds. Every stored index from 1 to 32 has
                // a case, so no stored index leaves the switch without returning or throwing.
                case 32:
                    if ("layout/preview_layout_lock_screen_0".equals(tag)) {
                        return new PreviewTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_layout_lock_screen is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in layoutIds.
        return null;
    }

    /**
     * Variant for a layout whose root inflates to several views. It only validates: for a known
     * layout, the first view must carry a tag, otherwise it throws RuntimeException. In every
     * other case, including a null or empty array, it returns null and constructs no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The && chain short-circuits, so views[0] is read only after the array is known to be
        // non-null and non-empty, and its tag is read only for ids in layoutIds. The tags of later
        // views are never checked.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id. For example,
     * "layout/fragment_splash_0" gives R.layout.fragment_splash, while a null or unlisted tag
     * gives 0, the same value layoutIds uses for an unknown layout.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag returns 0 without touching the map. The lookup result is assigned inside the
        // condition so the map is read only once, and a missing key also leads to 0.
        if (tag == null || (layoutId = LayoutTags.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored Integer. Every value put into the map comes from Integer.valueOf, so
        // none is null and this cannot throw.
        return layoutId.intValue();
    }

    // Maps each layout tag to its layout resource id.
    public static class LayoutTags {
        /**
         * Sized for the 32 tags put below. The keys are exactly the strings compared in
         * getDataBinder, and the values are resource ids rather than the 1 to 32 indices used by
         * layoutIds.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(32);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same form the switch
            // compares the root view's tag against. The map is filled once when LayoutTags is
            // first used; this class only reads it after that.
            tagToLayoutId.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            tagToLayoutId.put("layout/fragment_collection_0", Integer.valueOf(R.layout.fragment_collection));
            tagToLayoutId.put("layout/fragment_detail_0", Integer.valueOf(R.layout.fragment_detail));
            tagToLayoutId.put("layout/fragment_editor_0", Integer.valueOf(R.layout.fragment_editor));
            tagToLayoutId.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            tagToLayoutId.put("layout/fragment_list_wallpaper_0", Integer.valueOf(R.layout.fragment_list_wallpaper));
            tagToLayoutId.put("layout/fragment_main_0", Integer.valueOf(R.layout.fragment_main));
            tagToLayoutId.put("layout/fragment_personalization_0", Integer.valueOf(R.layout.fragment_personalization));
            tagToLayoutId.put("layout/fragment_playlist_0", Integer.valueOf(R.layout.fragment_playlist));
            tagToLayoutId.put("layout/fragment_request_0", Integer.valueOf(R.layout.fragment_request));
            tagToLayoutId.put("layout/fragment_search_0", Integer.valueOf(R.layout.fragment_search));
            tagToLayoutId.put("layout/fragment_settings_0", Integer.valueOf(R.layout.fragment_settings));
            tagToLayoutId.put("layout/fragment_splash_0", Integer.valueOf(R.layout.fragment_splash));
            tagToLayoutId.put("layout/fragment_suggested_app_0", Integer.valueOf(R.layout.fragment_suggested_app));
            tagToLayoutId.put("layout/item_collection_home_fragment_0", Integer.valueOf(R.layout.item_collection_home_fragment));
            tagToLayoutId.put("layout/item_collection_row_image_0", Integer.valueOf(R.layout.item_collection_row_image));
            tagToLayoutId.put("layout/item_collection_view_0", Integer.valueOf(R.layout.item_collection_view));
            tagToLayoutId.put("layout/item_color_collection_fragment_0", Integer.valueOf(R.layout.item_color_collection_fragment));
            tagToLayoutId.put("layout/item_four_images_home_fragment_0", Integer.valueOf(R.layout.item_four_images_home_fragment));
            tagToLayoutId.put("layout/item_horizontal_scroll_images_collection_0", Integer.valueOf(R.layout.item_horizontal_scroll_images_collection));
            tagToLayoutId.put("layout/item_main_recycler_view_0", Integer.valueOf(R.layout.item_main_recycler_view));
            tagToLayoutId.put("layout/item_more_app_0", Integer.valueOf(R.layout.item_more_app));
            tagToLayoutId.put("layout/item_more_app_dialog_0", Integer.valueOf(R.layout.item_more_app_dialog));
            tagToLayoutId.put("layout/item_recycler_view_search_fragment_0", Integer.valueOf(R.layout.item_recycler_view_search_fragment));
            tagToLayoutId.put("layout/item_search_suggestion_tag_0", Integer.valueOf(R.layout.item_search_suggestion_tag));
            tagToLayoutId.put("layout/item_search_theme_suggestion_0", Integer.valueOf(R.layout.item_search_theme_suggestion));
            tagToLayoutId.put("layout/item_suggest_search_0", Integer.valueOf(R.layout.item_suggest_search));
            tagToLayoutId.put("layout/item_view_pager_details_0", Integer.valueOf(R.layout.item_view_pager_details));
            tagToLayoutId.put("layout/layout_preview_0", Integer.valueOf(R.layout.layout_preview));
            tagToLayoutId.put("layout/native_ad_unified_0", Integer.valueOf(R.layout.native_ad_unified));
            tagToLayoutId.put("layout/native_ad_unified_detail_0", Integer.valueOf(R.layout.native_ad_unified_detail));
            // This last entry corresponds to index 32 in layoutIds. Both tables list the layouts
            // in the same order, so comparing them line by line shows a missing or extra entry.
            tagToLayoutId.put("layout/preview_layout_lock_screen_0", Integer.valueOf(R.layout.preview_layout_lock_screen));
        }
    }
}
