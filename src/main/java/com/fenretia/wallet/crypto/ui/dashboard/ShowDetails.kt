/*
 * Unpacks a claim's title, description, amount and status and passes them as separate arguments to
 * the view's showDetails when invoked.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import yh.ClaimDetails

private class ShowDetails(private val claim: ClaimDetails) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.showDetails(claim.title, claim.description, claim.amount, claim.status)
    }
}
