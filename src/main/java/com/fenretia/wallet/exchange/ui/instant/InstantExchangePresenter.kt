/*
 * Drives an instant currency exchange screen: it loads or restores a base and quote amount pair,
 * reacts to currency picks, previews converted amounts as the user types, and submits the
 * exchange. Startup goes through restoreAmounts, which either reuses saved amounts or loads the
 * default configuration. That path, like every currency change, ends in getCurrentFxRate, which
 * fetches the rate for the pair and pushes rate labels to the view. Repository work runs in
 * coroutines started by launch or launchWithDefaultErrorHandling, and every UI update goes through
 * applyOnView. The presenter keeps no mutable fields; the current pair lives in the Amount2 values
 * the view passes back in.
 */
package com.fenretia.wallet.exchange.ui.instant

import activityresult.CurrencyFormatter
import activityresult.formatDecimal
import app.currency2.Amount2
import app.currency2.EvraRel2
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.exchange.data.network.model.ExchangeRequest
import com.fenretia.wallet.exchange.domain.interactor.GetDefaultCurrencyConfigurationInteractor
import com.fenretia.wallet.exchange.ui.CurrencySelectionResult
import com.fenretia.wallet.networking.model.DataException
import currency2.CurrencyItemMapper
import app.errors.ErrorCode
import exchange3.ExchangeRepository
import app.exchange.view.ExchangeActionView
import app.exchange.view.InstantExchangeContract
import app.auth3.ModelProvider
import java.math.BigDecimal
import java.math.RoundingMode
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository
import wallet.model.WalletAccount

class InstantExchangePresenter(
    presenterFacade: ModelProvider,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val exchangeRepository: ExchangeRepository,
    private val amountMapper: CurrencyItemMapper,
    private val getDefaultCurrencyConfigurationInteractor: GetDefaultCurrencyConfigurationInteractor,
) : BasePresenter<ExchangeActionView>(presenterFacade), InstantExchangeContract {
    override fun clearAmounts() {
        applyOnView { close() }
    }

    /**
     * Progress is shown first. handleSavedState hides it straight away, while loadData hides it
     * only after its fetches succeed. Both saved amounts must be non-null to take the saved path;
     * if either one is null, everything is reloaded from scratch.
     */
    override fun restoreAmounts(
        savedBaseAmount: Amount2?,
        savedQuoteAmount: Amount2?,
    ) {
        applyOnView { showProgress() }
        if (savedBaseAmount != null && savedQuoteAmount != null) {
            handleSavedState(savedBaseAmount, savedQuoteAmount)
        } else {
            loadData()
        }
    }

    override fun requestFocus() {
        applyOnView { goBack() }
    }

    /**
     * Handles a base-currency pick. Failure and Cancelled leave the screen untouched, as does a
     * success when either old amount is missing. Input is reset and both buttons are disabled
     * before the async work, so stale values can't be acted on while the rate is refetched. If the
     * picked currency equals the current quote currency, the pair is swapped rather than pairing a
     * currency with itself.
     */
    override fun handleAmountResult(
        activityResult: CurrencySelectionResult,
        oldBaseAmount: Amount2?,
        oldQuoteAmount: Amount2?,
    ) {
        when (activityResult) {
            CurrencySelectionResult.Failure,
            CurrencySelectionResult.Cancelled,
            -> return
            is CurrencySelectionResult.Success -> {
                if (oldBaseAmount == null || oldQuoteAmount == null) return

                applyOnView {
                    resetAmountInput()
                    setSwapEnabled(false)
                    setSubmitEnabled(false)
                }

                if (activityResult.currency.currencyId == oldQuoteAmount.currencyText) {
                    swapBaseAndQuoteCurrencies(oldBaseAmount, oldQuoteAmount)
                } else {
                    handleBaseCurrencyChanged(activityResult.currency, oldQuoteAmount)
                }
            }
        }
    }

    /**
     * Uses the same guard and reset as handleAmountResult, but for a quote-currency pick. No swap
     * check is made here, so every successful pick goes straight to handleQuoteCurrencyChanged.
     */
    override fun restoreAmountAfterResult(
        activityResult: CurrencySelectionResult,
        oldBaseAmount: Amount2?,
        oldQuoteAmount: Amount2?,
    ) {
        when (activityResult) {
            CurrencySelectionResult.Failure,
            CurrencySelectionResult.Cancelled,
            -> return
            is CurrencySelectionResult.Success -> {
                if (oldBaseAmount == null || oldQuoteAmount == null) return

                applyOnView {
                    resetAmountInput()
                    setSwapEnabled(false)
                    setSubmitEnabled(false)
                }
                handleQuoteCurrencyChanged(oldBaseAmount, activityResult.currency)
            }
        }
    }

    override fun setAmount(amount: BigDecimal) {
        applyOnView { showAmount(amount.toString()) }
    }

    override fun showFeeInfo() {
        applyOnView { requestPermission(241) }
    }

    override fun showLoading() {
        applyOnView { launchForResult(240) }
    }

    override fun setCurrencyPair(
        baseCurrencyId: String,
        quoteCurrencyId: String,
        amountInput: String,
    ) {
        // toBigDecimalOrNull turns unparseable text into null. Together with the zero check, this
        // rejects inputs such as "abc", "" and "0.00"; compareTo ignores scale, so "0.00" counts
        // as zero. Rejected input is only logged, with no change to the view.
        val amount = amountInput.toBigDecimalOrNull()
        if (amount == null ||
            amount.compareTo(BigDecimal.ZERO) == 0 ||
            baseCurrencyId.isEmpty() ||
            quoteCurrencyId.isEmpty()
        ) {
            errorLogger.logError(
                IllegalStateException(
                    "Invalid input detected: " +
                        "amountInput=$amountInput, amount=$amount, baseCurrencyId=$baseCurrencyId, " +
                        "quoteCurrencyId=$quoteCurrencyId",
                ),
            )
            return
        }

        applyOnView { showProgress() }

        // Failures from submitExchange are caught by runCatching and routed to handleError instead
        // of the default handler, so risk-provider errors get their own path. The amount is
        // already non-null after the guard above.
        launch {
            runCatching {
                exchangeRepository.submitExchange(
                    ExchangeRequest(
                        checkNotNull(amount),
                        baseCurrencyId,
                        quoteCurrencyId,
                    ),
                )
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    AnalyticsTracker.trackEvent(analyticsTracker, "exchange_success")
                    dismissDialog(579)
                    setSwapEnabled(false)
                }
            }.onFailure { error ->
                error.let(::handleError)
            }
        }
    }

    /**
     * Converts the typed base text into a quote amount by dividing by fxRate, rounded HALF_UP to
     * decimalPlaces; for example, "10" at rate 0.8 with 2 places gives 12.50. Swap is enabled only
     * when the result is within maxAmount and neither side is zero. For instance, "0.001" at rate
     * 2 with 2 places rounds to 0.00, which keeps swap off.
     */
    override fun showAmountPreview(
        amount: String,
        maxAmount: BigDecimal,
        fxRate: BigDecimal,
        decimalPlaces: Int,
    ) {
        try {
            val quoteAmount = BigDecimal(amount).divide(fxRate, decimalPlaces, RoundingMode.HALF_UP)

            val exceedsMax = quoteAmount > maxAmount
            val isBaseZero = BigDecimal(amount).compareTo(BigDecimal.ZERO) == 0
            val isQuoteZero = quoteAmount.compareTo(BigDecimal.ZERO) == 0

            val shouldEnableSwap = !exceedsMax && !isBaseZero && !isQuoteZero
            applyOnView {
                setSubmitEnabled(exceedsMax)
                setSwapEnabled(shouldEnableSwap)
                showAmount(
                    formatDecimal(
                        quoteAmount,
                        decimalPlaces,
                    ),
                )
            }
        } catch (ex: NumberFormatException) {
            applyOnView {
                setSubmitEnabled(false)
                setSwapEnabled(false)
                showAmount("")
            }
        }
    }

    /**
     * Works in the opposite direction: the typed amount is multiplied by fxRate and shown through
     * showSourceAmount. For example, "12.5" at 0.8 gives 10.00 before formatDecimal applies
     * decimalPlaces. Here maxAmount is checked against the typed value itself, and only the typed
     * side has a zero check.
     */
    override fun showConvertedPreview(
        amount: String,
        maxAmount: BigDecimal,
        fxRate: BigDecimal,
        decimalPlaces: Int,
    ) {
        try {
            val baseAmount = BigDecimal(amount)
            val exceedsMax = baseAmount > maxAmount
            val isBaseZero = BigDecimal(amount).compareTo(BigDecimal.ZERO) == 0

            val finalAmount =
                baseAmount
                    .multiply(fxRate)
            val formatBaseAmount =
                formatDecimal(
                    finalAmount,
                    decimalPlaces,
                )

            applyOnView {
                setSubmitEnabled(exceedsMax)
                setSwapEnabled(!exceedsMax && !isBaseZero)
                showSourceAmount(formatBaseAmount)
            }
        } catch (ex: NumberFormatException) {
            applyOnView {
                setSubmitEnabled(false)
                setSwapEnabled(false)
                showSourceAmount("")
            }
        }
    }

    companion object {
        /**
         * Fixed scale for formatting the quoted rate label, independent of either currency's own
         * decimal places.
         */
        private const val DECIMALS_SIZE = 5
    }

    /**
     * Prefers the user's wallet account in that currency, mapped with a flag that is true when the
     * list holds more than one account. With no match, it falls back to mapping the bare currency.
     * firstOrNull takes the first match if several accounts share the currency id.
     */
    private fun findWalletAmount(
        walletAccounts: List<WalletAccount>,
        quoteCurrency: Currency,
    ): Amount2 =
        walletAccounts
            .firstOrNull { quoteCurrency.id == it.currency.id }
            ?.let { amountMapper.mapWalletAccount(it, walletAccounts.size > 1) }
            ?: amountMapper.mapCurrency(quoteCurrency)

    /**
     * Picks between two view states depending on whether any given account holds quoteCurrencyId.
     * An empty list always takes the showQuoteCurrency branch.
     */
    private fun updateWalletAvailability(
        allWalletAccounts: List<WalletAccount>,
        quoteCurrencyId: String,
    ) {
        if (allWalletAccounts.any { it.currency.id == quoteCurrencyId }) {
            applyOnView { showOfflineError() }
        } else {
            applyOnView { showQuoteCurrency(quoteCurrencyId) }
        }
    }

    /**
     * Runs when the picked base currency is the old quote, so the old quote becomes the base and
     * the old base becomes the quote. The rate is fetched with the arguments reversed: an old
     * EUR→USD pair now asks for USD→EUR. The account list here is unfiltered, so crypto accounts
     * can match. first throws NoSuchElementException if none matches, and that exception goes to
     * launchWithDefaultErrorHandling.
     */
    private fun swapBaseAndQuoteCurrencies(
        oldBaseAmount: Amount2,
        oldQuoteAmount: Amount2,
    ) {
        launchWithDefaultErrorHandling {
            val allWalletAccounts = walletAccountRepository.fetchWalletAccounts()
            val newQuoteWalletAccount =
                allWalletAccounts.first {
                    oldQuoteAmount.currencyText == it.currency.id
                }
            applyOnView {
                showMaxLimit(newQuoteWalletAccount.available)
                showMinimumAmount(oldQuoteAmount)
                showMaximumAmount(oldBaseAmount)
            }
            updateWalletAvailability(allWalletAccounts, oldBaseAmount.currencyText)
            getCurrentFxRate(
                oldQuoteAmount.currencyText,
                oldQuoteAmount.decimalPlaces,
                oldBaseAmount.currencyText,
            )
        }
    }

    /**
     * Builds a label pair of one unit of the base currency against the rate in the quote currency,
     * formatted to DECIMALS_SIZE places. fxRate is passed to the BigDecimal constructor both for
     * the label and for showFxRate. This is a suspend function, so callers invoke it inside their
     * own coroutine after their earlier view updates.
     */
    private suspend fun getCurrentFxRate(
        baseCurrencyId: String,
        baseCurrencyDecimalPlaces: Int,
        quoteCurrencyId: String,
    ) {
        val fxRateResponse = exchangeRepository.getFxRate(baseCurrencyId, quoteCurrencyId)
        val formattedBaseCurrency =
            CurrencyFormatter.formatCurrency(
                BigDecimal.ONE,
                baseCurrencyId,
                baseCurrencyDecimalPlaces,
            )
        val formattedQuoteCurrency =
            CurrencyFormatter.formatCurrency(
                BigDecimal(fxRateResponse.fxRate),
                quoteCurrencyId,
                DECIMALS_SIZE,
            )
        applyOnView {
            showCurrencyLabels(
                formattedBaseCurrency,
                formattedQuoteCurrency,
            )
            showFxRate(BigDecimal(fxRateResponse.fxRate))
        }
    }

    /**
     * error(...) throws IllegalStateException when no account exists for the picked currency, so
     * the default handler runs and no rate is fetched. Unlike findWalletAmount, this path passes
     * true as the mapper flag unconditionally.
     */
    private fun handleBaseCurrencyChanged(
        currency: EvraRel2,
        oldQuoteAmount: Amount2,
    ) {
        launchWithDefaultErrorHandling {
            val newBaseWalletAccount =
                walletAccountRepository
                    .fetchWalletAccountByCurrency(currency.currencyId)
                    ?: error("Cannot find wallet account for currency ${currency.currencyId}")
            val amount = amountMapper.mapWalletAccount(newBaseWalletAccount, true)
            applyOnView {
                showMinimumAmount(amount)
                showMaxLimit(newBaseWalletAccount.available)
            }
            getCurrentFxRate(
                newBaseWalletAccount.currency.id,
                newBaseWalletAccount.currency.decimalPlaces,
                oldQuoteAmount.currencyText,
            )
        }
    }

    /**
     * Only a DataException whose reason is RISK_PROVIDER_ERROR is shown directly, with progress
     * hidden first; every other error goes to onError.
     */
    private fun handleError(error: Throwable) {
        if (error is DataException && error.reason == ErrorCode.RISK_PROVIDER_ERROR) {
            applyOnView {
                hideProgress()
                showError(error)
            }
        } else {
            onError(error)
        }
    }

    /**
     * Loads currencies with argument false and finds the picked one; first throws if it is absent.
     * The quote amount is then built from the unfiltered account list, and findWalletAmount
     * supplies a bare-currency amount when the user holds no account in it. The rate keeps the old
     * base currency.
     */
    private fun handleQuoteCurrencyChanged(
        oldBaseAmount: Amount2,
        selectedCurrency: EvraRel2,
    ) {
        launchWithDefaultErrorHandling {
            val allCurrencies = currencyRepository.loadCurrencies(false)
            val quoteWalletCurrency =
                allCurrencies
                    .first { selectedCurrency.currencyId == it.id }

            val quoteWalletAccounts = walletAccountRepository.fetchWalletAccounts()
            val newQuoteAmount = findWalletAmount(quoteWalletAccounts, quoteWalletCurrency)
            applyOnView {
                showMaximumAmount(newQuoteAmount)
            }
            updateWalletAvailability(quoteWalletAccounts, quoteWalletCurrency.id)
            getCurrentFxRate(
                oldBaseAmount.currencyText,
                oldBaseAmount.decimalPlaces,
                quoteWalletCurrency.id,
            )
        }
    }

    /**
     * The saved amounts are shown and progress is hidden before any fetch, so the screen is usable
     * while the rate request is pending. Availability is then checked against non-crypto accounts
     * only.
     */
    private fun handleSavedState(
        baseAmount: Amount2,
        quoteAmount: Amount2,
    ) {
        applyOnView {
            showMinimumAmount(baseAmount)
            showMaximumAmount(quoteAmount)
            hideProgress()
        }
        launchWithDefaultErrorHandling {
            val allWalletAccounts = loadAllWalletAccounts()
            updateWalletAvailability(allWalletAccounts, quoteAmount.currencyText)
            getCurrentFxRate(baseAmount.currencyText, baseAmount.decimalPlaces, quoteAmount.currencyText)
        }
    }

    /**
     * Drops accounts whose currency is crypto. Only loadData and handleSavedState use this
     * filtered list; the swap and quote-change paths read the full list.
     */
    private suspend fun loadAllWalletAccounts(): List<WalletAccount> =
        walletAccountRepository
            .fetchWalletAccounts()
            .filterNot { it.currency.isCrypto }

    /**
     * Sets up the default pair: the interactor supplies the base account and the quote currency.
     * The mapper flag depends on the count of non-crypto accounts, so one fiat account plus crypto
     * accounts still yields false. Submit starts disabled, and progress is hidden only after the
     * interactor and account fetch succeed.
     */
    private fun loadData() =
        launchWithDefaultErrorHandling {
            val defaultCurrencyConfiguration: GetDefaultCurrencyConfigurationInteractor.DefaultConfig =
                getDefaultCurrencyConfigurationInteractor.invoke()

            val baseWalletAccount = defaultCurrencyConfiguration.currentWalletAccount
            val allWalletsAccounts = loadAllWalletAccounts()
            val baseAmount =
                amountMapper.mapWalletAccount(
                    baseWalletAccount,
                    allWalletsAccounts.size > 1,
                )
            val baseWalletCurrency = baseWalletAccount.currency
            val quoteWalletCurrency = defaultCurrencyConfiguration.quoteCurrency
            val quoteAmount =
                findWalletAmount(
                    allWalletsAccounts,
                    quoteWalletCurrency,
                )
            applyOnView {
                showMinimumAmount(baseAmount)
                showMaximumAmount(quoteAmount)
                setSubmitEnabled(false)
                showMaxLimit(baseWalletAccount.available)
                hideProgress()
            }
            updateWalletAvailability(allWalletsAccounts, quoteWalletCurrency.id)
            getCurrentFxRate(baseWalletCurrency.id, baseWalletCurrency.decimalPlaces, quoteWalletCurrency.id)
        }
}
