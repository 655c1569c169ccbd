package com.tp.inappbilling.ui

import android.content.Context
import app.dialog2.LoadingDialog
import j.s.i_2
import j.s.m_2
import j.s.w

class LoadingController(val appContext: Context) : m_2 {

    var active = false
    var dialogShowing = false
    var dialog: LoadingDialog? = null

    @w(i_2.a.ON_DESTROY)
    fun destroy() {
        active = false
        dismissDialog()
    }

    @w(i_2.a.ON_PAUSE)
    fun pause() {
        active = false
    }

    @w(i_2.a.ON_RESUME)
    fun resume() {
        active = true
    }

    /**
     * The flag is cleared before dismiss, so a repeated call does nothing.
     */
    fun dismissDialog() {
        if (dialogShowing) {
            dialogShowing = false
            dialog?.dismiss()
        }
    }
}
