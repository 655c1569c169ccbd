package app.wallpaper.video.core.config.settings

import android.os.Build
import app.cache.preferences.AppStorage
import app.config.AppConfig
import java.net.URLEncoder

/**
 * The URL builder of the app's HTTP API (also reached as WallpaperURLBuilder.shared,
 * ApiUrlBuilder.INSTANCE and RequestUrls.INSTANCE; the singleton as INSTANCE, instance, shared and
 * current). Every URL starts at [baseUrl], which comes from the setting [BASE_URL_SETTING]
 * (a system property; default http://127.0.0.1:8080/) and is read again by init/initialize/reload.
 *
 * Media: a wallpaper's file is (video ? videoStorage : imageStorage) + "min/" | "thumb/" | "full/"
 * + its url.
 */
object AppPreferences {
    const val BASE_URL_SETTING = "wallpaper.api.url"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    @JvmField val instance = this
    @JvmField val shared = this
    @JvmField val current = this

    @JvmField var baseUrl = DEFAULT_BASE_URL
    @JvmField var appName = "hdvideowallpaper"
    @JvmField var apiKey = "wallpaper"
    @JvmField var country = ""
    @JvmField var lang = ""
    @JvmField var deviceInfo = ""

    @JvmField var configUrl = ""
    @JvmField var originUrl = ""
    @JvmField var fireBaseUrlKey = ""
    @JvmField var urlFormat = ""
    @JvmField var latestUrl = ""
    @JvmField var imageStorage = ""
    @JvmField var videoStorage = ""
    @JvmField var fullStorage = ""
    @JvmField var storageOrigin = ""

    @JvmField var urlPrefix = ""
    @JvmField var imageUrlFormat = "image/serverinfo?hashtags=%s&%s&page=%s&lang=%s&gender=%s&country=%s"
    @JvmField var imageQueryParam = "type=image"
    @JvmField var urlDefaultInfo2 = ""
    @JvmField var queryFormat = "api/categories?key=%s&offset=%s&limit=%s&lang=%s&gender=%s&device=%s"
    @JvmField var searchFormat = ""
    @JvmField var listFormat = "&type=video"
    @JvmField var feedDownloadedWallpapers = ""
    @JvmField var feedDownloadedWallpapersDemo = ""

    @JvmField var formatTemplate = "api/request?subject=%s&detail=%s&email=%s&to=%s&device=%s&app=%s"
    @JvmField var targetEmail = "request@wallpaper.invalid"
    @JvmField var subjectPrefix = ""
    @JvmField var format = "content=%s&version=%s&email=%s&client=%s"
    @JvmField var email = "feedback@wallpaper.invalid"

    /** Set once the config chain gave up and the app goes on with its defaults. */
    @JvmField var shown = false

    init {
        reload()
    }

    /** Reads the base URL setting and lays every URL out under it. */
    fun reload() {
        var base = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)!!
        if (!base.endsWith("/")) base += "/"
        baseUrl = base
        configUrl = base + "config/configs.json"
        originUrl = base + "configstorage/us-west-2/configs.json"
        fireBaseUrlKey = base + "api/country"
        urlFormat = base + "api/storage?app=%s&device=%s"
        latestUrl = base + "api/apps"
        imageStorage = base + "media/image/"
        videoStorage = base + "media/video/"
        urlPrefix = base + "api/"
        urlDefaultInfo2 = base + "api/image/serverinfo"
        searchFormat = base + "api/trending?device=%1\$s&lang=%2\$s&gender=%3\$s&key=%4\$s"
        feedDownloadedWallpapers = base + "api/count/downloads"
        feedDownloadedWallpapersDemo = base + "api/count/downloads-demo"
        subjectPrefix = base + "api/feedback?"
        deviceInfo = Build.MODEL ?: ""
    }

    fun init(storage: AppStorage) {
        initialize(storage)
    }

    fun initialize(storage: AppStorage) {
        reload()
        lang = storage.getString("language") ?: lang
    }

    fun markShown() {
        shown = true
    }

    fun checkSupported(storage: AppStorage): Boolean =
        storage.isSupportConfirmed || AppConfig.settings.isSupportedDevice

    fun baseUrl(): String = baseUrl

    // countryName holds the language once the app has chosen one; until then (a worker's own process)
    // the stored language stands in for it.
    fun getLanguage(): String =
        if (AppConfig.countryName == AppConfig.defaultCountry) lang.ifEmpty { AppConfig.countryName } else AppConfig.countryName

    fun getDeviceInfo(): String = deviceInfo

    fun appVersion(): String = "17"

    fun genderKey(base: String, gender: String): String = base + "?gender=" + gender

    private fun enc(s: String?): String = URLEncoder.encode(s ?: "", "UTF-8")

    private fun list(type: String, op: String, query: String, page: Int, gender: String): String =
        baseUrl + "api/" + type + "/" + op + "?" + query + "&page=" + page + "&gender=" + enc(gender)

    /** The list behind a URL and the user's gender (the more-apps list). */
    fun buildUrl(url: String, gender: String): String = url + "?gender=" + enc(gender)

    /** A hashtag's wallpapers, or a keyword search when [isHashTag] is false. */
    @JvmOverloads
    fun buildUrl(tag: String, gender: String, page: Int, isHashTag: Boolean = true, isNotify: Boolean = false): String =
        if (isHashTag) list("all", "hashtag", "tag=" + enc(tag) + "&notify=" + isNotify, page, gender)
        else list("all", "search", "q=" + enc(tag), page, gender)

    @JvmOverloads
    fun getHashTagsUrl(tag: String, gender: String, pageNumber: Int = 1, isHashTag: Boolean = true, isNotify: Boolean = false): String =
        buildUrl(tag, gender, pageNumber, isHashTag, isNotify)

    @JvmOverloads
    fun getKeySearchUrl(key: String, gender: String, page: Int = 0, isVideo: Boolean = false): String =
        list(if (isVideo) "video" else "all", "search", "q=" + enc(key), maxOf(page, 1), gender)

    fun getTopDownUrl(gender: String): String = list("all", "top", "sort=downloads", 1, gender)

    fun buildTopDownloadUrl(gender: String): String = getTopDownUrl(gender)

    fun endpointForGender(gender: String): String = getTopDownUrl(gender)

    fun getDefaultUrl(gender: String): String = formatGenderTag(searchFormat, gender)

    /** Trending images (searchFormat filled, then the type; listFormat is the video type). */
    fun formatGenderTag(format: String, gender: String): String =
        String.format(format, enc(deviceInfo), enc(getLanguage()), enc(gender), "") + "&type=image"

    fun getTrendingWallUrl(gender: String): String = formatGenderTag(searchFormat, gender)

    fun getTrendingVideoUrl(gender: String): String =
        String.format(searchFormat, enc(deviceInfo), enc(getLanguage()), enc(gender), "") + listFormat

    @JvmOverloads
    fun getSearchUrl(text: String, gender: String, page: Int, isVideo: Boolean = false): String =
        list(if (isVideo) "video" else "image", "search", "q=" + enc(text), page, gender)

    @JvmOverloads
    fun buildSearchUrl(text: String, gender: String, page: Int, isVideo: Boolean = false): String =
        getSearchUrl(text, gender, page, isVideo)

    fun getVideoSearchUrl(query: String, gender: String, page: Int): String = getSearchUrl(query, gender, page, true)

    fun buildQueryUrl(query: String, gender: String, page: Int, isCouple: Boolean): String =
        getVideoSearchUrl(query, gender, page)

    /** Hashtags whose name or tag contains [text]. */
    fun buildHashTagSearchUrl(text: String, gender: String, page: Int, withWalls: Boolean): String =
        baseUrl + "api/hashtags?q=" + enc(text) + "&page=" + page + "&gender=" + enc(gender) + "&walls=" + withWalls

    fun imageQuery(categoryId: String?, page: Int, gender: String): String =
        list("image", "category", "id=" + enc(categoryId), page, gender)

    fun videoQuery(categoryId: String?, page: Int, gender: String): String =
        list("video", "category", "id=" + enc(categoryId), page, gender)

    /** The live-video category ("cate") or another list type by page. */
    @JvmOverloads
    fun buildCategoryUrl(page: String, gender: String, type: String = "cate", extra: String? = null): String =
        baseUrl + "api/video/category?id=video&kind=" + enc(type) + "&page=" + enc(page) + "&gender=" + enc(gender) +
            (if (extra.isNullOrEmpty()) "" else "&" + extra)

    @JvmOverloads
    fun buildRequestParams(page: String, gender: String, type: String = "cate", extra: String? = null): String =
        buildCategoryUrl(page, gender, type, extra)

    /** buildRequestParams called on the class with the preferences first; bit 8 of mask leaves extra at its default. */
    @JvmStatic
    fun buildRequestParams(prefs: AppPreferences, page: String, gender: String, type: String, extra: String?, mask: Int): String =
        prefs.buildRequestParams(page, gender, type, if (mask and 8 != 0) null else extra)

    /** The home feed's video page for the best hashtags. */
    @JvmOverloads
    fun buildWallpaperQuery(pageNumber: String, gender: String, type: String = "video", hashTags: String): String =
        baseUrl + "api/" + type + "/page?hashtags=" + enc(hashTags) + "&page=" + enc(pageNumber) + "&gender=" + enc(gender)

    fun getVideoUrlDefault(pageNumber: String, gender: String, hashTags: String): String =
        buildWallpaperQuery(pageNumber, gender, "video", hashTags)

    fun hashTagRequest(tag: String, page: Int, gender: String): String =
        list("all", "hashtag", "tag=" + enc(tag), page, gender)

    fun relatedRequest(id: String, page: Int, gender: String): String =
        list("all", "related", "id=" + enc(id), page, gender)

    /** Reports a view (or, with [isFavorite], a favourite) of a wallpaper; answered with the new count. */
    fun buildViewParams(isVideo: Boolean, id: String, gender: String, isFavorite: Boolean): String =
        baseUrl + "api/count?kind=" + (if (isFavorite) "favorite" else "view") + "&type=" +
            (if (isVideo) "video" else "image") + "&id=" + enc(id) + "&gender=" + enc(gender)

    fun favoriteUrl(isVideo: Boolean, id: String, gender: String, isFavorite: Boolean): String =
        buildViewParams(isVideo, id, gender, isFavorite)
}
