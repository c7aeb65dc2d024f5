/*
 * Contract for a screen that loads web content by URL or raw HTML, goes back and finishes.
 */
package com.fenretia.wallet.web.ui

import app.auth3.ProgressErrorView
import welsavik.ReloadListener

interface WebNavigationView : ProgressErrorView, ReloadListener {
    fun loadUrl(url: String)
    fun loadHtml(htmlData: String)
    fun goBack()
    fun onUrlRequested(url: String)
    fun finishWithResult()
    fun showErrorAndFinish()
}
