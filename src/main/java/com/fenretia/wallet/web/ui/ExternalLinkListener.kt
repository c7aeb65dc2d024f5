/*
 * Progress, error and account-status view that can also open external URLs.
 */
package com.fenretia.wallet.web.ui

import app.auth3.AccountStatusView
import app.auth3.ProgressErrorView

internal interface ExternalLinkListener : ProgressErrorView, AccountStatusView {
    fun openExternalUrl(url: String)
}
