/*
 * Exercises the app's Room database, opened through AppComponent2's provider with
 * DatabaseMigrations, and the preference storage. The tests cover wallpaper flag updates, search
 * history upserts keyed by hashtag, hashtag ranking, the one-row-per-key response cache, and
 * migrating a hand-built version 1 file to version 4. Each test calls open to get a new database
 * and keeps it in db, so the @After method closes it. The preferences test writes through one
 * PreferenceStorage and reads through another.
 */
package app.cache.database

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.cache.database.dao.SearchHistoryUpsertMapper
import app.cache.preferences.PreferenceStorage
import app.base.AppComponent2
import app.ui.bindingadapter.ConfigModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.hd.hdvideo.wallpaper.data.db.BestHashTags
import com.hd.hdvideo.wallpaper.data.db.CacheModel
import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Room database (opened through AppComponent2's own provider) and its settings storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * This stays null in tests that never call open.
     */
    private var db: AppDatabase? = null

    /**
     * Each call builds a new component and database, so tests share no handle.
     */
    private fun open(): AppDatabase =
        AppComponent2(ApplicationContextModule(context), ConfigModule(), DatabaseMigrations()).provideAppDatabase().also { db = it }

    /** Room refuses the main (test) thread: run each call on an io thread. */
    private fun <T : Any> io(call: () -> T): T = Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun close() {
        // The null-safe call skips the close when no database was opened.
        db?.close()
    }

    @Test
    fun wallpaperFlagsGoToTheirOwnColumns() {
        val dao = open().wallpaperDao()
        // The DAO writes return Completables. subscribeOn(io) with blockingAwait runs them off the
        // test thread and waits for each one to finish.
        dao.insert(WallpaperModel(id = "a", contentType = "video"), WallpaperModel(id = "b")).subscribeOn(Schedulers.io()).blockingAwait()
        dao.setFavorite("a", true).subscribeOn(Schedulers.io()).blockingAwait()
        dao.updateHasDownloaded("b", true).subscribeOn(Schedulers.io()).blockingAwait()
        dao.updateHasShownRewardAd("b", true).subscribeOn(Schedulers.io()).blockingAwait()

        val a = io { dao.getById("a") }
        val b = io { dao.getWallpaper("b") }
        // Each setter changed only its own column: "a" is only a favourite, and "b" is only
        // downloaded and reward-shown.
        assertEquals(listOf(true, false, false), listOf(a.isFavorite, a.hasDownloaded, a.hasShownRewardAd))
        assertEquals(listOf(false, true, true), listOf(b.isFavorite, b.hasDownloaded, b.hasShownRewardAd))
        assertTrue(a.isVideo)
        // blockingFirst takes the first emission, which is the current matching rows.
        assertEquals(listOf("a"), dao.observeLikedWallpapers(true).blockingFirst().map { it.id })
        assertEquals(listOf("b"), dao.observeDownloadedWallpapers(true).blockingFirst().map { it.id })

        io { dao.deleteWallpapers(a) }
        // io requires a non-null result, so the lookup is wrapped in a list. A null element there
        // shows that the row is gone.
        assertNull(io { listOf(dao.findWallpaperById("a")) }[0])
        io { dao.deleteAll() }
        assertEquals(0, dao.observeDownloadedWallpapers(true).blockingFirst().size)
    }

    @Test
    fun searchHistoryUpsertsByHashTagAndDeletesByQuery() {
        val dao = open().searchHistoryDao()
        // The model's name is set to the hashtag, and the upsert runs through
        // SearchHistoryUpsertMapper as a Completable.
        fun save(query: String, tag: String, time: Long) {
            val model = SearchHistoryModel(query, time).apply { name = tag }
            Single.just(model).flatMapCompletable(SearchHistoryUpsertMapper(model, dao)).subscribeOn(Schedulers.io()).blockingAwait()
        }
        save("cats", "cat", 1)
        save("dogs", "dog", 2)
        save("kitten", "cat", 3) // same hashtag: the "cats" row moves to time 3
        // The rows are cats with cat at 1, dogs with dog at 2, then kitten with cat at 3. The
        // result keeps the query "cats" with time 3, so no "kitten" row is added.
        assertEquals(listOf("cats" to 3L, "dogs" to 2L), dao.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.query to it.time })
        // delete returns the number of rows removed, here one.
        assertEquals(1, io { dao.delete("dogs") })
        assertEquals(listOf("cat"), dao.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.name })
    }

    @Test
    fun hashTagHistoryRanksBestTags() {
        val dao = open().historyDao()
        // With no rows, the query returns the string "none" rather than an empty result.
        assertEquals("none", io { dao.getBestHashTags(true, 5) })
        io { dao.insert(BestHashTags("sea", true, 1, 10.0)) }
        io { dao.insert(BestHashTags("sky", true, 1, 20.0)) }
        io { dao.insert(BestHashTags("car", false, 9, 5.0)) }
        val sea = io { dao.findHashTag(true, "sea") }
        sea.count = 4
        io { dao.update(sea) }
        // Once sea's count is raised to 4, sea ranks ahead of sky, and the names are joined with
        // commas. car is listed only for the false flag.
        assertEquals("sea,sky", io { dao.getBestHashTags(true, 5) })
        assertEquals("sea", io { dao.findHashTags(true, 1) })
        assertEquals("car", io { dao.getBestHashTags(false, 5) })
    }

    @Test
    fun responseCacheKeepsOneBodyPerUrl() {
        val dao = open().cacheDao()
        // The second write to "u1" replaces the first, so findByKey returns the newer body, "new",
        // with its own fields.
        io { dao.insert(CacheModel("u1", "old", "1", "60000")) }
        io { dao.insertAll(listOf(CacheModel("u1", "new", "2", "60000"), CacheModel("u2", "x", "2", "1"))) }
        val row = io { dao.findByKey("u1") }
        assertEquals(listOf("new", "2", "60000"), listOf(row.data, row.lastUpdated, row.expired))
        io { dao.deleteAll() }
        assertEquals(0, io { dao.getAll() }.size)
    }

    @Test
    fun versionOneDatabaseMigratesToFour() {
        // The file is created under the name that open() then finds, so Room opens and migrates
        // this file instead of making a new one.
        val file = context.getDatabasePath("my_database.db").also { it.parentFile!!.mkdirs() }
        // use closes this handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `hashTag` TEXT, `categories` TEXT, "
                    + "`imgSize` TEXT, `count` TEXT, `lang` TEXT, `hasShownRewardAd` INTEGER NOT NULL, `hasDownloaded` INTEGER NOT NULL, "
                    + "`isFavorite` INTEGER NOT NULL, `isPlaylist` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `search_history` (`query` TEXT NOT NULL, `time` INTEGER NOT NULL, `hashTag` TEXT, PRIMARY KEY(`query`))")
            v1.insert("Wallpaper", null, ContentValues().apply {
                put("id", "w1"); put("name", "old"); put("hasShownRewardAd", 0); put("hasDownloaded", 1)
                put("isFavorite", 1); put("isPlaylist", 0); put("lastUpdated", 7)
            })
            v1.execSQL("INSERT INTO search_history VALUES ('sea', 5, 'ocean')")
            // Setting version 1 makes Room run the migrations from 1 up to 4 when the file is
            // opened.
            v1.version = 1
        }
        val db = open()
        val w = io { db.wallpaperDao().findWallpaperById("w1") }
        // Values from version 1 survive, and the columns added by the migrations read as 0 or
        // false.
        assertEquals(listOf("old", true, true, 0, 0, false), listOf(w.name, w.isFavorite, w.hasDownloaded, w.screenRatio, w.vipNumber, w.isTopDevices))
        // The migrated "sea" history row has id 0.
        assertEquals(listOf("sea" to 0L), db.searchHistoryDao().getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.query to it.id })
        assertEquals("none", io { db.historyDao().getBestHashTags(true, 3) })
        assertEquals(4, io { db.openHelper.readableDatabase.version })
    }

    /**
     * Two storages opened under the name "config" share the same saved values, including the int
     * array and the Long read back by type.
     */
    @Test
    fun settingsSurviveANewStorage() {
        PreferenceStorage(context, "config").apply {
            putString("email_request", "a@b.c")
            setPageNumberWall(3)
            isLiveWallEnabled = false
            setNotificationCounts(intArrayOf(1, 2, 0, 0, 3))
            put("last_time_notify", 42L)
        }
        val again = PreferenceStorage(context, "config")
        assertEquals("a@b.c", again.getString("email_request"))
        assertEquals(3, again.pageNumberWall)
        assertEquals(false, again.isLiveWallEnabled)
        assertArrayEquals(intArrayOf(1, 2, 0, 0, 3), again.notificationCounts)
        assertEquals(42L, again.get("last_time_notify", Long::class))
        // A key that was never written reads as null.
        assertNull(again.get("index_notification_hashtags", String::class))
    }
}
