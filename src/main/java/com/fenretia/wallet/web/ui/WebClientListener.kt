/*
 * MVP presenter callbacks for download requests, user-agent changes and HTTP errors.
 */
package com.fenretia.wallet.web.ui

import app.mvp.MvpPresenter

internal interface WebClientListener : MvpPresenter<GenericListItemBinding> {

    fun onDownloadRequested(url: String, mimeType: String)

    fun onUserAgentChanged(userAgent: String)

    fun onHttpError(statusCode: Int?)
}
