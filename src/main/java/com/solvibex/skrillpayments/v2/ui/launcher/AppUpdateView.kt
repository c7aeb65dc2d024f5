/*
 * Declares the callbacks a screen implements to run an in-app update flow, on top of
 * ProgressErrorView's progress and error handling: starting the flow, reacting to its result code
 * and each outcome.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import app.auth3.ProgressErrorView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

interface AppUpdateView : ProgressErrorView {
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions)
    fun onUpdateDownloaded()
    fun dismissUpdatePrompt()
    fun handleUpdateFlowResult(resultCode: Int)
    fun onUpdateInstalled()
    fun onUpdateFailed()
    fun onUpdateNotAvailable()
    fun onUpdatePending()
    fun showUpdateDialog()
    fun clearUpdateState()
    fun requestUpdatePermission(requestCode: Int)
}
