/*
 * View contract for the share-link screen; the presenter invokes each method in response to a user
 * action.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink

import app.auth3.ProgressErrorView

interface RequestMoneyShareLinkView : ProgressErrorView {

    fun showShareSheet(formattedAmount: String, link: String)

    fun navigateToDashboard()

    fun copyLink()
}
