/*
 * Presenter for a WebViewAuthView that opens a web view for a URI and type.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import app.mvp.MvpPresenter

interface WebViewRouter : MvpPresenter<WebViewAuthView> {
    fun openWebView(uri: Uri?, webViewType : WebViewType)
}
