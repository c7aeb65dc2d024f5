package com.fenretia.wallet.web.ui

import app.auth3.ProgressErrorView

/**
 * View side of the session web screen (WebViewSessionFragment): opens PDF downloads outside the web view.
 */
interface GenericListItemBinding : ProgressErrorView {
    fun openPdf(url: String)
}
