/*
 * Events the launcher screen passes to its presenter: Play Services and app-update results, the
 * update flow's outcome, notification setup and permission answers, and tracking calls.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * What LauncherActivity reports to its presenter.
 */
interface DepositFlowType {
    fun trackAppIndexing(intent: Intent)

    fun trackThemeSettings(themeSettings: Int)

    fun onPlayServicesChecked(isUserResolvableError: Boolean, resultCode: Int, email: String?)

    fun loadRemoteConfigAndCheckForUpdate()

    fun onAppUpdateInfoLoaded(appUpdateInfo: AppUpdateInfo)

    fun onAppUpdateInfoFailed(e: Exception)

    fun onUpdateFlowResult(resultCode: Int, data: Intent?)

    fun onUpdateCheckFinished()

    fun onNotificationSetupFinished()

    fun onShowNotificationsClicked()

    fun onDismissNotificationsClicked()

    fun onNotificationEducationClosed()

    /**
     * Matches the parameters of the Activity permission callback, so the screen can forward them
     * unchanged.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray)
}
