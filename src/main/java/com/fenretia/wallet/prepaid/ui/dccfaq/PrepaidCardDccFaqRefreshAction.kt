package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqView

internal object PrepaidCardDccFaqRefreshAction : (PrepaidCardDccFaqView) -> Unit {

    /**
     * Asks the view to refresh its content on a refresh click.
     */
    override fun invoke(view: PrepaidCardDccFaqView) {
        view.refreshContent()
    }

}
