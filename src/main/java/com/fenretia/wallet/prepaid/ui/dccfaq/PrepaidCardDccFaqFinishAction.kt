/*
 * Shared stateless action that finishes the DCC FAQ screen through its view delegate.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq


internal object PrepaidCardDccFaqFinishAction : (PrepaidCardDccFaqViewDelegate) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqViewDelegate) {
        view.finish()
    }

}
