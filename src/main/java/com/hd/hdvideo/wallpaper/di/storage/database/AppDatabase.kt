package com.hd.hdvideo.wallpaper.di.storage.database

import androidx.room.RoomDatabase
import app.cache.database.dao.CacheDao
import app.cache.database.dao.HistoryDao
import app.cache.database.dao.SearchHistoryDao
import app.cache.database.dao.WallpaperDao

/**
 * Abstract DAO getters; the concrete Room database class supplies each implementation.
 * The other names callers use for the same DAOs follow them.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): WallpaperDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getFavoriteDao(): SearchHistoryDao
    abstract fun getCacheDao(): CacheDao

    fun wallpaperDao(): WallpaperDao = getNotificationDao()
    fun wallpaper(): WallpaperDao = getNotificationDao()
    fun historyDao(): HistoryDao = getHistoryDao()
    fun hashTagsDao(): HistoryDao = getHistoryDao()
    fun searchHistoryDao(): SearchHistoryDao = getFavoriteDao()
    fun cacheDao(): CacheDao = getCacheDao()
}
