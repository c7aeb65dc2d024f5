package com.fenretia.wallet.crypto.ui.recurringorders

import app.mvp.MvpPresenter

/**
 * Presenter side of the recurring orders (reserves) info pages.
 */
interface CryptoRecurringOrdersInfoContract : MvpPresenter<CryptoRecurringOrdersInfoView> {
    fun init()

    /** The page at indexOfCurrentItem (of numberOfItems) was moved on from. */
    fun onPageSelected(indexOfCurrentItem: Int, numberOfItems: Int)

    fun onLearnMoreClicked()

    fun onClose()
}
