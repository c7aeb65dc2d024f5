package com.solvibex.skrillpayments.v2.ui.launcher

import app.auth3.ProgressErrorView
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2
import com.google.android.play.core.appupdate.AppUpdateOptions as d

/**
 * Screen operations for the update flow, from starting it through the downloaded, installed,
 * failed, pending and not-available outcomes.
 */
interface AppUpdateView : ProgressErrorView {
    fun startUpdateFlow(appUpdateInfo: a_2, appUpdateOptions: d)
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
