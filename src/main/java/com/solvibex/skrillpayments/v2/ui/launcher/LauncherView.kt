/*
 * Declares what the launcher screen must do for its presenter: permissions, theme, the update
 * check and its outcome, activity results, errors, retry, launching intents and dismissing
 * dialogs.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import android.content.Intent
import app.mvp.MvpView
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The suppression only silences the function-count lint rule for this interface.
 */
@Suppress("TooManyFunctions")
interface LauncherView : MvpView {
    fun requestPermissions()

    fun showLoading()

    fun applyThemeSettings(themeSettings: Int)

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    fun onUpdateCheckFinished()

    fun onAppReady()

    fun showUpdateAvailable(appUpdateInfo: AppUpdateInfo)

    fun handleUpdateCheckResult(
        isUserResolvableError: Boolean,
        resultCode: Int,
        email: String?
    )

    fun handleActivityResult(resultCode: Int, data: Intent?)

    fun showError(e: Exception)

    fun showRetry()

    fun launchIntent(intent: Intent)

    fun dismissDialog()

}
