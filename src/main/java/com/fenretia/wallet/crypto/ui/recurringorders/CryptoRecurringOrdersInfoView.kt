package com.fenretia.wallet.crypto.ui.recurringorders

import app.auth3.ProgressErrorView
import crypto.recurring.SolsaTiaInfoUiModel

/**
 * View of the recurring orders (reserves) info pages, driven by CryptoRecurringOrdersInfoPresenter.
 */
interface CryptoRecurringOrdersInfoView : ProgressErrorView {
    fun showInfoItems(items: List<SolsaTiaInfoUiModel>)

    fun showNextPage()

    fun openLearnMore()

    fun close()
}
