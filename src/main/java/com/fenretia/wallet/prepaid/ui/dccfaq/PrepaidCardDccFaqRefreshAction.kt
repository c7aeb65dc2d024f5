/*
 * Stateless action applied to the DCC FAQ contract rather than the delegate, asking it to refresh
 * content.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq


internal object PrepaidCardDccFaqRefreshAction : (PrepaidCardDccFaqContract) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqContract) {
        view.refreshContent()
    }

}
