/*
 * Presenter contract bound to a DeepLinkPermissionResultView: it takes permission-request results
 * plus progress, denial and finish calls.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import app.mvp.MvpPresenter

interface NotificationDialogContract : MvpPresenter<DeepLinkPermissionResultView> {

    fun hideProgress()
    fun showPermissionDenied()
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    fun finishView()
}
