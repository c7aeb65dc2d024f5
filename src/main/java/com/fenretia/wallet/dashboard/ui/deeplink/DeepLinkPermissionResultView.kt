/*
 * View contract to request a permission by code, then react once it is granted.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import app.auth3.ProgressErrorView

interface DeepLinkPermissionResultView : ProgressErrorView {
    fun requestPermission(requestCode: Int)
    fun onPermissionGranted()
}
