/*
 * Drives a stock buy/sell calculator screen by loading the primary wallet account and the stock
 * balance together, setting up the view for buy or sell mode, and then subscribing to exchange
 * rates. When the user edits either amount field, it converts the entry through the exchange rate
 * to fill the other field, shows a total in the quote currency and enables continuing. Buying
 * spends the quote currency to receive stock units at 8 decimal places, and selling reverses the
 * direction. The amount callbacks do nothing until the view passes in a known rate and quote
 * currency. Every Rx subscription is handed to the base presenter through registerSubscription.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import androidx.annotation.VisibleForTesting
import app.crypto.market.ChartPeriodMapper
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import com.solvibex.skrillpayments.core.data.repository.StockDetailsRepository
import com.solvibex.skrillpayments.v2.data.model.Currency
import wallet.model.WalletAccount
import com.solvibex.skrillpayments.v2.data.model.stocks.StockBalanceResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.MoneyFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The repositories supply the account, balance and rate streams, and the tracker is only passed on
 * to the base presenter.
 */
class StockExchangeCalculatorPresenter(
    private val accountRepository: AccountRepository,
    private val stockDetailsRepository: StockDetailsRepository,
    tracker: Tracker
) : BasePresenter<StockCalculatorView>(tracker), StockCalculatorContract {

    /**
     * zipWith emits only once both sources have produced a value, so the view keeps showing
     * loading until applyAccountState hides it. An error from either source goes to handleError
     * instead.
     */
    override fun loadAccountState(isBuyStock: Boolean, baseCurrencyId: String) {
        runOnView { it.showLoading() }
        val subscription = accountRepository.loadBaseWalletAccount()
                .zipWith(stockDetailsRepository.loadStockBalance(baseCurrencyId), ::Pair)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { pair ->
                            applyAccountState(
                                    primaryWalletAccount = pair.first,
                                    stockBalance = pair.second,
                                    isBuyStock = isBuyStock,
                                    baseCurrencyId = baseCurrencyId
                            )
                        },
                        ::handleError
                )
        registerSubscription(subscription)
    }

    /**
     * For buying, the from field holds quote money and the to field holds units, so 100 at rate 50
     * gives 100 / 50 = 2.00000000 units. For selling, 3 units at rate 50 give 150, formatted with
     * the quote currency's decimal places.
     */
    override fun onFromAmountChanged(
            isBuyStock: Boolean,
            exchangeRate: BigDecimal?,
            quoteCurrency: Currency?,
            fromInput: String
    ) {
        // The method returns without touching the view while the rate or the quote currency is
        // still unknown.
        if (exchangeRate == null || quoteCurrency == null) return
        val enteredValue = DecimalFormatter.parseDecimal(fromInput)
        // Empty or unparseable input clears the other field, the total and the fee, and disables
        // continuing.
        if (enteredValue == null) {
            runOnView {
                it.setToAmount("")
                it.clearTotal()
                it.clearFee()
                it.setContinueEnabled(false)
            }
        } else {
            val counterAmount = calculateToAmount(isBuyStock, enteredValue, exchangeRate)
            val counterAmountString =
                    DecimalFormatter.formatDecimal(counterAmount, if (isBuyStock) 8 else quoteCurrency.decimalPlaces, false)
            // The total is always the amount in the quote currency: the typed amount when buying
            // and the computed amount when selling.
            val resultString =
                    formatCounterAmount(isBuyStock, enteredValue, counterAmount, quoteCurrency)
            runOnView {
                it.setToAmount(counterAmountString)
                it.showTotal(resultString)
                it.setContinueEnabled(true)
            }
            // The fee is fixed at zero here, and showFee displays it only in sell mode.
            showFee(BigDecimal.ZERO, isBuyStock, quoteCurrency)

        }
    }

    /**
     * The method picks whichever of the two amounts is in the quote currency, so callers must pass
     * the from and to amounts in that order.
     */
    private fun formatCounterAmount(
            isBuyStock: Boolean,
            fromAmount: BigDecimal,
            toAmount: BigDecimal,
            quoteCurrency: Currency
    ) =
            if (isBuyStock) MoneyFormatter.formatAmount(fromAmount, quoteCurrency.id, quoteCurrency.decimalPlaces) else
                MoneyFormatter.formatAmount(toAmount, quoteCurrency.id, quoteCurrency.decimalPlaces)

    /**
     * Division is done at scale 8 with HALF_UP, while multiplication keeps the full product scale
     * until it is formatted for display. A zero rate makes BigDecimal.divide throw an
     * ArithmeticException.
     */
    private fun calculateToAmount(
            isBuyStock: Boolean,
            fromAmount: BigDecimal,
            exchangeRate: BigDecimal
    ) =
            if (isBuyStock) fromAmount.divide(exchangeRate, 8, RoundingMode.HALF_UP)
            else fromAmount * exchangeRate

    /**
     * This is the inverse of onFromAmountChanged. When buying, 2 units at rate 50 need 2 × 50 =
     * 100 quote money. When selling, receiving 150 at rate 50 needs 150 / 50 = 3.00000000 units.
     */
    override fun onToAmountChanged(
            isBuyStock: Boolean,
            exchangeRate: BigDecimal?,
            quoteCurrency: Currency?,
            toInput: String
    ) {
        if (exchangeRate == null || quoteCurrency == null) return
        val enteredValue = DecimalFormatter.parseDecimal(toInput)
        if (enteredValue == null) {
            runOnView {
                it.setFromAmount("")
                it.clearTotal()
                it.clearFee()
                it.setContinueEnabled(false)
            }
        } else {
            // The from field shows quote decimal places when buying and 8 places when selling,
            // which mirrors the to-field formatting.
            val counterAmount = calculateFromAmount(isBuyStock, enteredValue, exchangeRate)
            val counterAmountString =
                    DecimalFormatter.formatDecimal(counterAmount, if (isBuyStock) quoteCurrency.decimalPlaces else 8, false)
            val resultString =
                    formatCounterAmount(isBuyStock, counterAmount, enteredValue, quoteCurrency)

            runOnView {
                it.setFromAmount(counterAmountString)
                it.showTotal(resultString)
                it.setContinueEnabled(true)
            }
            showFee(BigDecimal.ZERO, isBuyStock, quoteCurrency)
        }
    }

    private fun calculateFromAmount(
            isBuyStock: Boolean,
            toAmount: BigDecimal,
            exchangeRate: BigDecimal
    ) =
            if (isBuyStock) toAmount * exchangeRate
            else toAmount.divide(exchangeRate, 8, RoundingMode.HALF_UP)


    /**
     * The field edited last drives the conversion, so the other field is recalculated from it.
     */
    override fun onAmountChanged(
            isBuyStock: Boolean,
            exchangeRate: BigDecimal?,
            quoteCurrency: Currency?,
            fromInput: String,
            toInput: String,
            isToAmountManuallyEditedAfterFromAmount: Boolean
    ) {
        if (isToAmountManuallyEditedAfterFromAmount) {
            onToAmountChanged(isBuyStock, exchangeRate, quoteCurrency, toInput)
        } else {
            onFromAmountChanged(isBuyStock, exchangeRate, quoteCurrency, fromInput)
        }
    }

    /**
     * The selected share of the balance goes only into the from field. Worked example: 25% of 200
     * gives 50, formatted at the quote decimal places when buying. This method does not compute
     * the counter amount itself.
     */
    override fun onPercentSelected(
            percent: StockPercent,
            fromBalance: BigDecimal,
            isBuyStock: Boolean,
            quoteCurrency: Currency?
    ) {
        var balance = fromBalance
        when (percent) {
            StockPercent.PER_25 -> balance = BigDecimal(0.25) * balance
            StockPercent.PER_50 -> balance = BigDecimal(0.5) * balance
            StockPercent.PER_75 -> balance = BigDecimal(0.75) * balance
            // At 100% the full balance is used unchanged.
            StockPercent.PER_100 -> Unit

        }

        // Buying spends the quote currency, selling spends stock units with 8 decimal places
        val newScale =  if(isBuyStock) quoteCurrency?.decimalPlaces ?: 2 else 8
        val formattedAmount = DecimalFormatter.formatDecimal(balance, newScale, false)
        runOnView {
            it.resetAmountEditing()
            it.setFromAmount(formattedAmount)
        }
    }


    /**
     * The amount string is forwarded to the confirmation screen as typed, without parsing. Nothing
     * happens if the quote currency id is missing.
     */
    override fun onAmountToSpendChanged(
            isBuyStock: Boolean,
            amountToSpend: String,
            baseCurrencyId: String,
            quoteCurrencyId: String?
    ) {
        quoteCurrencyId ?: return
        runOnView{it.openExchangeConfirmation(isBuyStock, amountToSpend, baseCurrencyId, quoteCurrencyId)}
    }

    override fun onStockModeChanged(isBuyStock: Boolean, baseCurrencyId: String) {
        runOnView { it.switchStockMode(isBuyStock, baseCurrencyId) }
    }

    /**
     * In both modes the quote currency comes from the primary wallet account. Rate loading starts
     * only after the balances have been sent to the view, so it runs once per successful account
     * load.
     */
    private fun applyAccountState(
            primaryWalletAccount: WalletAccount,
            stockBalance: StockBalanceResponse,
            isBuyStock: Boolean,
            baseCurrencyId: String
    ) {
        val quoteCurrency = primaryWalletAccount.currency
        runOnView {
            it.hideLoading()
            it.setQuoteCurrency(quoteCurrency)
        }
        if (isBuyStock)
            showAvailableBalance(
                    primaryWalletAccount = primaryWalletAccount,
                    quoteCurrency = quoteCurrency,
                    baseCurrencyId = baseCurrencyId
            ) else showSellBalance(stockBalance, baseCurrencyId, quoteCurrency)
        loadRates(baseCurrencyId, quoteCurrency, isBuyStock)
    }

    /**
     * Each call registers a new rate subscription. distinctUntilChanged drops rate lists that
     * equal the previous emission, so the view is updated only when the rates change.
     */
    @VisibleForTesting
    fun loadRates(baseCurrencyId: String, quoteCurrency: Currency, isBuyStock: Boolean) {
        registerSubscription(
                stockDetailsRepository.loadStockRates(baseCurrencyId, quoteCurrency.id)
                        .distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { rates ->
                                    rates.let {
                                        // The rate is chosen from the list by mode and base
                                        // currency id.
                                        val rate =
                                                ChartPeriodMapper.getExchangeRate(
                                                        isBuyStock,
                                                        rates,
                                                        baseCurrencyId
                                                )
                                        // If no rate is found for this pair, nothing is shown, and
                                        // the amount callbacks keep receiving a null rate from the
                                        // view.
                                        rate?.let {
                                            val rateText =
                                                    MoneyFormatter.formatAmount(
                                                            rate,
                                                            quoteCurrency.id,
                                                            quoteCurrency.decimalPlaces
                                                    )
                                            runOnView { view ->
                                                view.showExchangeRate(
                                                        rate,
                                                        rateText,
                                                        baseCurrencyId
                                                )
                                            }
                                        }
                                    }
                                },
                                ::handleError
                        )
        )
    }

    /**
     * Buy mode spends the wallet's available quote balance. The view gets the raw balance for
     * percent selection and a formatted copy for display, with quote decimals on the from side and
     * 8 on the to side.
     */
    private fun showAvailableBalance(
            primaryWalletAccount: WalletAccount,
            quoteCurrency: Currency,
            baseCurrencyId: String
    ) {
        val primaryAccountBalance = primaryWalletAccount.available
        val balanceString = MoneyFormatter.formatAmount(primaryAccountBalance,
                quoteCurrency.id, quoteCurrency.decimalPlaces)
        runOnView { view ->
            view.showBuyTitle(baseCurrencyId)
            view.setFromCurrency(quoteCurrency.id)
            view.setToCurrency(baseCurrencyId)
            view.setFromBalance(primaryAccountBalance)
            view.showFromBalance(balanceString)
            view.setDecimalPlaces(quoteCurrency.decimalPlaces, 8)
        }
    }

    /**
     * Sell mode spends the stock balance. That balance is formatted with the base currency id
     * only, and the field decimals are 8 on the from side and quote decimals on the to side.
     */
    private fun showSellBalance(
            stockBalance: StockBalanceResponse,
            baseCurrencyId: String,
            quoteCurrency: Currency
    ) {
        val primaryAccountBalance = stockBalance.balance
        val available = MoneyFormatter.formatAmount(primaryAccountBalance, baseCurrencyId)
        runOnView { view ->
            view.showSellTitle(baseCurrencyId)
            view.setFromCurrency(baseCurrencyId)
            view.setToCurrency(quoteCurrency.id)
            view.setFromBalance(primaryAccountBalance)
            view.showFromBalance(available)
            view.setDecimalPlaces(8, quoteCurrency.decimalPlaces)
        }
    }

    /**
     * The fee amount is displayed only when selling; when buying, the method returns before
     * touching the view.
     */
    private fun showFee(fee: BigDecimal, isBuyStock: Boolean, quoteCurrency: Currency) {
        if (isBuyStock) return
        val formattedAmount = MoneyFormatter.formatAmount(fee, quoteCurrency.id, quoteCurrency.decimalPlaces)
        runOnView { it.showFeeAmount(formattedAmount) }
    }

    companion object

}
