/*
 * Stateless action on the DCC FAQ contract that navigates back to the DCC warning.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq


internal object PrepaidCardDccFaqShowCloseAction : (PrepaidCardDccFaqContract) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqContract) {
        view.navigateBackToDccWarning()
    }

}
