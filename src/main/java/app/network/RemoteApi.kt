package app.network

import com.hd.hdvideo.wallpaper.data.api.ResponseModel
import com.hd.hdvideo.wallpaper.data.model.CategoryModel
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel
import com.hd.hdvideo.wallpaper.data.model.OriginStorage
import com.hd.hdvideo.wallpaper.data.model.ServerInfoModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's HTTP API. Every call takes a full URL from the URL builder (AppPreferences); the
 * `expired` header is the cache time in ms that RequestInterceptor keeps the answer for.
 */
interface RemoteApi {

    @GET
    fun getListWallpapersFromCategory(
        @Url url: String,
        @Header("expired") expired: Long
    ): Single<ResponseModel<WallpaperModel>>

    @GET
    fun fetchWallpapers(@Url url: String): Single<ResponseModel<WallpaperModel>>

    @GET
    fun fetchWallpapers(
        @Url url: String,
        @Header("expired") expired: Long
    ): Single<ResponseModel<WallpaperModel>>

    @GET
    fun execute(
        @Url url: String,
        @Header("expired") expired: Long
    ): Observable<ResponseModel<WallpaperModel>>

    @GET
    fun getWallpapers(
        @Url url: String,
        @Header("expired") expired: Long
    ): Single<ResponseModel<WallpaperModel>>

    @GET
    fun fetchResponse(@Url url: String): Single<ResponseModel<WallpaperModel>>

    @GET
    fun fetchWithCache(
        @Url url: String,
        @Header("expired") expired: Long
    ): Single<Response<ResponseModel<WallpaperModel>>>

    @GET
    fun fetchCached(
        @Url url: String,
        @Header("expired") expired: Long
    ): Observable<ResponseModel<WallpaperModel>>

    @GET
    fun e(
        @Url url: String,
        @Header("expired") expired: Long
    ): Observable<ResponseModel<WallpaperModel>>

    @GET
    fun fetchList(
        @Url url: String,
        @Header("expired") expired: Long
    ): Observable<ResponseModel<WallpaperModel>>

    @GET
    fun loadWallpaper(@Url url: String): Single<ResponseModel<WallpaperModel>>

    @GET
    fun getListWallpapers(@Url url: String): Single<ServerInfoModel>

    @GET
    fun request(@Url url: String): Single<ResponseModel<CategoryModel>>

    @GET
    fun fetchHashTags(@Url url: String): Single<ResponseModel<HashTags>>

    @GET
    fun listLatest(@Url url: String): Single<ResponseModel<MoreAppModel>>

    @GET
    fun fetchObservable(@Url url: String): Observable<OriginStorage>

    /** Raw text: the country code and the config documents. */
    @GET
    fun fetchSingle(@Url url: String): Single<String>

    /** A counter: view/favourite reports and the download totals answer with a number. */
    @GET
    fun fetch(@Url url: String): Single<Int>

    /** The request and feedback forms: a GET whose answer is ignored. */
    @GET
    fun sendRequest(@Url url: String): Single<String>

    @GET
    fun send(@Url url: String): Single<String>

    @Streaming
    @GET
    fun load(@Url url: String): Single<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String): Single<ResponseBody>
}
