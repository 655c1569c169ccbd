/*
 * Loads a wallpaper list from a text file unpacked from the bundled raw data resource, choosing
 * the line meant for the configured server. It reads only when the server setting is active;
 * otherwise, or when no line matches, it returns an empty list.
 */
package app.search

import app.config.AppConfig
import app.common.WallpaperParser
import app.wallpaper.media.DataFileExtractor
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.Callable

object HashTagLoader : Callable<List<WallpaperModel>> {

    override fun call(): List<WallpaperModel> {
        var list: List<WallpaperModel> = ArrayList()
        if (AppConfig.settings.isActiveServer) {

            // Locale.ENGLISH keeps the uppercase form independent of the device language.
            val serverName = AppConfig.serverName.uppercase(Locale.ENGLISH)

            val extract = DataFileExtractor.extract(App.instance.resources.openRawResource(R.raw.data), "data")
            // A failed extraction or a missing file both lead to no lines, so the result stays
            // empty.
            val file = if (extract != null) File(extract, "walltopdown.d") else null
            val lines: List<String> = if (file != null && file.exists()) {
                FileInputStream(file).bufferedReader(Charsets.UTF_8).use { it.readLines() }
            } else {
                emptyList()
            }
            // A line for the current server is returned at once; prefix lines only serve as the fallback.
            for (line in lines) {
                // The prefix test runs first, so a line starting with both is only kept, and a
                // later prefix line overwrites an earlier one.
                if (line.startsWith(AppConfig.serverPrefix)) {
                    list = WallpaperParser.parse(
                        line.replace(AppConfig.serverPrefix + ":", "")
                    )
                } else if (line.startsWith(serverName)) {
                    return WallpaperParser.parse(line.replace("$serverName:", ""))
                }
            }
        }
        return list
    }
}
