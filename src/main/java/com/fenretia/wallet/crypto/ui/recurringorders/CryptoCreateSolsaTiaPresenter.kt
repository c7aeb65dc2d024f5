/*
 * Drives a form for setting up a recurring crypto buy. It either restores a saved
 * CryptoSolsaTiaState or loads the active wallet account, exchange options, currencies and flat
 * fees, then picks a starting base currency and fee factor and looks up the minimum buy amount.
 * All screen updates go through applyOnView. Once limits are known, initFormValidation builds the
 * FlowFormValidator stored in formValidator, and the view-facing methods then feed it currency and
 * amount values. Because formValidator is lateinit, showBaseCurrency and showAmountPreview rely on
 * that setup having run. Submitting calls createOrder, and onError turns two known
 * CryptoDataException cases into view updates.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoRecurringOrdersRepository
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.utils.FlowFormValidator
import dispatchers.DispatchersProvider
import app.util.formatAmount
import activityresult.parseDecimal
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.money.format.ExchangeRateFormatter as CryptoExchangeOptionHelper
import app.money.format.FeeCalculator as CryptoFeeHelper
import app.crypto.model.CryptoExchangeOption
import com.solvibex.skrillpayments.R
import app.crypto.FlatFeeMapper as FeesUiMapper
import app.crypto2.FeesUiModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider as PresenterFacade
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository
import wallet.model.WalletAccount
import java.math.BigDecimal

class CryptoCreateSolsaTiaPresenter(
    private val cryptoRecurringOrdersRepository: CryptoRecurringOrdersRepository,
    private val currencyRepository: CurrencyRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val dispatchersProvider: DispatchersProvider,
    private val cryptoExchangeOptionHelper: CryptoExchangeOptionHelper,
    private val cryptoFeeHelper: CryptoFeeHelper,
    private val resources: Resources,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val feesUiMapper: FeesUiMapper,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val cryptoSolsaTiaStateMapper: CryptoSolsaTiaStateMapper,
    presenterFacade: PresenterFacade
) : CryptoCreateSolsaTiaContract,
    BasePresenter<SolsaTiaFormView>(presenterFacade) {

    /**
     * Result of createCurrenciesData: the offered base currencies, the chosen base and quote
     * currencies, and the fee factor of the exchange option whose base matches the chosen base
     * currency.
     */
    private data class CurrenciesData(
        val baseCurrencies: List<Currency>,
        val selectedBaseCurrency: Currency,
        val selectedQuoteCurrency: Currency,
        val feeFactor: BigDecimal
    )

    /**
     * Assigned only inside initFormValidation; any setValue call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    // Prefers the single option for the selected currency, otherwise all options quoted in the wallet currency
    private fun filterExchangeOptions(
        exchangeOptions: List<CryptoExchangeOption>,
        baseWalletCurrencyId: String,
        selectedCurrencyId: String?
    ): List<CryptoExchangeOption> = selectedCurrencyId?.let { currencyId ->
        exchangeOptions.firstOrNull {
            // Example: with options BTC/EUR, ETH/EUR and BTC/USD, wallet currency EUR and selected
            // ETH, the result is [ETH/EUR]; with selected XRP and no XRP/EUR option, firstOrNull
            // gives null and the fallback below returns [BTC/EUR, ETH/EUR].
            it.baseCurrencyId == currencyId && it.quoteCurrencyId == baseWalletCurrencyId
        }?.let { listOf(it) }
    } ?: exchangeOptions.filter {
        // Also taken when selectedCurrencyId is null, so an unselected start always sees every
        // option quoted in the wallet currency.
        it.quoteCurrencyId == baseWalletCurrencyId
    }

    private fun createCurrenciesData(
        selectedCurrencyId: String?,
        baseWalletAccount: WalletAccount,
        exchangeOptions: List<CryptoExchangeOption>,
        cryptoCurrencies: List<Currency>
    ): CurrenciesData {
        val filteredExchangeOptions = filterExchangeOptions(
            exchangeOptions,
            baseWalletAccount.currency.id,
            selectedCurrencyId
        )
        // Narrows the crypto currency list against the filtered options through the helper, so the
        // offered bases follow the options chosen above.
        val baseCurrencies = cryptoExchangeOptionHelper.filterByExchangeOptions(
            cryptoCurrencies,
            filteredExchangeOptions
        )
        // Without a selection the search starts from the "BTC" id; if that id is not among
        // baseCurrencies the last entry is used, and an empty list makes last() throw
        // NoSuchElementException.
        val initialBaseCurrencyId = selectedCurrencyId ?: "BTC"
        val startBaseCurrency = baseCurrencies.find { it.id == initialBaseCurrencyId }
            ?: baseCurrencies.last()
        val quoteCurrency = baseWalletAccount.currency
        // first throws if no filtered option has the chosen base id; inside loadInitData that
        // exception leaves the coroutine and reaches launchWithErrorHandling.
        val feeFactor = filteredExchangeOptions.first {
            it.baseCurrencyId == startBaseCurrency.id
        }.feeFactor

        return CurrenciesData(
            baseCurrencies = baseCurrencies,
            selectedBaseCurrency = startBaseCurrency,
            selectedQuoteCurrency = quoteCurrency,
            feeFactor = feeFactor
        )
    }

    /**
     * Shared by both contract entry points: RESERVES enables the submit button, while EXCHANGE
     * only hides loading.
     */
    private fun handleStartedFrom(startedFrom: CryptoCreateSolsaTiaActivity.StartedFrom) {
        when (startedFrom) {
            CryptoCreateSolsaTiaActivity.StartedFrom.RESERVES ->
                applyOnView { showSubmitEnabled() }
            CryptoCreateSolsaTiaActivity.StartedFrom.EXCHANGE ->
                applyOnView { hideLoading() }
        }
    }

    override fun showStartedFrom(startedFrom: CryptoCreateSolsaTiaActivity.StartedFrom) {
        handleStartedFrom(startedFrom)
    }

    override fun showSourceScreen(startedFrom: CryptoCreateSolsaTiaActivity.StartedFrom) {
        handleStartedFrom(startedFrom)
    }

    /**
     * A null list is ignored and no view call is made.
     */
    override fun showBaseCurrencies(baseCurrencies: List<Currency>?) {
        baseCurrencies?.let {
            applyOnView { showCurrencies(baseCurrencies) }
        }
    }

    /**
     * Storing the currency in the validator is what makes the non-null currency rule pass for this
     * field.
     */
    override fun showBaseCurrency(currency: Currency?) {
        if (currency == null) return
        formValidator.setValue(R.id.recurring_order_currency, currency)
        applyOnView { showQuoteCurrency(currency) }
    }

    override fun showAmountPreview(
        enteredAmount: String,
        userCurrency: Currency?,
        fees: FeesUiModel?,
        feeFactor: BigDecimal?
    ) {
        // If any input is missing, the whole preview is skipped, including the validator update
        // for the amount.
        if (userCurrency == null || fees == null || feeFactor == null) return
        formValidator.setValue(R.id.recurring_order_amount, enteredAmount)
        // Unparseable text previews as zero, but the validator still receives the raw string and
        // its amount rule rejects it.
        val amount = parseDecimal(enteredAmount) ?: BigDecimal.ZERO
        val fee = cryptoFeeHelper.calculateFeeAmount(
            amount,
            false,
            feeFactor,
            fees
        )
        val formattedFee = formatAmount(
            fee,
            userCurrency.tickerOrCurrencyId,
            userCurrency.decimalPlaces
        )
        // Total is amount plus fee; for example, entered 100 with a computed fee of 1.5 gives a
        // total of 101.5. Fee and total are each formatted with the user currency's ticker and
        // decimal places.
        val total = amount.add(fee)
        val totalFee = formatAmount(
            total,
            userCurrency.tickerOrCurrencyId,
            userCurrency.decimalPlaces
        )
        applyOnView {
            showEnteredAmount(amount)
            showFee(formattedFee, fee)
            showTotalAmount(totalFee)
        }
    }

    override fun showPeriodType(periodType: String) {
        // Only the exact string MONTHLY selects the period-day options; any other value, including
        // lowercase, gets the repository's option labels.
        val chosenPeriodsOptions = if (periodType == "MONTHLY") {
            cryptoRecurringOrdersRepository.getPeriodDays()
        } else {
            cryptoRecurringOrdersRepository.getOptionLabels()
        }
        applyOnView {
            showDays(chosenPeriodsOptions)
            showPeriodTypeSelection(periodType)
        }
    }

    override fun showPeriodDay(periodDay: Int) {
        applyOnView { showDay(periodDay) }
    }

    override fun showSummary(
        isOldStateEnabled: Boolean,
        baseCurrency: String?,
        quoteCurrency: String?,
        amount: BigDecimal,
        feeAmount: BigDecimal,
        frequency: String
    ) {
        // The event is posted from a coroutine and only when the old state is off and both
        // currency ids are present. The final argument is true only when the quote id equals
        // "BTC".
        launch {
            if (!isOldStateEnabled && baseCurrency != null && quoteCurrency != null) {
                cryptoUsageEventInteractor.postTradeSolsaTiaDetailsCompletedEvent(
                    baseCurrency,
                    quoteCurrency,
                    baseCurrency,
                    amount,
                    feeAmount,
                    frequency,
                    "BTC" == quoteCurrency
                )
            }
        }
    }

    override fun showOrderDetails(
        baseCurrencyId: String?,
        enteredAmount: BigDecimal,
        periodType: String,
        periodDay: Int,
        tradeSessionId: String,
        startedFrom: CryptoCreateSolsaTiaActivity.StartedFrom
    ) {
        // Without a base currency nothing happens: no progress, no analytics and no request.
        if (baseCurrencyId == null) return
        applyOnView { showProgress() }
        // Tap analytics and the confirmation event fire before the request, so they are recorded
        // even when creation then fails.
        analyticsTracker.trackEvent("crypto_recurring_create_tapped")
        cryptoUsageEventInteractor.trackOrderConfirmed("TradeOrderDetailsComplete")
        launchWithErrorHandling {
            cryptoRecurringOrdersRepository.createOrder(
                baseCurrencyId,
                enteredAmount,
                periodType,
                periodDay,
                false,
                tradeSessionId
            )
            // The success event and message follow only if createOrder returns without throwing.
            // Failures go to onError, which hides the loader for the known cases.
            analyticsTracker.trackEvent("crypto_recurring_create_success_shown")
            // The success text depends on where the screen was opened, using one resource per
            // StartedFrom value.
            val stringId = when (startedFrom) {
                CryptoCreateSolsaTiaActivity.StartedFrom.RESERVES ->
                    R.string.recurring_order_created_reserves
                CryptoCreateSolsaTiaActivity.StartedFrom.EXCHANGE ->
                    R.string.recurring_order_created_exchange
            }
            applyOnView {
                hideProgress()
                showButtonText(stringId)
            }
        }
    }

    override fun hideProgress() {
        applyOnView { showMinimumError() }
    }

    override fun showSavedState(
        startBaseCurrencyId: String?,
        tradeSessionId: String,
        savedState: CryptoSolsaTiaState?
    ) {
        // The trade order event is posted in its own coroutine, whether the state is then restored
        // or loaded.
        launch {
            cryptoUsageEventInteractor.postTradeOrderEvent(
                tradeSessionId,
                startBaseCurrencyId,
                TradeOrderType.BUY,
                "RECURRING",
                null,
                null
            )
        }
        applyOnView { showProgress() }
        // A saved state skips every network load; only a null state triggers loadInitData.
        savedState
            ?.let { restoreState(it) }
            ?: loadInitData(startBaseCurrencyId)
    }

    private fun restoreState(savedState: CryptoSolsaTiaState) {
        // If the mapper returns null, nothing further is shown and initFormValidation never runs
        // for this screen.
        val state = cryptoSolsaTiaStateMapper.toDetails(savedState)
        applyOnView {
            if (state != null) {
                showLimits(
                    state.minAmount,
                    state.selectedQuoteCurrency,
                    state.baseCurrencies,
                    state.feeFactor
                )
                // Runs inside the applyOnView block, so fee display, validation setup and the
                // currency seed happen only when that block executes.
                applyFeesAndMinAmount(
                    CurrenciesData(
                        baseCurrencies = state.baseCurrencies,
                        selectedBaseCurrency = state.selectedBaseCurrency,
                        selectedQuoteCurrency = state.selectedQuoteCurrency,
                        feeFactor = state.feeFactor
                    ),
                    state.fees,
                    state.minAmount,
                    state.selectedBaseCurrency
                )
            }
        }
    }

    private fun loadInitData(selectedCurrencyId: String?) {
        launchWithErrorHandling {
            // coroutineScope makes the async loads children of one scope: a failure in any of them
            // cancels the others and is rethrown to launchWithErrorHandling.
            coroutineScope {
                val baseWalletAccount = async {
                    walletAccountRepository.fetchActiveWalletAccount()
                }
                val exchangeOptions = async {
                    cryptoExchangeOptionsRepository.loadCryptoProducts()
                }
                val cryptoCurrencies = async {
                    currencyRepository.loadCurrencies(true)
                }
                // The fee request awaits the wallet account, because flat fees are requested by
                // its currency id; the other three loads start concurrently.
                val fees = async {
                    feesUiMapper.map(
                        cryptoFeesRepository
                            .getFlatFees(baseWalletAccount.await().currency.id)
                    )
                }
                val currenciesData: CurrenciesData = createCurrenciesData(
                    selectedCurrencyId = selectedCurrencyId,
                    baseWalletAccount = baseWalletAccount.await(),
                    exchangeOptions = exchangeOptions.await(),
                    cryptoCurrencies = cryptoCurrencies.await()
                )
                // The minimum limit needs the chosen base and quote ids, so it loads only after
                // the currency data is built.
                val minLimit = loadMinLimit(
                    currenciesData.selectedBaseCurrency.id,
                    currenciesData.selectedQuoteCurrency.id
                )
                applyOnView {
                    showLimits(
                        minLimit,
                        currenciesData.selectedQuoteCurrency,
                        currenciesData.baseCurrencies,
                        currenciesData.feeFactor
                    )
                }
                applyFeesAndMinAmount(
                    currenciesData,
                    fees.await(),
                    minLimit,
                    currenciesData.selectedBaseCurrency
                )
            }
        }
    }

    /**
     * Loads rates quoted in the given currency and returns the minimum buy amount of the first
     * rate for the base; first throws NoSuchElementException when no rate matches.
     */
    private suspend fun loadMinLimit(baseCurrencyId: String, quoteCurrencyId: String): BigDecimal =
        cryptoExchangeRateRepository.load(quoteCurrencyId).first { it.baseCurrencyId == baseCurrencyId }.buyInfo.min

    private fun applyFeesAndMinAmount(
        currenciesData: CurrenciesData,
        fees: FeesUiModel,
        minAmount: BigDecimal,
        selectedBaseCurrency: Currency
    ) {
        // The quote currency's decimal places are passed twice to the formatter, and the result is
        // inserted into the minimum-amount string resource.
        val minAmountFormatted = resources.getString(
            R.string.recurring_order_min_amount,
            bigDecimalFormatter.format(
                minAmount,
                currenciesData.selectedQuoteCurrency.decimalPlaces,
                currenciesData.selectedQuoteCurrency.decimalPlaces
            )
        )
        // Builds and stores a new validator on each call. This must come before the setValue call
        // at the end of this method, which needs formValidator to be assigned.
        initFormValidation(minAmount)
        val defaultPeriodsOptions = cryptoRecurringOrdersRepository.getPeriodTypes()
        // Which view call is made depends on whether more than one base currency is offered.
        if (currenciesData.baseCurrencies.size > 1) {
            applyOnView { showAmountError() }
        } else {
            applyOnView { showNextStep() }
        }
        applyOnView {
            hideProgress()
            showFees(fees)
            showFeeFactor(currenciesData.feeFactor)
            showCurrencyOptions(currenciesData.baseCurrencies)
            showQuoteCurrency(selectedBaseCurrency)
            showBaseCurrencySelection(currenciesData.selectedQuoteCurrency)
            showPeriodTypes(defaultPeriodsOptions)
            showMinimumAmount(minAmountFormatted)
        }
        // Seeds the currency field so the validator sees the preselected currency without any user
        // input.
        formValidator.setValue(R.id.recurring_order_currency, selectedBaseCurrency)
    }

    @VisibleForTesting
    fun initFormValidation(minLimit: BigDecimal) {
        // The currency field is valid when non-null. The amount field must parse and be at least
        // minLimit; for example, with minLimit 10, "10" passes while "9.99" and "abc" fail, and
        // each result toggles the view's error. Both fields go through the debounced builder
        // running on the io dispatcher.
        collectFlow(
            FlowFormValidator.Builder(dispatchersProvider.io(), DEBOUNCE_TIMEOUT)
                .addValidatedField(
                    R.id.recurring_order_currency,
                    { currency: Currency? -> currency != null },
                    null
                )
                .addValidatedField(
                    R.id.recurring_order_amount,
                    { enteredAmount: String ->
                        parseDecimal(enteredAmount)?.let { amount ->
                            amount >= minLimit
                        } ?: false
                    },
                    { _, isValid -> applyOnView { showError(!isValid) } }
                )
                .build().also { formValidator = it }
                .validationState
                .onEach { isValid ->
                    applyOnView {
                        // validationState drives the view: true and false each map to one view
                        // call.
                        if (isValid) showCurrencyPicker()
                        else showDaySelection()
                    }
                }
        )
    }

    /**
     * Only the two recurring-buy failures below are handled here; any other throwable goes to the
     * BasePresenter handling.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            CryptoDataException.RecurringBuyCreateFailure -> {
                applyOnView {
                    hideProgress()
                    clearErrors()
                }
            }
            CryptoDataException.RecurringBuyDuplicate -> {
                applyOnView {
                    hideProgress()
                    showReview()
                }
            }
            else -> super.onError(throwable)
        }
    }

    companion object {
        /**
         * Debounce delay passed to the validator builder; exposed for tests.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIMEOUT = 300L
    }
}
