/*
 * Lists what a presenter may ask of the redirection screen: finish it with an outcome, drive its
 * web views, answer permission and geolocation prompts, start downloads and store the redirect
 * state. Through ProgressErrorView and ReloadListener it also shows progress and handles reload
 * requests.
 */
package com.fenretia.wallet.deposit.ui.redirect

import android.net.Uri
import android.webkit.PermissionRequest
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.deposit.model.HookMode
import deposit6.SuggestedActions
import welsavik.ReloadListener

interface RedirectionView : ProgressErrorView, ReloadListener {
    fun setRedirectionState(
        state: DepositRedirectState
    )
    fun finishSuccess()
    fun finishCanceled()
    fun finishWithSuggestedActions(suggestedActions: SuggestedActions?)
    fun loadUrl(url: String)
    /**
     * childAtPosition indexes the web view container, and the activity casts that child to
     * WebView, so the index must point at one.
     */
    fun removeWebView(childAtPosition: Int)
    fun goBackWebView(childAtPosition: Int)
    fun openPdf(uri: Uri)
    fun postUrl(url: String, postData: ByteArray)
    fun requestCameraPermission(requestCode: Int, request: PermissionRequest)
    fun grantPermission(permissionToGrant: String)
    fun denyPermission()
    fun requestLocationPermission(requestCode: Int)
    fun allowGeolocation(origin: String)
    fun denyGeolocation(origin: String)
    fun openExternalUrl(url: String)
    fun requestStoragePermission(requestCode: Int)
    fun startDownload(url: String, @StringRes titleDescription: Int)
    fun configureWebView()
    fun showToolbar()
    fun setIntegrationType(integrationType: HookMode)
    fun closeScreen()
}
