/*
 * Top-level helpers shared across screens: Glide loading and cache keys, Room and Retrofit
 * builders, dp-to-pixel conversion, visibility and fade changes, fragment navigation, storage
 * permissions, and string hashing, encoding and asset reading. Navigation helpers go from a
 * fragment to its BaseActivity, take that activity's navigator and cast it to FragmentNavigator
 * before delegating. Every storage-permission helper goes through getDeniedPermissions, which maps
 * each permission to what the running SDK grants before checking it. The dp helpers read display
 * metrics from ScreenMetrics. appContext must be assigned before any read, and readAssetText needs
 * the App instance to exist.
 */
@file:JvmName("AppExtensionsKt")

package app.ui.bindingadapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.base.BaseActivity
import app.cache.database.DatabaseMigrations
import app.dispatch.FragmentNavigator
import app.dispatch.Navigator
import app.image.util.AppConstants
import app.image.util.ScreenMetrics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.math.round
import kotlin.reflect.KClass

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException; the lint
 * suppression is for holding a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
lateinit var appContext: Context

/**
 * DATA caches the fetched source bytes rather than the decoded result, and dontTransform removes
 * every transformation, including those Glide would pick from the ImageView's scale type.
 */
fun loadImage(view: ImageView, url: String?) {
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .dontTransform()
    Glide.with(view).load(url).apply(options).into(view)
}

/**
 * Room picks a chain from these steps, so a version 2 file runs 2→3 and then 3→4.
 */
fun buildDatabase(migrations: DatabaseMigrations, context: Context, dbName: String): AppDatabase =
    Room.databaseBuilder(context, AppDatabase::class.java, dbName)
        .addMigrations(migrations.migrationFrom1To2)
        .addMigrations(migrations.migrationFrom2To3)
        .addMigrations(migrations.migrationFrom3To4)
        .build()

fun Context.getTotalMemoryGb(): Double {
    return with(getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager) {
        val memoryInfo = ActivityManager.MemoryInfo()
        getMemoryInfo(memoryInfo)
        // Dividing by 1024 cubed turns bytes into binary gigabytes, e.g. 4294967296 bytes gives
        // 4.0.
        memoryInfo.totalMem / 1073741824.0
    }
}

/**
 * A non-empty URL is wrapped in a GlideUrl so AppConstants.GLIDE_HEADERS go with the request; an
 * empty string comes back unchanged.
 */
fun String.toObjectKey(): Any {
    if (this.isNotEmpty())
        return GlideUrl(this, AppConstants.GLIDE_HEADERS)
    return this
}

/** toObjectKey() in the property form (url.toObjectKey) callers use. */
val String.toObjectKey: Any
    get() = toObjectKey()

fun View.setMargins(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Margins change only when the params support them; a null argument leaves that side as it
    // was.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        if (left != null) p.leftMargin =  dpToPx(left)
        if (top != null) p.topMargin =    dpToPx(top)
        if (right != null) p.rightMargin =  dpToPx(right)
        if (bottom != null) p.bottomMargin =    dpToPx(bottom)
    }
}

/**
 * toInt truncates, e.g. 1.5dp at density 2.625 is 3.9375px and becomes 3.
 */
fun dpToPx(value: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ScreenMetrics.getDisplayMetrics()).toInt()
}

/** The same as dpToPx(value), in the extension form callers use (80f.dpToPx()). */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/**
 * Keeps the fraction, e.g. 10dp at density 2.625 gives 26.25.
 */
fun dpToPxFloat(value: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ScreenMetrics.getDisplayMetrics())
}

/** dpToPxFloat(value) in the property form (-50f.dpToPxFloat) and extension form (size.dpToPxFloat()) callers use. */
val Float.dpToPxFloat: Float
    get() = dpToPxFloat(this)

@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float = dpToPxFloat(this)

/**
 * Returns false when no activity handles the intent and also when resolving or starting throws, so
 * callers can fall back.
 */
fun AppCompatActivity.startActivityIfResolvable(intent: Intent): Boolean {
    try {
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            return true
        }
    } catch (e: Exception) {
    }
    return false
}

fun Fragment.popFragment(destination: KClass<*>? = null, state: Boolean = true): Boolean {
    // Gives false when the host is not a BaseActivity; the cast throws if its navigator is not a
    // FragmentNavigator.
    return (activity as? BaseActivity)?.let { (it.getNavigator() as FragmentNavigator).pop(this, state) } ?: false
}

/*Network extensions*/

fun Any.toJsonString(): String = try {
    // Any serialization exception gives an empty string rather than propagating.
    Gson().toJson(this)
} catch (e: Exception) {
    ""
}

fun buildRetrofit(httpClient: OkHttpClient): Retrofit {
    // Retrofit tries converter factories in the order added, so scalars handle String and
    // primitive bodies before Gson takes the rest; the call adapter subscribes calls on the io
    // scheduler.
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl("https://www.google.com/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
}

/*Fragment extensions*/

fun Fragment.navigateFragment(
    fragment: Fragment,
    bundle: Bundle? = null,
    historyEntryName: String? = null,
    addToBackStack: Boolean = true,
    enterAnimation: Int = 0,
    clearHistory: Boolean = false
) {
    (activity as? BaseActivity)?.getNavigator()?.let { nav ->
        nav.navigateFragmentWith(fragment,
            bundle, historyEntryName, addToBackStack, enterAnimation, clearHistory)
    }
}

fun Navigator.navigateFragmentWith(
    fragment: Fragment,
    bundle: Bundle? = null,
    historyEntryName: String? = null,
    addToBackStack: Boolean = true,
    enterAnimation: Int = 0,
    clearHistory: Boolean = false,
    transactionTag: String? = null
) {
    (this as FragmentNavigator).navigate(fragment,
        bundle, historyEntryName, addToBackStack, enterAnimation, clearHistory, transactionTag)
}
fun Navigator.navigateDestination(
    dest: KClass<*>,
    bundle: Bundle? = null,
    historyEntryName: String? = null,
    addToBackStack: Boolean = true,
    enterAnimation: Int = 0,
    clearHistory: Boolean = false
) {
    (this as FragmentNavigator).navigateTo(dest, bundle,
        historyEntryName, addToBackStack, enterAnimation, clearHistory)
}

fun Navigator.popToDestination(
    destination: KClass<*>? = null,
    historyEntryName: String? = null,
    inclusive: Boolean = false
): Boolean {
    // Throws ClassCastException if this navigator is not a FragmentNavigator.
    return (this as FragmentNavigator).popTo(destination, historyEntryName, inclusive)
}

/*Permission extensions*/

fun Fragment.requestStoragePermissionsForFragment(requestCode: Int) : Boolean {
    // A detached fragment has no context, so this returns false without requesting anything.
    val deniedPermissions = context?.getDeniedPermissions(
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) ?: return false
    // True only when nothing is denied; false means a request was started and its result arrives
    // with requestCode.
    return if (deniedPermissions.isNotEmpty()) {
        requestPermissions(deniedPermissions, requestCode)
        false
    } else true
}

fun AppCompatActivity.requestStoragePermissions(requestCode: Int) : Boolean {
    val deniedPermissions = getDeniedPermissions(
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
    return if (deniedPermissions.isNotEmpty()) {
        ActivityCompat.requestPermissions(this, deniedPermissions, requestCode)
        false
    } else true
}

fun Context.hasStoragePermissions() : Boolean {
    return getDeniedPermissions(
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ).isEmpty()
}

fun Context.getDeniedPermissions(permissions: Array<String>): Array<String> {
    // An empty input array gives an empty result, which callers read as all granted.
    // Each is taken as this SDK grants it, and checked as granted at run time.
    return permissions.flatMap { it.onThisSdk() }.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        .toTypedArray()
}

/** Storage as this SDK grants it: writing up to P (the manifest's maxSdkVersion 28); reading the device's images and videos from T. */
private fun String.onThisSdk(): List<String> = when {
    // On API 30, for example, the pair reduces to READ_EXTERNAL_STORAGE alone.
    this == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> emptyList()
    this == Manifest.permission.READ_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    else -> listOf(this)
}

/*Other extensions*/

fun String.toSpannedHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Legacy mode keeps the parsing of the pre-N one-argument call, so text renders alike on every
    // SDK level.
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

/**
 * E.g. 3.14159 with 2 gives 314.159, rounded to 314.0, then 3.14; round sends halves to the even
 * value, and zero or negative decimals round to a whole number.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    val rounded = round(this * multiplier) / multiplier
    return rounded
}

/**
 * Only a VISIBLE view becomes GONE, so an INVISIBLE view stays INVISIBLE when hiding.
 */
fun View.setViewVisibleOrGone(isGone: Boolean) {
    if (isGone) {
        if (visibility == View.VISIBLE)
            visibility = View.GONE
    } else {
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE
    }
}

/** The plain-call form of View.setViewVisibleOrGone that callers use. */
@JvmName("setViewVisibleOrGoneOf")
fun setViewVisibleOrGone(view: View, isGone: Boolean) = view.setViewVisibleOrGone(isGone)

fun View.setViewInvisibleIf(isInvisible: Boolean) {
    if (isInvisible)
        visibility = View.INVISIBLE
    else {
        visibility = View.VISIBLE
    }
}

fun View.fadeView(isGone: Boolean) {
    if (isGone) {
        if (visibility == View.VISIBLE) {
            // Cancelling first keeps an earlier fade from finishing over this one.
            animate().cancel()
            animate().alpha(0f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .withEndAction { this.visibility = View.GONE }
                .start()
        } else
            alpha = 0f
    } else {
        if (visibility != View.VISIBLE) {
            // Cancelling here also drops a pending fade-out end action, which runs only on normal
            // completion and would otherwise set GONE after the view is shown.
            animate().cancel()
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .start()
        } else
            alpha = 1f
    }
}

fun setOnClickListeners(
    vararg views: View,
    onClick: (View) -> Unit
) {
    // Every view gets the same callback, which receives the clicked view so the caller can tell
    // them apart.
    views.forEach { view ->
        view.setOnClickListener {
            onClick(it)
        }
    }
}

/**
 * No-op when the host activity is not a BaseActivity.
 */
fun Fragment.updateNavigationState(canNotGoBack: Boolean, canNotGoForward: Boolean) {
    (activity as? BaseActivity)?.updateNavigationState(canNotGoBack, canNotGoForward)
}

fun String?.isNullOrBlank(): Boolean = this == null || this.isEmpty() || this.isBlank()

/*String extensions*/

fun File.getFileName(): String {
    // With no "/" lastIndexOf gives -1, so the whole path is returned, e.g. "a.txt" stays "a.txt".
    val filename: String = try { this.path.substring(this.path.lastIndexOf("/")+1) } catch (e: IndexOutOfBoundsException) { "" }
    return filename
}

fun String.urlEncode(): String {
    return try {
        // URLEncoder form-encodes spaces as "+", so "a b" becomes "a%20b"; a literal "+" is
        // already "%2B" and is untouched.
        URLEncoder.encode(this, "UTF-8").replace("+","%20")
    } catch (e: UnsupportedEncodingException) {
        this
    }
}

// SHA-1
fun String.hashWithSalt(pass: String): String {
    // The digest covers pass bytes followed by the receiver's bytes, both UTF-8.
    return MessageDigest.getInstance("SHA-1").let { it ->
        it.update(pass.toByteArray())
        it.digest(this.toByteArray()).joinToString(separator = "") {
            ((it.toInt() and 0xFF) + 0x100).toString(16).substring(1)
        }
    }
}

/**
 * Each UTF-8 byte becomes two characters, high nibble then low, each an index 0 to 15 into
 * AppConstants.HEX_CHARS.
 */
fun String.toHex(): String {
    val bytes: ByteArray = this.toByteArray()
    val hexArray = AppConstants.HEX_CHARS
    val hexChars = CharArray(bytes.size * 2)
    for (j in bytes.indices) {
        val v = bytes[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray[v.ushr(4)]
        hexChars[j * 2 + 1] = hexArray[v and 0x0F]
    }
    return String(hexChars)
}

/*Standard extensions*/
inline fun <T> MutableList<T>.removeFirstMatching(filter: (T) -> Boolean): T? {
    // Removes through the iterator so only the first match goes; null means no match, but also a
    // matched null element.
    val mi = this.iterator()
    while (mi.hasNext()) {
        val item = mi.next()
        if (filter(item)) {
            mi.remove()
            return item
        }
    }
    return null
}

/**
 * An empty array gives true.
 */
fun IntArray.allZero(): Boolean {
    this.forEach {
        if (it != 0) return false
    }
    return true
}

/** readAssetText under the name the home view model calls. */
fun readTextFile(name: String): String? = readAssetText(name)

fun readAssetText(name: String): String? {
    return try {
        // A missing or unreadable asset raises IOException and gives null.
        App.getInstance().assets.open(name).readStreamText()
    } catch (ioException: IOException) { null }
}

fun InputStream.readStreamText(charset: Charset = Charsets.UTF_8): String {
    // use closes the reader and the stream, even on failure; the whole stream is held in memory.
    return this.bufferedReader(charset).use { it.readText() }
}

fun View.isViewHidden(): Boolean {
    return (visibility == View.INVISIBLE || visibility == View.GONE)
}
