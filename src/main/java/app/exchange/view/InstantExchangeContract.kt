/*
 * The presenter contract for instant currency exchange, bound to an ExchangeActionView. Callers
 * set, clear or restore the base and quote amounts. After a currency selection result, they pass
 * in the amounts that were held before it, and either may be null. The two preview methods take
 * the same inputs: an amount string, a maximum amount, an fx rate and a count of decimal places.
 */
package app.exchange.view

import app.currency2.Amount2
import app.mvp.MvpPresenter
import com.fenretia.wallet.exchange.ui.CurrencySelectionResult
import java.math.BigDecimal

interface InstantExchangeContract : MvpPresenter<ExchangeActionView> {

    fun setAmount(amount: BigDecimal)

    fun clearAmounts()

    fun restoreAmounts(savedBaseAmount: Amount2?, savedQuoteAmount: Amount2?)

    fun requestFocus()

    /**
     * handleAmountResult and restoreAmountAfterResult take the same arguments: the selection
     * result and the base and quote amounts from before it.
     */
    fun handleAmountResult(
        activityResult: CurrencySelectionResult,
        oldBaseAmount: Amount2?,
        oldQuoteAmount: Amount2?
    )

    fun restoreAmountAfterResult(
        activityResult: CurrencySelectionResult,
        oldBaseAmount: Amount2?,
        oldQuoteAmount: Amount2?
    )

    fun showFeeInfo()

    fun showLoading()

    fun setCurrencyPair(baseCurrencyId: String, quoteCurrencyId: String, amountInput: String)

    fun showAmountPreview(
        amount: String,
        maxAmount: BigDecimal,
        fxRate: BigDecimal,
        decimalPlaces: Int,
    )

    fun showConvertedPreview(
        amount: String,
        maxAmount: BigDecimal,
        fxRate: BigDecimal,
        decimalPlaces: Int,
    )
}
