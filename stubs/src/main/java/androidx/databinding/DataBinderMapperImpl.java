/*
 * Stand-in for the merged mapper the data-binding build step generates (androidx.databinding.DataBinderMapperImpl),
 * written by hand as no such step runs here: the billing module's mapper and the app's mapper, which brings in
 * the baseAdapters and billing module mappers as its dependencies. The app's is added by name: it is loaded on
 * the first lookup that the others don't answer.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tp.inappbilling.DataBinderMapperImpl());
        addMapper("com.hd.hdvideo.wallpaper.DataBinderMapperImpl");
    }
}
