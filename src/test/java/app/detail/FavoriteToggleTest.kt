/*
 * Builds DetailViewModel over an in-memory Room database, a Retrofit RemoteApi and
 * PreferenceStorage. It then runs FavoriteUpdateFunction on one wallpaper twice and reads back the
 * stored favourite flag after each write. Each result is cast to an RxJava Completable and
 * awaited, so the write is finished before the row is read.
 */
package app.detail

import androidx.room.Room
import app.cache.preferences.PreferenceStorage
import app.network.RemoteApi
import app.ui.bindingadapter.buildRetrofit
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import io.reactivex.Completable
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The detail screen's heart writes the favourite flag: a new row first, then an update of it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteToggleTest {

    @Test
    fun favouriteToggleWritesTheRow() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the test read rows directly on its own thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = buildRetrofit(OkHttpClient()).create(RemoteApi::class.java)
        val viewModel = DetailViewModel(api, db, PreferenceStorage(context, "config"))
        val write = FavoriteUpdateFunction(viewModel)
        // No w01 row exists yet, so the first write has to create it and the second has to change
        // that same row.
        val wallpaper = WallpaperModel(id = "w01", url = "w01.png", contentType = "image")

        wallpaper.isFavorite = true
        (write.apply(wallpaper) as Completable).blockingAwait()
        assertTrue(db.wallpaper().findWallpaperById("w01").isFavorite)

        wallpaper.isFavorite = false
        (write.apply(wallpaper) as Completable).blockingAwait()
        assertFalse(db.wallpaper().findWallpaperById("w01").isFavorite)
        // Closes the in-memory database so that each run starts with an empty one.
        db.close()
    }
}
