package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqView

internal object PrepaidCardDccFaqShowCloseAction : (PrepaidCardDccFaqView) -> Unit {

    /**
     * Used instead of finishing when opened from the DCC warning screen.
     */
    override fun invoke(view: PrepaidCardDccFaqView) {
        view.navigateBackToDccWarning()
    }

}
