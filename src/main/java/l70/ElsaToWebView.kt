package l70

import app.auth3.ProgressErrorView

/**
 * The sports web view screen: loads the sports-corner pages in its WebView.
 */
interface ElsaToWebView : ProgressErrorView {

    fun showUrl(url: String)

    /**
     * Called when the session has expired before the cookies are set: the screen shows the
     * session-expired state instead of the page.
     */
    fun resetView() = showSessionExpired()
}
