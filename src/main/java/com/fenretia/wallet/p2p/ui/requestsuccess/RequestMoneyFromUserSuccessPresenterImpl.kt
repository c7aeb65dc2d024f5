/*
 * Formats the requested amount together with its currency code and decimal places, then passes the
 * text, or the close request, to the view through runOnView.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess

import activityresult.CurrencyFormatter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

internal class RequestMoneyFromUserSuccessPresenterImpl(
    presenterFacade: PresenterFacade
) : BasePresenter<RequestMoneyFromUserSuccessView>(presenterFacade),
    RequestMoneyFromUserSuccessPresenter {

    override fun showRequestedAmount(amount: BigDecimal, currency: Currency) {
        // currency.id supplies the code and currency.decimalPlaces sets how many fraction digits
        // the formatted text shows.
        val formattedAmount = CurrencyFormatter.formatCurrencyWithCode(
            amount,
            currency.id,
            currency.decimalPlaces
        )

        runOnView {
            showSuccessMessage(formattedAmount)
        }
    }

    override fun onCloseClicked() {
        runOnView { closeToDashboard() }
    }
}
