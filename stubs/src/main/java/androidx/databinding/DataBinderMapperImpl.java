/*
 * Stand-in for the merged mapper the data-binding build step generates (androidx.databinding.DataBinderMapperImpl),
 * written by hand as no such step runs here: the app's mapper, which brings in the baseAdapters and billing
 * module mappers as its dependencies. Added by name: it is loaded on the first lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.hd.hdvideo.wallpaper.DataBinderMapperImpl");
    }
}
