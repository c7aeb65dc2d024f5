/*
 * Presenter side of the request-success screen: the activity passes in the requested amount and
 * forwards taps on the close button.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess

import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

internal interface RequestMoneyFromUserSuccessPresenter : MvpPresenter<RequestMoneyFromUserSuccessView> {

    fun showRequestedAmount(amount: BigDecimal, currency: Currency)

    fun onCloseClicked()
}
