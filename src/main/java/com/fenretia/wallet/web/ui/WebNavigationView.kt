package com.fenretia.wallet.web.ui

import app.auth3.ProgressErrorView
import welsavik.ReloadListener

/**
 * View side of the web screen; also receives reload requests through ReloadListener.
 */
internal interface WebNavigationView : ProgressErrorView, ReloadListener {
    fun loadUrl(url: String)
    fun loadHtmlData(htmlData: String)
    fun showErrorView()
    fun openExternalUrl(url: String)
    fun finishView()
}
