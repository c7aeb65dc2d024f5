package app.providers

import androidx.webkit.SafeBrowsingResponseCompat
import app.mvp.MvpPresenter

/**
 * Presenter contract of the sign-up web step (ObroViaWebActivity).
 */
interface ObroViaWebPresenter : MvpPresenter<ObroViaWebView> {

    /**
     * Loads the URL the screen was started with; null or blank shows the error.
     */
    fun initialize(url: String?)

    fun onPageFinished()

    fun onLoadingChanged(isLoading: Boolean)

    fun onSafeBrowsingHit(callback: SafeBrowsingResponseCompat)

    /**
     * canGoBack tells whether the WebView has history to go back to.
     */
    fun onBackPressed(canGoBack: Boolean)
}
