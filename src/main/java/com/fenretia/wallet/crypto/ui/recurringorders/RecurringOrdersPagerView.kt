/*
 * Pager presenter contract with setup, back and forward steps, and a callback giving the current
 * index and the item count.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import app.mvp.MvpPresenter

interface RecurringOrdersPagerView : MvpPresenter {

    fun onPageChanged(indexOfCurrentItem: Int, numberOfItems: Int)

    fun init()

    fun previousItem()

    fun nextItem()
}
