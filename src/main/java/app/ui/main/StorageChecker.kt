package app.ui.main

import app.config.AppConfig
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

/**
 * Times a test download from every configured video storage and remembers the fastest one.
 */
internal class StorageChecker(private val viewModel: MainViewModel) : Callable<Unit?> {
  /**
   * A storage saved by an earlier run is applied first, so it is in use while the probes below
   * run.
   */
  override fun call() {
    val savedBestStorage =
      viewModel.localStorage.getString("key_video_best_storage")
    if (!savedBestStorage.isNullOrEmpty()) {
      AppPreferences.videoStorage = savedBestStorage
    }
    var bestStorage = ""
    var bestStorageTmp = ""
    // Only probes that finish in 1 to 99,999 ms can win; a strict "less than" keeps the earlier
    // storage on a tie.
    var bestTime = 100000L
    val listStorage =
      AppConfig.config.checkVideoStorage.split(",")
    for (storage in listStorage) {
      val sampleUrl = "$storage/video7storage/check.txt"
      var inputStream: InputStream? = null
      var urlConnection: HttpURLConnection? = null
      var timeToConnectToServer: Long
      var timeToGetFile: Long
      try {
        timeToConnectToServer = System.currentTimeMillis()
        val url = URL(sampleUrl)
        urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.readTimeout = 1_000
        urlConnection.connectTimeout = 2_000
        // The timing stops once the stream opens; no body is read.
        inputStream = urlConnection.inputStream
        timeToGetFile = System.currentTimeMillis() - timeToConnectToServer
      } catch (ex: Exception) {
        // An unreachable storage is never chosen
        timeToGetFile = -1
      } finally {
        try {
          inputStream?.close()
          urlConnection?.disconnect()
        } catch (ex: Exception) {
        }
      }
      if (timeToGetFile in 1..bestTime - 1) {
        // This keeps the leader that was just beaten, which is not always the second fastest
        // overall.
        bestStorageTmp = bestStorage
        bestStorage = storage
        bestTime = timeToGetFile
      }
    }
    if (bestStorage.isNotEmpty()) {
      val currentBestStorageTmp =viewModel.localStorage.getString(
        "key_video_best_storage_tmp")
      bestStorage = "$bestStorage/video7storage/"
      bestStorageTmp = if (bestStorageTmp.isEmpty()) bestStorage else "$bestStorageTmp/video7storage/"
      // The fastest storage is used unless it is a "spaces" one, then the runner-up, if any, is used
      if (!bestStorage.contains("spaces")) {
        bestStorageTmp = bestStorage
      }
      // A storage is saved as the best one only after it wins twice in a row
      if (currentBestStorageTmp == bestStorageTmp) {
        // Otherwise the candidate is stored, to be confirmed by the next run.
        viewModel.localStorage.putString("key_video_best_storage",
          bestStorageTmp)
      } else {
        viewModel.localStorage.putString(
          "key_video_best_storage_tmp", bestStorageTmp)
      }
      // The choice applies now, whether or not it was saved as the best one.
      AppPreferences.videoStorage = bestStorageTmp
      viewModel.localStorage.remove(bestStorage)
    }
    // Callable<Unit?> needs an explicit value.
    return Unit
  }
}
