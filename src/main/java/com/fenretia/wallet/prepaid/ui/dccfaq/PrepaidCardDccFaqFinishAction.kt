package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqViewDelegate as PrepaidCardDccFaqView

internal object PrepaidCardDccFaqFinishAction : (PrepaidCardDccFaqView) -> Unit {

    /**
     * Ends the screen when it was not opened from the DCC warning.
     */
    override fun invoke(view: PrepaidCardDccFaqView) {
        view.finish()
    }

}
