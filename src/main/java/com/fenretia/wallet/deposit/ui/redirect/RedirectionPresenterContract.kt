/*
 * The presenter side of the deposit redirection screen: the activity forwards lifecycle events,
 * web view callbacks and permission results to it, and the presenter answers through
 * RedirectionView. Because it also extends SafeBrowsingHandler, safe browsing hits reach this same
 * object.
 */
package com.fenretia.wallet.deposit.ui.redirect

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import app.deposit.model.HookMode
import app.mvp.MvpPresenter
import redirection.RedirectionConfig
import welsavik.SafeBrowsingHandler

internal interface RedirectionPresenterContract :
    MvpPresenter<RedirectionView>, SafeBrowsingHandler {
    fun initialize(
        state: DepositRedirectState,
        redirectionConfig: RedirectionConfig
    )

    fun resumeRedirection(
        redirectionConfig: RedirectionConfig,
        state: DepositRedirectState
    )

    /**
     * uri is null when onNewIntent receives an intent without data; onCreate calls this only with
     * a non-null uri.
     */
    fun loadRedirection(
        redirectionConfig: RedirectionConfig,
        state: DepositRedirectState,
        uri: Uri?
    )

    fun handleLocationUrl(url: String, shouldAskForPermission: Boolean, hasPermission: Boolean)

    fun updateNavigation(
        redirectionConfig: RedirectionConfig,
        canGoBack: Boolean,
        webViewsCount: Int,
        integrationType: HookMode?
    )

    fun handleCameraPermission(
        request: String?,
        shouldAskForPermission: Boolean,
        hasPermission: Boolean
    )

    fun handlePermissionRequest(request: PermissionRequest)
    fun onPermissionsResult(requestCode: Int, grantResults: IntArray)
    fun logConsoleMessage(errorMessage: String, messageLevel: ConsoleMessage.MessageLevel, url: String?)
    /**
     * The Boolean is handed back to the web view's url handling unchanged.
     */
    fun shouldOverrideUrl(redirectionConfig: RedirectionConfig, uri: Uri): Boolean
    fun reportBackPressed(redirectionConfig: RedirectionConfig, apmIntegrationType: HookMode?)
}
