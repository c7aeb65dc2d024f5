/*
 * Disclaimer view: render text with its link map, show one link, open a URL.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ProgressErrorView

interface DisclaimerView2 : ProgressErrorView {
    fun showContent(content: String, links: Map<String, String>)
    fun showLink(url: String)
    fun openUrl(url: String)
}
