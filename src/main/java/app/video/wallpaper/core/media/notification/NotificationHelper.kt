package app.video.wallpaper.core.media.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig
import app.image.util.ImageLoader
import com.google.firebase.messaging.FirebaseMessaging
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R

/**
 * Posts the app's notifications. The extras TITLE and MESSAGE are shown; the whole bundle (TITLE,
 * MESSAGE, DATA, ACTION) rides on the intent that opens the app's launcher activity when tapped.
 * Push messages come by the topics of the user's country and language.
 */
object NotificationHelper {
    const val CHANNEL_ID = "wallpaper_notifications"

    /** Creates the notification channel (Android 8+); calling it again changes nothing. */
    @JvmStatic
    fun init() {
        val context: Context = App.getContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /** Shows the notification with the image at imagePath (a URL or file), or without one if it cannot be loaded. */
    @JvmStatic
    @JvmOverloads
    fun show(bundle: Bundle, imagePath: String? = null) {
        val bitmap = if (imagePath.isNullOrEmpty()) null else ImageLoader.loadBitmap(imagePath, null)
        showNotification(bundle, bitmap)
    }

    /** Shows the notification; one of each ACTION at a time, a newer one replacing the older. */
    @JvmStatic
    fun showNotification(bundle: Bundle, bitmap: Bitmap?) {
        val context: Context = App.getContext()
        init()
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtras(bundle)
        val id = (bundle.getString("ACTION") ?: "").hashCode()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(bundle.getString("TITLE"))
            .setContentText(bundle.getString("MESSAGE"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, flags))
        if (bitmap != null) {
            builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }

    /** Subscribes to the push topics of the user's country and language and stores them. */
    @JvmStatic
    fun subscribeToTopics() {
        val topics = linkedSetOf(AppConfig.countryCode, AppConfig.currentLanguage).filter { it.isNotEmpty() }.toMutableSet()
        topics.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
        App.getInstance().getPreferences().setSubscribedTopics(topics)
    }
}
