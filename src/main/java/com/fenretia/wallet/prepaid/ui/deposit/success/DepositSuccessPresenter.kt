/*
 * Presenter contract for the deposit success screen: render its model and close it.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success

import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardDepositSuccess

interface DepositSuccessPresenter : MvpPresenter<DepositSuccessView> {

    fun render(uiModel: PrepaidCardDepositSuccess)

    fun close()
}
