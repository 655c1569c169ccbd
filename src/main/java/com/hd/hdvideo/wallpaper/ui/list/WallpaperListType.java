/*
 * Captures the generic type List<? extends WallpaperModel> at runtime so Gson can parse a JSON
 * array into wallpaper models.
 */
package com.hd.hdvideo.wallpaper.ui.list;

import com.google.gson.reflect.TypeToken;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.List;

public final class WallpaperListType extends TypeToken<List<? extends WallpaperModel>> {
}
