package com.fenretia.wallet.dashboard.ui.deeplink

import app.mvp.MvpPresenter

/**
 * Permission view hooks: progress, denial, result callback and closing.
 */
interface PermissionDeepLinkView : MvpPresenter {

    fun hideProgress()
    fun showPermissionDenied()
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    fun finishView()
}
