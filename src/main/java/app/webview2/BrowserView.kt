/*
 * Browser screen contract with progress and error handling that loads URLs, posts raw bytes, runs
 * JavaScript, reloads and closes.
 */
package app.webview2

import app.auth3.ProgressErrorView
import authentication.BrowserData

interface BrowserView : ProgressErrorView {
    fun loadUrl(url: String)
    fun reload()
    fun close()
    fun postRequest(url: String, postData: ByteArray)
    fun loadBrowserData(browserData: BrowserData)
    fun evaluateJavascript(javascript: String)
}
