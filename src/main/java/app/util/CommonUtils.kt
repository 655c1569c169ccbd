/*
 * Top-level helpers, exposed to Java callers as CommonUtils: argument and state checks that throw
 * IllegalArgumentException or IllegalStateException, lock-free request-counter arithmetic on
 * AtomicLong, and mapping of legacy HttpParams onto a RequestConfig. It also holds the Hilt lookup
 * of a default view model factory, plus HMAC, SSL context, reflective cloning and equality
 * helpers. Most functions stand alone. getRequestConfig delegates to the private requestConfig
 * builder, getDefaultViewModelFactory chains getComponent into getDefaultFactory, and
 * requireNotBlank and requireNotEmpty build on isBlankOrNull and isEmptyOrNull.
 */
@file:JvmName("CommonUtils")

package app.util

import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import app.billing.model.SubscriptionStatus
import app.billing.subscriptions.dao.SubscriptionStatusDao
import app.billing.model.ApiResult
import app.billing.model.BaseResponse
import app.network.safeApiCallLambda
import com.android.billingclient.api.BillingResult
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.InetAddress
import java.security.InvalidKeyException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import cz.msebera.android.httpclient.HttpEntity
import cz.msebera.android.httpclient.HttpHost
import cz.msebera.android.httpclient.client.config.RequestConfig
import cz.msebera.android.httpclient.params.HttpParams
import cz.msebera.android.httpclient.ssl.SSLInitializationException
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import androidx.fragment.app.Fragment
import app.base.ViewModelFactoryEntryPoint
import app.ui.bindingadapter.allZero
import retrofit2.Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * deleteAll must run before insertAll so the table ends up holding exactly the given list; an
 * empty list leaves it empty.
 */
suspend fun SubscriptionStatusDao.setSubscriptions(subscriptions: List<SubscriptionStatus>) {
    deleteAll()
    insertAll(subscriptions)
}

/**
 * Runs safeApiCallLambda on the given dispatcher, IO by default, so the network call and the
 * bodyParser step both leave the caller's thread.
 */
suspend fun <T : Any> dispatch(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> Response<BaseResponse<T>>,
    bodyParser: (Any?) -> Any?
): ApiResult<Any?> =
    withContext(dispatcher) { safeApiCallLambda(apiCall, bodyParser) }

/**
 * Returns a live Disposable whose dispose runs an empty action, usable wherever a Disposable is
 * required but nothing needs releasing.
 */
fun emptyDisposable(): Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)

// Builds a request config whose values are taken from the params, falling back to the given config
fun getRequestConfig(context: HttpParams, requestConfig: RequestConfig): RequestConfig {
    // Each legacy key is read with the config's current value as its default, so a key absent from
    // the params leaves that setting as it was.
    val socketTimeout =
        context.getIntParameter("http.socket.timeout", requestConfig.socketTimeout)
    val staleCheckEnabled =
        context.getBooleanParameter("http.connection.stalecheck", requestConfig.isStaleConnectionCheckEnabled)
    val connectTimeout =
        context.getIntParameter("http.connection.timeout", requestConfig.connectTimeout)
    val expectContinue =
        context.getBooleanParameter("http.protocol.expect-continue", requestConfig.isExpectContinueEnabled)
    val proxyAuthEnabled =
        context.getBooleanParameter("http.protocol.handle-authentication", requestConfig.isAuthenticationEnabled)
    val circularRedirectsAllowed =
        context.getBooleanParameter("http.protocol.allow-circular-redirects", requestConfig.isCircularRedirectsAllowed)
    val connectionRequestTimeout =
        context.getLongParameter("http.conn-manager.timeout", requestConfig.connectionRequestTimeout.toLong()).toInt()
    val maxRedirects =
        context.getIntParameter("http.protocol.max-redirects", requestConfig.maxRedirects)
    val redirectsEnabled =
        context.getBooleanParameter("http.protocol.handle-redirects", requestConfig.isRedirectsEnabled)
    val relativeRedirectsAllowed =
        !context.getBooleanParameter("http.protocol.reject-relative-redirect", !requestConfig.isRelativeRedirectsAllowed)
    val defaultProxy =
        context.getParameter("http.route.default-proxy") as HttpHost? ?: requestConfig.proxy
    val localAddress =
        context.getParameter("http.route.local-address") as InetAddress? ?: requestConfig.localAddress
    val targetPreferredAuthSchemes =
        context.getParameter("http.auth.target-scheme-pref") as Collection<String>?
            ?: requestConfig.targetPreferredAuthSchemes
    val proxyPreferredAuthSchemes =
        context.getParameter("http.auth.proxy-scheme-pref") as Collection<String>?
            ?: requestConfig.proxyPreferredAuthSchemes
    val cookieSpec =
        context.getParameter("http.protocol.cookie-policy") as String? ?: requestConfig.cookieSpec

    // Content compression is copied straight from the config and is never read from the params,
    // while normalizeUri is always true.
    return requestConfig(
        expectContinue,
        defaultProxy,
        localAddress,
        staleCheckEnabled,
        cookieSpec,
        redirectsEnabled,
        relativeRedirectsAllowed,
        circularRedirectsAllowed,
        maxRedirects,
        proxyAuthEnabled,
        targetPreferredAuthSchemes,
        proxyPreferredAuthSchemes,
        connectionRequestTimeout,
        connectTimeout,
        socketTimeout,
        requestConfig.isContentCompressionEnabled,
        true
    )
}

// The fields in the order getRequestConfig passes them: content compression, then URI normalisation.
private fun requestConfig(
    expectContinue: Boolean, proxy: HttpHost?, localAddress: InetAddress?, staleCheck: Boolean,
    cookieSpec: String?, redirects: Boolean, relativeRedirects: Boolean, circularRedirects: Boolean,
    maxRedirects: Int, authentication: Boolean, targetSchemes: Collection<String>?,
    proxySchemes: Collection<String>?, connectionRequestTimeout: Int, connectTimeout: Int,
    socketTimeout: Int, contentCompression: Boolean, normalizeUri: Boolean
): RequestConfig = RequestConfig.custom()
    .setExpectContinueEnabled(expectContinue)
    .setProxy(proxy)
    .setLocalAddress(localAddress)
    .setStaleConnectionCheckEnabled(staleCheck)
    .setCookieSpec(cookieSpec)
    .setRedirectsEnabled(redirects)
    .setRelativeRedirectsAllowed(relativeRedirects)
    .setCircularRedirectsAllowed(circularRedirects)
    .setMaxRedirects(maxRedirects)
    .setAuthenticationEnabled(authentication)
    .setTargetPreferredAuthSchemes(targetSchemes)
    .setProxyPreferredAuthSchemes(proxySchemes)
    .setConnectionRequestTimeout(connectionRequestTimeout)
    .setConnectTimeout(connectTimeout)
    .setSocketTimeout(socketTimeout)
    .setContentCompressionEnabled(contentCompression)
    .setNormalizeUri(normalizeUri)
    .build()

/**
 * In the Play Billing library, response code 0 is BillingResponseCode.OK.
 */
val BillingResult.isZero: Boolean
    get() = responseCode == 0

fun Int.requirePositive(paramName: String): Int {
    // Zero is rejected as well as negatives, so 0 throws and 1 is returned.
    return if (this > 0) this else throw IllegalArgumentException("$paramName may not be negative or zero")
}

// Subtracts n from the requested amount unless it is unbounded; an overflow below zero is reported and clamped
fun AtomicLong.produced(n: Long): Long {
    // Compare-and-set loop: if another thread changes the value between get and compareAndSet, the
    // step repeats with the fresh value.
    while (true) {
        val r = get()
        // Long.MAX_VALUE marks an unbounded request, and it is never decremented.
        if (r == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var u = r - n
        // With r = 3 and n = 5, u is -2, which is reported through RxJavaPlugins.onError and
        // stored as 0; the new value is returned.
        if (u < 0) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u"))
            u = 0
        }
        if (compareAndSet(r, u)) {
            return u
        }
    }
}

fun ceilingNextPowerOfTwo(x: Int): Int {
    // x = 5: 4 has 29 leading zeros, 32 - 29 = 3, and 1 shl 3 = 8. x = 8 also gives 8, and x = 1
    // gives 1 shl 0 = 1.
    return 1 shl (32 - Integer.numberOfLeadingZeros(x - 1))
}

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
fun ByteArray.hmacSha256(secret: String): ByteArray {
    val mac = Mac.getInstance("HmacSHA256")
    val secretKey = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
    mac.init(secretKey)
    return Base64.encode(mac.doFinal(this), Base64.DEFAULT)
}

fun Throwable.rethrowIfFatal() {
    // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable
    // returns normally for the caller to handle.
    if (this is VirtualMachineError) {
        throw this
    } else if (this is ThreadDeath) {
        throw this
    } else if (this is LinkageError) {
        throw this
    }
}

// Adds n to the requested amount, capping at Long.MAX_VALUE; returns the previous value
fun AtomicLong.addRequestedCapped(n: Long): Long {
    while (true) {
        val current = get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var updated = current + n
        // A sum past Long.MAX_VALUE wraps negative and is capped, so MAX - 1 plus 5 stores
        // MAX_VALUE. The previous value is returned, so a result of 0 tells the caller nothing was
        // requested before.
        if (updated < 0) {
            updated = Long.MAX_VALUE
        }
        if (compareAndSet(current, updated)) {
            return current
        }
    }
}

fun checkArgument(expression: Boolean, message: String) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

/** allZero as a plain call, allZero(grantResults): the results extension of the binding helpers. */
fun allZero(results: IntArray): Boolean = results.allZero()

/** checkState under the name the Hilt dialog bases call it for their context check. */
fun checkContextMatches(expression: Boolean, message: String) = checkState(expression, message)

/** checkState under the name InjectableFragment calls it. */
fun checkCondition(expression: Boolean, message: String) = checkState(expression, message)

fun checkState(expression: Boolean, message: String) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

fun <T> checkIsSet(value: T?, type: Class<T>) {
    if (value == null) {
        // The message uses the canonical class name, such as "java.lang.String must be set".
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

fun checkStateFormat(expression: Boolean, template: String, vararg args: Any?) {
    if (!expression) {
        // String.format runs only when the check fails, so passing args costs no formatting on
        // success.
        throw IllegalStateException(String.format(template, *args))
    }
}

// Invokes the public clone() method reflectively
@Throws(CloneNotSupportedException::class)
fun <T> cloneObject(obj: T?): T? {
    // Null passes through as null, and non-Cloneable objects are rejected before any reflection.
    if (obj == null) {
        return null
    }
    if (obj !is Cloneable) {
        throw CloneNotSupportedException()
    }
    val clazz: Class<*> = obj.javaClass
    val method: Method = try {
        // getMethod finds only a public clone, so a class that keeps Object's protected clone ends
        // in NoSuchMethodError.
        clazz.getMethod("clone")
    } catch (e: NoSuchMethodException) {
        throw NoSuchMethodError(e.message)
    }
    try {
        @Suppress("UNCHECKED_CAST")
        return method.invoke(obj) as T
    } catch (e: InvocationTargetException) {
        // The reflective wrapper is removed: a CloneNotSupportedException from clone is rethrown
        // as itself, and any other cause is wrapped in Error.
        val cause = e.cause
        if (cause is CloneNotSupportedException) {
            throw cause
        }
        throw Error("Unexpected exception", cause)
    } catch (e: IllegalAccessException) {
        throw IllegalAccessError(e.message)
    }
}

@Throws(IOException::class)
fun consumeEntity(entity: HttpEntity?) {
    if (entity == null) {
        return
    }
    // The stream is closed only when isStreaming is true; a null stream is skipped.
    if (entity.isStreaming) {
        val stream = entity.content
        stream?.close()
    }
}

fun createDefaultSslContext(): SSLContext {
    try {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make the TLS context use the
        // provider's defaults.
        sslContext.init(null, null, null)
        return sslContext
    } catch (e: NoSuchAlgorithmException) {
        throw SSLInitializationException(e.message, e)
    } catch (e: KeyManagementException) {
        throw SSLInitializationException(e.message, e)
    }
}

fun equalsNullSafe(first: Any?, second: Any?): Boolean {
    // When first is null, the result is true only if second is also null; otherwise first.equals
    // decides.
    return if (first == null) second == null else first.equals(second)
}

fun arraysEqual(first: Array<out Any?>?, second: Array<out Any?>?): Boolean {
    // Two null arrays are equal. A null against a non-null array, or arrays of different sizes,
    // are unequal. Otherwise the elements are compared pairwise, so [1, null] equals [1, null].
    if (first == null) {
        return second == null
    }
    if (second != null && first.size == second.size) {
        for (i in first.indices) {
            if (!equalsNullSafe(first[i], second[i])) {
                return false
            }
        }
        return true
    }
    return false
}

fun <T> getComponent(holder: Any, type: Class<T>): T {
    // A holder that is itself the component is cast directly, and a manager yields its
    // generatedComponent. type.cast throws ClassCastException if the component lacks the requested
    // type.
    if (holder is GeneratedComponent) {
        return type.cast(holder)
    }
    if (holder !is GeneratedComponentManager<*>) {
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                holder.javaClass, GeneratedComponent::class.java, GeneratedComponentManager::class.java
            )
        )
    }
    return type.cast(holder.generatedComponent())
}

fun getDefaultFactory(factories: Set<ViewModelProvider.Factory?>): ViewModelProvider.Factory? {
    // An empty set gives null, more than one factory throws, and a single null entry also throws.
    if (factories.isEmpty()) {
        return null
    }
    if (factories.size > 1) {
        throw IllegalStateException("At most one default view model factory is expected. Found $factories")
    }
    return factories.iterator().next()
        ?: throw IllegalStateException("Default view model factory must not be null.")
}

fun getDefaultViewModelFactory(owner: Fragment): ViewModelProvider.Factory? {
    // The fragment must be a Hilt component holder whose component implements
    // ViewModelFactoryEntryPoint; otherwise getComponent throws.
    return getDefaultFactory(getComponent(owner, ViewModelFactoryEntryPoint::class.java).getViewModelFactories())
}

fun combineHashCode(seed: Int, obj: Any?): Int {
    // Seed 17 with a hash of 5 gives 17 * 37 + 5 = 634, and null adds 0; large values wrap on Int
    // overflow.
    return seed * 37 + (obj?.hashCode() ?: 0)
}

fun isBlankOrNull(sequence: CharSequence?): Boolean {
    // Null, empty and all-whitespace text count as blank, while "  a" does not.
    if (sequence == null) {
        return true
    }
    for (i in 0 until sequence.length) {
        if (!Character.isWhitespace(sequence[i])) {
            return false
        }
    }
    return true
}

fun isEmptyOrNull(sequence: CharSequence?): Boolean {
    // Only null or zero length counts as empty, so " " is not empty here.
    if (sequence == null) {
        return true
    }
    return sequence.length == 0
}

fun <T : CharSequence> requireNotBlank(sequence: T?, name: String): T {
    // Null is checked first so it gets its own message; the same instance is returned with its
    // type T kept.
    if (sequence == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (isBlankOrNull(sequence)) {
        throw IllegalArgumentException("$name may not be blank")
    }
    return sequence
}

fun <T : CharSequence> requireNotEmpty(sequence: T?, name: String): T {
    if (sequence == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (isEmptyOrNull(sequence)) {
        throw IllegalArgumentException("$name may not be empty")
    }
    return sequence
}

fun <E, T : Collection<E>> requireNotEmptyCollection(collection: T?, name: String): T {
    // Null and empty collections fail with separate messages, and the same collection is returned.
    if (collection == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (collection.isEmpty()) {
        throw IllegalArgumentException("$name may not be empty")
    }
    return collection
}

fun Int.requireNotNegative(paramName: String): Int {
    // Zero passes here, unlike requirePositive.
    if (this < 0) {
        throw IllegalArgumentException("$paramName may not be negative")
    }
    return this
}

fun Long.requireNotNegative(paramName: String): Long {
    if (this < 0L) {
        throw IllegalArgumentException("$paramName may not be negative")
    }
    return this
}

fun <T> requireArgumentNotNull(value: T?, name: String): T {
    // Fails with IllegalArgumentException, whereas checkNotNullState below fails with
    // IllegalStateException for the same null case.
    if (value == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    return value
}

fun checkNotNullState(value: Any?, name: String) {
    if (value == null) {
        throw IllegalStateException("$name is null")
    }
}
