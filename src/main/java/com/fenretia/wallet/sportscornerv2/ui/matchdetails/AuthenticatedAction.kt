/*
 * A stateless view action that notifies the view it is authenticated.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

internal object AuthenticatedAction : (ElsaToMatchDetailsWebViewView) -> Unit {
    override fun invoke(view: ElsaToMatchDetailsWebViewView) {
        view.onAuthenticated()
    }
}
