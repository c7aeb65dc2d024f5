package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqViewDelegate as PrepaidCardDccFaqView

internal object PrepaidCardDccFaqLoadingAction : (PrepaidCardDccFaqView) -> Unit {

    /**
     * Shown before the FAQ document request is launched.
     */
    override fun invoke(view: PrepaidCardDccFaqView) {
        view.showLoading()
    }

}
