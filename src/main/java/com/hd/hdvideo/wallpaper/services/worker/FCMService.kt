package com.hd.hdvideo.wallpaper.services.worker

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

/**
 * Receives push messages and hands each one's data, as JSON, to an FCMWorker that shows it.
 */
class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val request = OneTimeWorkRequest.Builder(FCMWorker::class.java)
            .setInputData(Data.Builder().putString(FCM_WORKER, Gson().toJson(remoteMessage.data)).build())
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
    }
}
