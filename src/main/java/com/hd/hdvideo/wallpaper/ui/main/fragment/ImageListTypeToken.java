/*
 * Gson type token that keeps the generic type List<WallpaperModel> for parsing.
 */
package com.hd.hdvideo.wallpaper.ui.main.fragment;

import com.google.gson.reflect.TypeToken;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.List;

public final class ImageListTypeToken extends TypeToken<List<WallpaperModel>> {
}
