package com.fenretia.wallet.gui.utils

import android.app.Activity
import android.view.View

/**
 * Keeps an activity set through setActivityForStart. Every other method returns Unit without doing
 * anything, so callers can make recording, masking and tagging calls with no effect.
 */
class ScreenRecorderAndroidHelper {
    private var activityForStart: Activity? = null

    fun setActivityForStart(activity: Activity) {
        activityForStart = activity
    }

    fun start() = Unit

    fun start(activity: Activity) = Unit

    fun stop() = Unit

    fun startGlobalObfuscation() = Unit

    fun stopGlobalObfuscation() = Unit

    fun tagScreenName(screenName: String) = Unit

    fun hideSensitiveView(view: View) = Unit
}
