package l70

import app.mvp.MvpPresenter
import m70.ElsaToParams

interface ElsaToWebPresenter : MvpPresenter<ElsaToWebView> {

    /**
     * Writes the session cookies for targetCookieUrl and the language cookie for
     * languageCookieUrl, with the WebView's user agent.
     */
    fun setCookies(userAgent: String, targetCookieUrl: String, languageCookieUrl: String)

    /**
     * Shows the page the launch parameters ask for: a sport's match list or one match.
     */
    fun handleParams(params: ElsaToParams)
}
