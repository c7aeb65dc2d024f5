package com.fenretia.wallet.web.ui

import app.mvp.MvpPresenter

/**
 * Presenter side of the session web screen (WebViewSessionPresenter).
 */
interface Amount2 : MvpPresenter<GenericListItemBinding> {

    fun onFileDownload(url: String, mimeType: String)

    /**
     * Sets the session cookies for the web view's user agent.
     */
    fun syncCookies(userAgent: String)

    /**
     * The code may be null when the response carries none.
     */
    fun onHttpError(statusCode: Int?)
}
