/*
 * Declares the presenter calls of a recurring order create form bound to a SolsaTiaFormView. This
 * includes the StartedFrom origin, which CryptoRecurringOrdersActivity passes as RESERVES.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoCreateSolsaTiaActivity.StartedFrom
import app.crypto2.FeesUiModel
import java.math.BigDecimal
import app.mvp.MvpPresenter

interface CryptoCreateSolsaTiaContract : MvpPresenter<SolsaTiaFormView> {

    fun showBaseCurrency(currency: Currency?)

    fun showStartedFrom(startedFrom: StartedFrom)

    fun showBaseCurrencies(baseCurrencies: List<Currency>?)

    fun showAmountPreview(enteredAmount: String, userCurrency: Currency?, fees: FeesUiModel?, feeFactor: BigDecimal?)

    fun showPeriodType(periodType: String)

    /**
     * savedState is nullable, so the form may be shown with no earlier state to restore.
     */
    fun showSavedState(selectedCurrencyId: String?, tradeSessionId: String, savedState: CryptoSolsaTiaState?)

    fun showSourceScreen(startedFrom: StartedFrom)

    fun hideProgress()

    fun showSummary(
        isOldStateEnabled: Boolean,
        baseCurrency: String?,
        quoteCurrency: String?,
        amount: BigDecimal,
        feeAmount: BigDecimal,
        frequency: String
    )

    fun showPeriodDay(periodDay: Int)

    /**
     * Carries what the order needs: currency, amount, period type and day, session, and origin.
     */
    fun showOrderDetails(cryptoCurrency: String?, enteredAmount: BigDecimal, periodType: String, periodDay: Int, tradeSessionId: String, startedFrom: StartedFrom)
}
