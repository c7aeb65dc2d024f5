/*
 * Declares the presenter side of native account linking, which takes a link token, the final link
 * result and link events tagged with a session id.
 */
package com.fenretia.wallet.plaid.ui.addaccount.addnative

import app.mvp.MvpPresenter
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkResult

interface PlaidAddAccountNativeContract : MvpPresenter<PlaidAddAccountCallback> {
    fun showLinkToken(linkToken: String)

    fun onLinkResult(linkResult: LinkResult)

    fun onLinkEvent(sessionId: String, event: LinkEvent)
}
