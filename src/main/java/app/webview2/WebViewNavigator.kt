/*
 * Presenter for BrowserView that loads URLs or POST requests, stores result data, and checks
 * redirects against success and fail URLs.
 */
package app.webview2

import app.mvp.MvpPresenter

interface WebViewNavigator : MvpPresenter<BrowserView> {
    fun init()
    fun loadUrl(url: String)
    fun setResultData(data: String?)
    fun interceptRedirect(url: String, successCallbackUrl: String, failCallbackUrl: String): Boolean
    fun loadPostRequest(url: String, postData: ByteArray)
}
