/*
 * Commands a launcher presenter sends its screen, on top of ProgressErrorView's progress and error
 * display: checking for and starting app updates, showing setup dialogs and prompts, retrying, and
 * leaving for onboarding or login or closing the app.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import app.auth3.ProgressErrorView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * The launcher screen as LauncherPresenter sees it.
 */
interface ConfigurationUiModel : ProgressErrorView {
    fun checkForAppUpdate()

    fun finishUpdateCheck()

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions)

    fun showPlayServicesErrorDialog(statusCode: Int)

    fun showNotificationEducation()

    fun requestNotificationPermission(requestCode: Int)

    fun showLocaleWarning()

    fun showLoader()

    fun onRetryClicked()

    fun openOnboarding()

    fun openLoginWithAccounts()

    fun openLoginWithoutAccounts()

    fun closeApp()
}
