package app.network

import app.cache.database.dao.CacheDao
import app.cache.preferences.AppStorage
import com.hd.hdvideo.wallpaper.data.db.CacheModel
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The on-disk response cache of RemoteApi. A call carrying the "expired" header (ms) is answered
 * from the CacheModel row of its URL while that row is younger than its expiry; otherwise it goes
 * to the server and a successful body is stored under the URL with the time and the expiry.
 */
class RequestInterceptor(private val storage: AppStorage, private val cacheDao: CacheDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val expired = request.header(EXPIRED)?.toLongOrNull() ?: 0L
        val outgoing = request.newBuilder().removeHeader(EXPIRED).build()
        if (expired <= 0L) return chain.proceed(outgoing)

        val key = outgoing.url.toString()
        val now = System.currentTimeMillis()
        val cached = cacheDao.findByKey(key)
        if (cached != null && now - cached.lastUpdated.toLong() < cached.expired.toLong()) {
            return Response.Builder()
                .request(outgoing)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(cached.data.toResponseBody(JSON))
                .build()
        }

        val response = chain.proceed(outgoing)
        if (!response.isSuccessful) return response
        val body = response.body
        val contentType = body?.contentType()
        val data = body?.string() ?: ""
        cacheDao.insert(CacheModel(key, data, now.toString(), expired.toString()))
        return response.newBuilder().body(data.toResponseBody(contentType)).build()
    }

    companion object {
        const val EXPIRED = "expired"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
