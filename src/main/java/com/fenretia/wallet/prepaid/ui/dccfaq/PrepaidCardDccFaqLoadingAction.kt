/*
 * Shared stateless action that tells the DCC FAQ view delegate to show loading.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq


internal object PrepaidCardDccFaqLoadingAction : (PrepaidCardDccFaqViewDelegate) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqViewDelegate) {
        view.showLoading()
    }

}
