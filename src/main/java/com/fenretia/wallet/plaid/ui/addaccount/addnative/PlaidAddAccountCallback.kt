package com.fenretia.wallet.plaid.ui.addaccount.addnative

import app.auth3.ProgressErrorView
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkSuccessMetadata

/**
 * Callback to the caller of the Plaid add account flow.
 */
interface PlaidAddAccountCallback : ProgressErrorView {
    /**
     * Outcome of the add-account flow. Success passes the token and metadata but not the session
     * id.
     */
    fun onPlaidSuccess(plaidPublicToken: String, plaidMetadata: LinkSuccessMetadata)
    fun onPlaidExit(linkExit: LinkExit)
    fun onPlaidCancel()
    fun onPlaidLinkToken(linkToken: String)
}
