package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqContract

internal object PrepaidCardDccFaqShowCloseAction : (PrepaidCardDccFaqContract) -> Unit {

    /**
     * Used instead of finishing when opened from the DCC warning screen.
     */
    override fun invoke(view: PrepaidCardDccFaqContract) {
        view.navigateBackToDccWarning()
    }

}
