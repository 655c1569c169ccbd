/*
 * Holds the loading dialog and an active flag for the screen: when registered as a lifecycle
 * observer, resume and pause flip active, and destroy also dismisses the dialog.
 */
package com.tp.inappbilling.ui

import android.content.Context
import app.dialog2.LoadingDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LoadingController(@JvmField val appContext: Context) : LifecycleObserver {

    @JvmField
    var active = false
    @JvmField
    var dialogShowing = false
    @JvmField
    var dialog: LoadingDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        active = false
        dismissDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        active = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        active = true
    }

    fun dismissDialog() {
        // The flag is cleared first, so repeat calls dismiss nothing.
        if (dialogShowing) {
            dialogShowing = false
            dialog?.dismiss()
        }
    }
}
