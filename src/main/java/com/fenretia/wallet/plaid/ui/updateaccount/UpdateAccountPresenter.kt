package com.fenretia.wallet.plaid.ui.updateaccount

import com.pelleza.link.result.LinkResult
import app.mvp.MvpPresenter

/**
 * Turns a link token into a Link launch, and the Link outcome into how the screen finishes.
 */
interface UpdateAccountPresenter : MvpPresenter<UpdateAccountView> {
    /**
     * Invoked when linkToken provided for opening Plaid Link
     */
    fun handleLinkToken(linkToken: String)

    /**
     * Invoked when Plaid Link completes with [linkResult]
     */
    fun handleLinkResult(linkResult: LinkResult)
}
