/*
 * Presenter contract for the web screen: choosing URL or HTML content, back-navigation state,
 * URL-load filtering, and user-agent and cookie setup.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri
import app.mvp.MvpPresenter
import welsavik.SafeBrowsingHandler

interface WebScreen : MvpPresenter<WebNavigationView>, SafeBrowsingHandler {

    fun loadUrlOrHtml(
        url: String?,
        htmlData: String?,
    )

    fun dismissLoading()

    fun updateBackNavigation(canWebGoBack: Boolean)

    fun shouldOverrideUrlLoading(
        uri: Uri,
        handleUrlClick: Boolean,
    ): Boolean

    fun setUserAgentAndCookies(
        userAgent: String,
        cookiesAccepted: Boolean,
    )
}
