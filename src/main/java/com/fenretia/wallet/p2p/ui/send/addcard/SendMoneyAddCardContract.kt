/*
 * Presenter contract for the add-card screen: loading initial data and receiving the fragment's
 * card parameters.
 */
package com.fenretia.wallet.p2p.ui.send.addcard

import app.mvp.MvpPresenter
import card.model.AddCardParameters as AddCardParameters2

internal interface SendMoneyAddCardContract : MvpPresenter<SendMoneyAddCardView> {

    fun submitAddCardParams(params: AddCardParameters2)

    fun loadInitialData()
}
