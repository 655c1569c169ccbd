package app.wallpaper.media

import android.net.Uri
import com.hd.hdvideo.wallpaper.App
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Files of the app: downloaded wallpapers and videos in the cache directory, saved copies of
 * downloads, the live-wallpaper video, and the bundled data archive.
 */
object DataFileExtractor {

    @JvmField
    val AppInitializer: DataFileExtractor = this

    const val copyBufferSize: Int = 8 * 1024

    /** Folder of the video the live wallpaper plays. */
    @JvmField
    val cacheDirLazy: Lazy<File> = lazy { File(App.getContext().filesDir, "video").apply { mkdirs() } }

    private val downloadDir: File
        get() = File(App.getContext().filesDir, "download").apply { mkdirs() }

    /** The last path segment of the url, without its query. */
    fun fileNameFor(url: String): String = Uri.parse(url).lastPathSegment ?: url.substringAfterLast('/')

    fun fileNameFromUrl(url: String): String = fileNameFor(url)

    fun getFileNameFromURL(url: String): String = fileNameFor(url)

    /** A file of that name in the cache directory (it may not exist yet). */
    fun getCacheFile(name: String): File = File(App.getContext().cacheDir, name)

    fun getFile(name: String): File = getCacheFile(name)

    /** Writes the body into the cache directory under the given name. */
    fun writeToFile(body: ResponseBody, name: String): File {
        val file = getCacheFile(name)
        try {
            body.byteStream().use { input ->
                file.outputStream().use { input.copyTo(it, copyBufferSize) }
            }
        } catch (e: Exception) {
            // A partial file would pass the callers' exists checks as a finished download.
            file.delete()
            throw e
        }
        return file
    }

    fun writeResponseBody(body: ResponseBody, name: String): File = writeToFile(body, name)

    /** Keeps a copy of a downloaded file among the user's downloads. */
    fun save(file: File, url: String): File {
        val target = File(downloadDir, fileNameFor(url))
        if (file.path != target.path) {
            file.copyTo(target, true, copyBufferSize)
        }
        return target
    }

    fun recordDownload(file: File, url: String): File = save(file, url)

    /** Copies the file or content uri into the live-wallpaper folder; null when it can't be read. */
    fun extractFile(uri: String): File? = try {
        val parsed = Uri.parse(uri)
        val input: InputStream? = if (parsed.scheme == null || parsed.scheme == "file") {
            File(parsed.path ?: uri).takeIf { it.exists() }?.inputStream()
        } else {
            App.getContext().contentResolver.openInputStream(parsed)
        }
        input?.use {
            val file = File(cacheDirLazy.value, System.currentTimeMillis().toString() + "_" + fileNameFor(uri))
            file.outputStream().use { out -> it.copyTo(out, copyBufferSize) }
            file
        }
    } catch (e: Exception) {
        null
    }

    fun resolveFile(url: String): File? = extractFile(url)

    /** Unzips the archive into a folder of that name in the app's files; null on failure. */
    fun extract(input: InputStream, name: String): File? = try {
        val dir = File(App.getContext().filesDir, name).apply { mkdirs() }
        ZipInputStream(input).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(dir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it, copyBufferSize) }
                }
                entry = zip.nextEntry
            }
        }
        dir
    } catch (e: Exception) {
        null
    }

    /** Deletes the downloaded files kept in the cache directory. */
    fun clearData() {
        App.getContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
