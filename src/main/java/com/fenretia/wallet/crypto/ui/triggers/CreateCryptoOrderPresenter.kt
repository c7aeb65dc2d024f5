/*
 * Drives a form for creating a conditional (trigger) crypto buy or sell order, and turns user
 * input and live data into calls on the view. init loads the currency lists, fee data and base
 * wallet account in parallel, fills the form, then starts two long-running jobs: one observes an
 * exchange rate and stores its limits, the other reacts to the form validator's validity stream.
 * The input callbacks recompute the opposite amount, record the parsed amounts in fields and feed
 * the validator, whose debounced emissions run validateLimits against those stored limits.
 * initFormValidator must run before any input callback or startFormValidation.
 * onCreateOrderClicked builds the trigger request from the form texts and the current trigger
 * rate.
 */
package com.fenretia.wallet.crypto.ui.triggers

import accountmodel.WalletAccountRecord
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.data.network.model.CryptoCreateTriggerRequest
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import app.crypto.repository.CryptoExchangeOptionsRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import app.crypto.repository.CryptoFeesRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.common.util.CryptoFeeHelper
import com.fenretia.wallet.crypto.ui.triggers.mapper.CurrencySpinnerMapper
import com.fenretia.wallet.crypto.ui.triggers.mapper.CurrencySpinnerMode
import session.CurrencyRepository
import com.fenretia.wallet.shared.tracker.TrackerUtils
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import com.fenretia.wallet.utils.AmountFormatter
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.MoneyFormatter
import app.crypto.model.CryptoExchangeRate
import cryptomodel.FlatFees
import cryptomodel.TriggerDirection
import currencymodel.CryptoCurrency
import exchangehelper.ExchangeOptionHelper
import feemapper.CryptoFeesMapper
import orderform.CurrencySelectionState
import orderform.InputTextsState
import serviceerror.ServiceErrorCode
import serviceerror.ServiceException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Presenter for the trigger-order screen. Much of its state is mutable fields written by one
 * callback and read by another, so the order of calls matters. Limits come from the exchange-rate
 * job. Entered amounts come from the input callbacks. validateLimits reads both on each validator
 * emission.
 */
class CreateCryptoOrderPresenter @Inject constructor(
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: WalletAccountRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoExchangeOptionHelper: ExchangeOptionHelper,
    private val currencySpinnerMapper: CurrencySpinnerMapper,
    private val cryptoFeeHelper: CryptoFeeHelper,
    private val resources: Resources,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFeesMapper,
    presenterFacade: PresenterFacade
) :
    BasePresenter<CreateCryptoOrderContract.View>(presenterFacade),
    CreateCryptoOrderContract.Presenter {

    /**
     * Job collecting formValidator.observeValidity(). It is cancelled before a new one starts, so
     * at most one validation collector runs at a time.
     */
    private var baseFormJob: Job? = null
    /**
     * Job collecting the exchange-rate flow. It is replaced on every currency change, so rates for
     * a previous pair stop being applied.
     */
    private var exchangeRateJob: Job? = null
    /**
     * Incremented on each base-currency selection. An options request only applies its result if
     * the counter still equals the value it captured, so a slow earlier response cannot overwrite
     * a newer selection.
     */
    private var baseSelectionVersion = 0
    /**
     * Built by initFormValidator. Reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator
    /**
     * Lower and upper bounds for the range check in validateLimits. Both are written only by
     * updateLimits and stay zero until the first exchange rate arrives.
     */
    private var minFromAmount = BigDecimal.ZERO
    private var maxFromAmount = BigDecimal.ZERO
    /**
     * Last parsed values of the to, from and base input texts. Text that cannot be parsed is
     * stored as zero, and these fields keep their values until the matching callback runs again.
     */
    private var enteredToAmount: BigDecimal = BigDecimal.ZERO
    private var enteredFromAmount: BigDecimal = BigDecimal.ZERO
    private var enteredBaseAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Limits copied from the latest exchange rate in applyExchangeRate. A missing limit object
     * becomes zero.
     */
    private var minBaseAmount: BigDecimal = BigDecimal.ZERO
    private var minQuoteAmount: BigDecimal = BigDecimal.ZERO
    private var maxQuoteAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Entry point for the screen. orderReference is handed to loadSpinnerCurrencies as the
     * preselected base currency id.
     */
    override fun init(
        orderReference: String?,
        orderType: CreateCryptoOrderContract.OrderType,
        tradeSessionId: String
    ) {
        // Must come first, because the input callbacks and startFormValidation use formValidator.
        initFormValidator()
        logOrderEvent(orderType, tradeSessionId, orderReference)
        dispatch { showInitialLoading() }

        launchCoroutine {
            // The currency lists and the fee data load concurrently while the base wallet account
            // is fetched on this coroutine. If either async fails, coroutineScope cancels the
            // other and rethrows, so applyPrefillRate is skipped.
            coroutineScope {
                val spinnerCurrencies = async { loadSpinnerCurrencies(orderReference) }
                val cryptoFeesInfo = async { loadCryptoFeesInfo() }
                val walletAccount = accountRepository.getBaseWalletAccount()
                // The mapper returns the flat fees first and an optional prefill rate second. A
                // null rate later makes hasFeesInfo false.
                val pricePairFees = cryptoFeesInfo.await()
                val selection = spinnerCurrencies.await()
                applyPrefillRate(
                    orderType = orderType,
                    selection = selection,
                    walletAccount = walletAccount,
                    flatFees = pricePairFees.first,
                    prefillRate = pricePairFees.second
                )
            }
        }
    }

    /**
     * Fetches the FX fees and converts them into the pair that init splits into flatFees and
     * prefillRate.
     */
    private suspend fun loadCryptoFeesInfo(): Pair<FlatFees, String?> {
        return cryptoFeesMapper.map(
            cryptoFeesRepository.getFxFees()
        )
    }

    /**
     * Fills the form after init's loads finish. The quote currency defaults to the base wallet
     * account's currency when it is in the quote list, otherwise to the first entry. Once the
     * lists, balances and fees are shown, it starts validation and rate observation for that pair.
     */
    private fun applyPrefillRate(
        orderType: CreateCryptoOrderContract.OrderType,
        selection: CurrencySelectionState,
        walletAccount: WalletAccountRecord,
        flatFees: FlatFees,
        prefillRate: String?
    ) {
        // Throws NoSuchElementException if selection.quoteCurrencies is empty.
        val selectedTargetCurrency =
            selectQuoteCurrency(selection.quoteCurrencies, walletAccount.currency)
        showBaseList(orderType, selection.baseCurrencies, selection.selectedBaseCurrency)
        // Fee info is shown only when a prefill rate exists and the quote currency is not crypto.
        // For example, a fiat quote with rate text "1.5" gives true, and a crypto quote gives
        // false.
        val hasFees = hasFeesInfo(prefillRate, selectedTargetCurrency.isCrypto)
        dispatch { showPrefillState(prefillRate, hasFees, selection, selectedTargetCurrency) }
        showPriceList(orderType, selection.quoteCurrencies, selectedTargetCurrency)
        showAvailableBalanceMessage(selection.selectedBaseCurrency, orderType)
        showAvailableBalanceForQuote(selectedTargetCurrency, orderType)
        dispatch { showFlatFees(walletAccount, flatFees) }
        startFormValidation(
            orderType,
            selection.selectedBaseCurrency,
            selectedTargetCurrency,
            flatFees
        )
        loadExchangeRate(
            selection.selectedBaseCurrency,
            selectedTargetCurrency,
            orderType,
            flatFees
        )
    }

    /**
     * Maps the source spinner onto the base or quote role. In a BUY the source spinner holds the
     * quote currency, so only quote-dependent parts are refreshed. In a SELL it holds the base
     * currency, so the quote options are reloaded.
     */
    override fun onSourceCurrencySelected(
        selectedFromCurrency: CryptoCurrency,
        selectedToCurrency: CryptoCurrency,
        baseFiatCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFeesData: FlatFees,
        prefillRate: String?
    ) {
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            updateQuoteSelection(
                targetQuote = selectedFromCurrency,
                baseCurrency = selectedToCurrency,
                orderType = orderType,
                flatFees = flatFeesData,
                prefillRate = prefillRate
            )
        } else {
            onBaseCurrencySelected(
                selectedCurrency = selectedFromCurrency,
                baseFiatCurrency = baseFiatCurrency,
                orderType = orderType,
                flatFees = flatFeesData
            )
        }
    }

    /**
     * Mirror of onSourceCurrencySelected. In a BUY the target spinner is the base currency and
     * triggers a reload of the quote options. In a SELL it is the quote and only refreshes
     * quote-dependent state.
     */
    override fun onTargetCurrencySelected(
        selectedFromCurrency: CryptoCurrency,
        selectedToCurrency: CryptoCurrency,
        baseFiatCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFeesData: FlatFees,
        prefillRate: String?
    ) {
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            onBaseCurrencySelected(
                selectedCurrency = selectedToCurrency,
                baseFiatCurrency = baseFiatCurrency,
                orderType = orderType,
                flatFees = flatFeesData
            )
        } else {
            updateQuoteSelection(
                targetQuote = selectedToCurrency,
                baseCurrency = selectedFromCurrency,
                orderType = orderType,
                flatFees = flatFeesData,
                prefillRate = prefillRate
            )
        }
    }

    /**
     * Shows the wallet balance of the base-side currency. The view method is chosen by order type
     * because BUY and SELL place it in different views.
     */
    private fun showAvailableBalanceMessage(
        currency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType
    ) {
        val availableBalance = formatAvailableBalance(currency)
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            dispatch { showBuyAvailableBalance(availableBalance) }
        } else {
            dispatch { showSellAvailableBalance(availableBalance) }
        }
    }

    /**
     * Same as showAvailableBalanceMessage, but for the quote-side currency and its own view
     * methods.
     */
    private fun showAvailableBalanceForQuote(
        currency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType
    ) {
        val availableBalance = formatAvailableBalance(currency)
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            dispatch { showBuyQuoteAvailableBalance(availableBalance) }
        } else {
            dispatch { showSellQuoteAvailableBalance(availableBalance) }
        }
    }

    /**
     * Handles a new base currency. It clears the view, shows the new balance, fetches the exchange
     * options for that currency, and rebuilds the quote list from them. It then restarts
     * validation and the rate stream for the new pair.
     */
    private fun onBaseCurrencySelected(
        selectedCurrency: CryptoCurrency,
        baseFiatCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFees: FlatFees
    ) {
        dispatch { resetView() }
        showAvailableBalanceMessage(selectedCurrency, orderType)
        // Captured before the suspend call so the check after it can tell whether another
        // selection happened meanwhile.
        val selectionVersion = ++baseSelectionVersion
        launchCoroutine {
            val options =
                cryptoExchangeOptionsRepository.getExchangeOptions(selectedCurrency.id)
            // A newer base selection supersedes this one, so its options are not applied.
            if (selectionVersion != baseSelectionVersion) return@launchCoroutine
            // Options whose quote id is unknown to currencyRepository are dropped, so the list can
            // be shorter than options.
            val targetCurrencies = options
                .mapNotNull { currencyRepository.findCurrency(it.quoteCurrencyId) }
            // Prefers baseFiatCurrency when it is in the list. Throws NoSuchElementException if no
            // option resolved to a currency.
            val selectedTargetCurrency =
                selectQuoteCurrency(targetCurrencies, baseFiatCurrency)

            dispatch { showOrderDetails(targetCurrencies, selectedTargetCurrency) }
            showPriceList(orderType, targetCurrencies, selectedTargetCurrency)
            startFormValidation(orderType, selectedCurrency, selectedTargetCurrency, flatFees)
            loadExchangeRate(
                selectedBaseCurrency = selectedCurrency,
                selectedQuoteCurrency = selectedTargetCurrency,
                orderType = orderType,
                flatFees = flatFees
            )
        }
    }

    /**
     * Handles a new quote currency while the base stays the same. No option lists are fetched; the
     * existing validation job and rate stream are replaced for the new pair, and the quote balance
     * and fee details are refreshed.
     */
    private fun updateQuoteSelection(
        targetQuote: CryptoCurrency,
        baseCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFees: FlatFees,
        prefillRate: String?
    ) {
        startFormValidation(orderType, baseCurrency, targetQuote, flatFees)
        loadExchangeRate(
            selectedBaseCurrency = baseCurrency,
            selectedQuoteCurrency = targetQuote,
            orderType = orderType,
            flatFees = flatFees
        )
        showAvailableBalanceForQuote(targetQuote, orderType)
        val hasFees = hasFeesInfo(prefillRate, targetQuote.isCrypto)
        dispatch { showFeeDetails(hasFees, targetQuote) }
    }

    /**
     * Handles each rate emission. It stores the min/max limits that validateLimits reads, shows
     * the formatted rate, and recomputes the per-currency limits. BUY limits are computed on the
     * quote currency with buyLimits and the fee deducted. SELL limits are computed on the base
     * currency with sellLimits.
     */
    private fun applyExchangeRate(
        exchangeRate: CryptoExchangeRate,
        selectedBaseCurrency: CryptoCurrency,
        selectedQuoteCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFees: FlatFees
    ) {
        // minBaseAmount takes the buy minimum while minQuoteAmount and maxQuoteAmount take the
        // sell limits, whatever the order type.
        minBaseAmount = exchangeRate.buyLimits?.min ?: BigDecimal.ZERO
        minQuoteAmount = exchangeRate.sellLimits?.min ?: BigDecimal.ZERO
        maxQuoteAmount = exchangeRate.sellLimits?.max ?: BigDecimal.ZERO
        val formattedRate = cryptoExchangeOptionHelper.formatRate(
            exchangeRate,
            selectedBaseCurrency,
            selectedQuoteCurrency,
            withPriceLabel = true
        )
        dispatch { showExchangeRateInfo(exchangeRate, formattedRate) }
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            updateLimits(selectedQuoteCurrency, true, exchangeRate, flatFees)
        } else {
            updateLimits(selectedBaseCurrency, false, exchangeRate, flatFees)
        }
    }

    private fun hasFeesInfo(feesInfo: String?, isQuoteCrypto: Boolean): Boolean {
        return feesInfo != null && !isQuoteCrypto
    }

    /**
     * Handles a change to the from text. isFromInput decides whether the base field or the to
     * field is recalculated. The parsed from amount is then recorded and validated under R.id.f7.
     */
    override fun onFromAmountChanged(
        orderType: CreateCryptoOrderContract.OrderType,
        inputOnFocus: CreateCryptoOrderContract.InputOnFocus,
        inputTextsState: InputTextsState,
        fromCurrency: CryptoCurrency,
        toCurrency: CryptoCurrency,
        isFromInput: Boolean,
        flatFeesData: FlatFees
    ) {
        if (isFromInput) {
            updateFromAmount(
                orderType = orderType,
                inputOnFocus = inputOnFocus,
                inputTextsState = inputTextsState,
                fromCurrency = fromCurrency,
                toCurrency = toCurrency,
                isFromInput = true,
                flatFeesData = flatFeesData
            )
        } else {
            updateToAmount(
                orderType = orderType,
                inputOnFocus = inputOnFocus,
                inputTextsState = inputTextsState,
                toCurrency = toCurrency,
                isFromInput = false,
                flatFeesData = flatFeesData
            )
        }
        // Stored after the update so the next validation emission reads the new price. Unparseable
        // text is stored as zero.
        enteredFromAmount =
            AmountFormatter.parse(inputTextsState.fromAmountText) ?: BigDecimal.ZERO
        formValidator.validate(R.id.f7, inputTextsState.fromAmountText)
    }

    /**
     * Passes the chosen limit text straight to the view for prefilling.
     */
    override fun onLimitAmountSelected(limitAmount: String) {
        dispatch { prefillLimitAmount(limitAmount) }
    }

    /**
     * Handles the base amount input. It may recalculate the from field, then records the base
     * amount and validates it under R.id.O7.
     */
    override fun onFromInputChanged(
        orderType: CreateCryptoOrderContract.OrderType,
        inputOnFocus: CreateCryptoOrderContract.InputOnFocus,
        inputTextsState: InputTextsState,
        fromCurrency: CryptoCurrency,
        toCurrency: CryptoCurrency,
        isFromInput: Boolean,
        flatFeesData: FlatFees
    ) {
        updateFromAmount(
            orderType = orderType,
            inputOnFocus = inputOnFocus,
            inputTextsState = inputTextsState,
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            isFromInput = isFromInput,
            flatFeesData = flatFeesData
        )
        enteredBaseAmount = AmountFormatter.parse(inputTextsState.baseAmountText) ?: BigDecimal.ZERO
        formValidator.validate(R.id.O7, inputTextsState.baseAmountText)
    }

    /**
     * Handles the to amount input. It may recalculate the to field, then records the to amount and
     * validates it under R.id.q7.
     */
    override fun onToInputChanged(
        orderType: CreateCryptoOrderContract.OrderType,
        inputOnFocus: CreateCryptoOrderContract.InputOnFocus,
        inputTextsState: InputTextsState,
        fromCurrency: CryptoCurrency,
        toCurrency: CryptoCurrency,
        isFromInput: Boolean,
        flatFeesData: FlatFees
    ) {
        updateToAmount(
            orderType = orderType,
            inputOnFocus = inputOnFocus,
            inputTextsState = inputTextsState,
            toCurrency = toCurrency,
            isFromInput = isFromInput,
            flatFeesData = flatFeesData
        )
        enteredToAmount = AmountFormatter.parse(inputTextsState.toAmountText) ?: BigDecimal.ZERO
        formValidator.validate(R.id.q7, inputTextsState.toAmountText)
    }

    /**
     * Prefills the from amount with a fraction of the available balance. For example, 25% of
     * 1.23456789 is 0.3086419725, which MATH_CONTEXT rounds to 0.30864197. With 4 decimal places
     * and RoundingMode.DOWN the result is "0.3086".
     */
    override fun onPercentSelected(
        selectedFromCurrency: CryptoCurrency,
        availableFromAmount: BigDecimal,
        percentType: CreateCryptoOrderContract.PercentType
    ) {
        val percentValue = when (percentType) {
            // Built from the decimal string so the value is exactly 0.25, not the binary double
            // approximation that BigDecimal(0.25) would carry.
            CreateCryptoOrderContract.PercentType.PERCENT_25 -> BigDecimal(0.25.toString())
            CreateCryptoOrderContract.PercentType.PERCENT_50 -> BigDecimal(0.50.toString())
            CreateCryptoOrderContract.PercentType.PERCENT_75 -> BigDecimal(0.75.toString())
            CreateCryptoOrderContract.PercentType.PERCENT_100 -> BigDecimal.ONE
        }
        val orderAmount = percentValue.multiply(availableFromAmount, MATH_CONTEXT)
        val amount = AmountFormatter.format(
            orderAmount,
            selectedFromCurrency.decimalPlaces,
            RoundingMode.DOWN
        )
        dispatch { prefillFromAmount(amount) }
    }

    /**
     * Recomputes the to field from the to-amount text and the price in fromAmountText. It runs
     * only when isFromInput is false and focus is on neither INPUT_TO_AMOUNT nor INPUT_OTHER.
     */
    @VisibleForTesting
    fun updateToAmount(
        orderType: CreateCryptoOrderContract.OrderType,
        inputOnFocus: CreateCryptoOrderContract.InputOnFocus,
        inputTextsState: InputTextsState,
        toCurrency: CryptoCurrency,
        isFromInput: Boolean,
        flatFeesData: FlatFees
    ) {
        val toCurrencyText = inputTextsState.toAmountText
        val priceText = inputTextsState.fromAmountText
        if (inputOnFocus != CreateCryptoOrderContract.InputOnFocus.INPUT_TO_AMOUNT
            && inputOnFocus != CreateCryptoOrderContract.InputOnFocus.INPUT_OTHER &&
            !isFromInput
        ) {
            // Both texts must parse to values above zero; otherwise the to field is cleared. This
            // keeps zero out of the divisor in calculateQuoteAmount's BUY branch.
            if (isPositiveAmount(toCurrencyText) && isPositiveAmount(priceText)) {
                val quoteAmount = calculateQuoteAmount(
                    orderType = orderType,
                    orderAmount = toCurrencyText,
                    priceAmount = priceText,
                    targetCurrency = toCurrency,
                    flatFees = flatFeesData
                )
                val formattedAmount =
                    AmountFormatter.format(quoteAmount, toCurrency.decimalPlaces)
                dispatch { showUpdatedToAmount(formattedAmount) }
            } else {
                dispatch { resetToAmount() }
            }
        }
    }

    /**
     * Counterpart of updateToAmount for the base text. It runs only when isFromInput is true and
     * focus is on neither INPUT_FROM_AMOUNT nor INPUT_OTHER. The result is formatted with
     * fromCurrency's decimal places.
     */
    @VisibleForTesting
    fun updateFromAmount(
        orderType: CreateCryptoOrderContract.OrderType,
        inputOnFocus: CreateCryptoOrderContract.InputOnFocus,
        inputTextsState: InputTextsState,
        fromCurrency: CryptoCurrency,
        toCurrency: CryptoCurrency,
        isFromInput: Boolean,
        flatFeesData: FlatFees
    ) {
        val baseCurrencyText = inputTextsState.baseAmountText
        val priceText = inputTextsState.fromAmountText
        if (inputOnFocus != CreateCryptoOrderContract.InputOnFocus.INPUT_FROM_AMOUNT
            && inputOnFocus != CreateCryptoOrderContract.InputOnFocus.INPUT_OTHER &&
            isFromInput
        ) {
            // Both texts must parse to values above zero; otherwise the from field is cleared.
            // This keeps zero out of the divisor in the SELL branch of calculateBaseAmount.
            if (isPositiveAmount(baseCurrencyText) && isPositiveAmount(priceText)) {
                val baseAmount = calculateBaseAmount(
                    orderType = orderType,
                    orderAmount = baseCurrencyText,
                    priceAmount = priceText,
                    targetCurrency = toCurrency,
                    flatFees = flatFeesData
                )
                val formattedAmount = AmountFormatter.format(baseAmount, fromCurrency.decimalPlaces)
                dispatch { showUpdatedFromAmount(formattedAmount) }
            } else {
                dispatch { resetFromAmount() }
            }
        }
    }

    /**
     * BUY multiplies amount by price: "2" at "30000" gives 60000. SELL adds the fee before
     * dividing by the price: 100 plus a fee of 1, divided by 3, gives 33.666667 under
     * MATH_CONTEXT's 8 significant digits.
     */
    private fun calculateBaseAmount(
        orderType: CreateCryptoOrderContract.OrderType,
        orderAmount: String,
        priceAmount: String,
        targetCurrency: CryptoCurrency,
        flatFees: FlatFees
    ): BigDecimal {
        return if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            val baseAmount = BigDecimal(orderAmount)
            val exchangeRate = BigDecimal(priceAmount)
            baseAmount.multiply(exchangeRate, MATH_CONTEXT)
        } else {
            val baseAmount = BigDecimal(orderAmount)
            // In the SELL branch the fee is computed on the base amount itself, before the
            // division.
            val fee = calculateFee(targetCurrency.isCrypto, baseAmount, flatFees)
            val exchangeRate = BigDecimal(priceAmount)
            baseAmount
                .add(fee)
                .divide(exchangeRate, MATH_CONTEXT)
        }
    }

    /**
     * BUY divides amount by price: 100 at 3 gives 33.333333. SELL multiplies by the price, then
     * subtracts the fee computed on that product: 2 at 30000 gives 60000 minus fee.
     */
    private fun calculateQuoteAmount(
        orderType: CreateCryptoOrderContract.OrderType,
        orderAmount: String,
        priceAmount: String,
        targetCurrency: CryptoCurrency,
        flatFees: FlatFees
    ): BigDecimal {
        return if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            val quoteAmount = BigDecimal(orderAmount)
            val exchangeRate = BigDecimal(priceAmount)
            quoteAmount.divide(exchangeRate, MATH_CONTEXT)
        } else {
            val quoteAmount = BigDecimal(orderAmount)
            val exchangeRate = BigDecimal(priceAmount)
            val targetAmount = quoteAmount.multiply(exchangeRate, MATH_CONTEXT)
            val fee = calculateFee(targetCurrency.isCrypto, targetAmount, flatFees)
            targetAmount.subtract(fee)
        }
    }

    /**
     * Sets the allowed range for the amount field in the given currency and shows it. The upper
     * bound is the wallet's available balance, or zero when there is no account. When isFromInput
     * is true, the fee on that balance is deducted: a balance of 100 with a fee of 1 gives 99.
     */
    private fun updateLimits(
        currency: CryptoCurrency,
        isFromInput: Boolean,
        exchangeRate: CryptoExchangeRate,
        flatFees: FlatFees
    ) {
        val walletAccount =
            accountRepository.getWalletAccount(currency.id)
        val availableBalance = walletAccount?.availableBalance ?: BigDecimal.ZERO
        val exchangeRateLimit =
            if (isFromInput) exchangeRate.buyLimits else exchangeRate.sellLimits
        val minAmount = exchangeRateLimit?.min ?: BigDecimal.ZERO
        var maxAmount = availableBalance
        // The fee is deducted only when isFromInput is true, which applyExchangeRate passes for
        // BUY.
        if (isFromInput) {
            maxAmount = maxAmount.subtract(calculateFee(currency.isCrypto, maxAmount, flatFees))
        }
        // Min rounds up and max rounds down, so the displayed range stays inside the real limits.
        val minAmountText =
            AmountFormatter.format(minAmount, currency.decimalPlaces, RoundingMode.UP)
        val maxAmountText =
            AmountFormatter.format(maxAmount, currency.decimalPlaces, RoundingMode.DOWN)
        // Stored for isAmountInRange in validateLimits; this is the only place these two fields
        // are written.
        minFromAmount = minAmount
        maxFromAmount = maxAmount
        // If the available maximum is below the minimum (for example min 10, max 99 fails only
        // when max < 10), only the minimum is shown as an invalid-limits message.
        if (maxAmount < minAmount) {
            dispatch { showInvalidLimits(minAmountText) }
        } else {
            dispatch { showAmountLimits(minAmountText, maxAmountText) }
        }
        dispatch {
            showMaxFromAmount(maxFromAmount)
        }
    }

    /**
     * Creates the trigger. The current trigger rate comes from buyLimits or sellLimits by order
     * type. Without it, the method shows that no rate is available and returns before any request.
     */
    override fun onCreateOrderClicked(
        fromCurrency: CryptoCurrency,
        toCurrency: CryptoCurrency,
        inputTextsState: InputTextsState,
        cryptoExchangeRate: CryptoExchangeRate,
        orderType: CreateCryptoOrderContract.OrderType,
        tradeSessionId: String
    ) {
        TrackerUtils.track(getTracker(), "crypto_limit_create_tapped")
        val isBuyOrder = orderType == CreateCryptoOrderContract.OrderType.BUY
        val orderExchangeRate =
            if (isBuyOrder) cryptoExchangeRate.buyLimits else cryptoExchangeRate.sellLimits
        val exchangeRate = orderExchangeRate?.trigger
        if (exchangeRate == null) {
            dispatch { showRateUnavailable() }
            return
        }
        dispatch { hideLoading() }
        val triggerRate = BigDecimal(inputTextsState.fromAmountText)
        // The user's rate is compared with the current trigger rate: 31000 against 30000 gives
        // ABOVE. An equal or lower rate gives BELOW.
        val direction = if (triggerRate > exchangeRate) TriggerDirection.ABOVE
        else TriggerDirection.BELOW
        var orderTypeName = "BUY"
        val orderAmount: String
        val targetCurrency: CryptoCurrency
        val sourceCurrency: CryptoCurrency

        // For BUY, source and target are swapped relative to the form's from/to, and the size
        // comes from the base field. For SELL they keep the form's order, and the size comes from
        // the to field.
        if (isBuyOrder) {
            orderAmount = inputTextsState.baseAmountText
            sourceCurrency = toCurrency
            targetCurrency = fromCurrency
        } else {
            orderTypeName = "SELL"
            orderAmount = inputTextsState.toAmountText
            sourceCurrency = fromCurrency
            targetCurrency = toCurrency
        }

        launchOrderCoroutine {
            // runCatching covers both building the request and the repository call. Any failure,
            // including a BigDecimal parse error on orderAmount, is routed to handleOrderError
            // instead of propagating.
            val orderResult = runCatching {
                val createTriggerRequest = CryptoCreateTriggerRequest(
                    sourceCurrency = sourceCurrency.id,
                    targetCurrency = targetCurrency.id,
                    direction = direction,
                    triggerRate = triggerRate,
                    orderSize = BigDecimal(orderAmount),
                    totalTriggers = null,
                    autoOrder = false
                )
                cryptoTriggersRepository.createTrigger(
                    request = createTriggerRequest,
                    orderType = orderTypeName,
                    tradeSessionId = tradeSessionId
                )
            }

            if (orderResult.isSuccess) {
                TrackerUtils.track(getTracker(), "crypto_limit_create_success_screen_shown")
                // The form is cleared only on success, so a failed attempt leaves the user's input
                // for a retry.
                dispatch { clearOrderForm() }
            }

            orderResult.exceptionOrNull()?.let { e ->
                handleOrderError(e, targetCurrency)
            }
        }
        // Logged on every call that passes the rate check, without depending on orderResult.
        cryptoUsageEventInteractor.logEvent("TradeOrderDetailsComplete")
    }

    /**
     * Maps known service error codes to their own view messages. The minimum message formats
     * minBaseAmount in the target currency. Other service errors and any non-service throwable go
     * to the base handleError.
     */
    private fun handleOrderError(e: Throwable, targetCurrency: CryptoCurrency) {
        if (e is ServiceException) {
            when (e.errorCode) {
                ServiceErrorCode.AUTO_ORDER_AMOUNT_BELOW_MIN -> {
                    val formattedAmount = resources.getString(
                        R.string.ec,
                        MoneyFormatter
                            .format(minBaseAmount, targetCurrency.code, targetCurrency.decimalPlaces)
                    )
                    dispatch { showAutoOrderMinError(formattedAmount) }
                }
                ServiceErrorCode.AUTO_ORDER_AMOUNT_ABOVE_MAX -> {
                    val errorText = resources.getString(R.string.cc)
                    dispatch { showAutoOrderMaxError(errorText) }
                }
                ServiceErrorCode.TRIGGERS_LIMIT_REACHED -> {
                    dispatch { showTriggerLimitReached() }
                }
                else -> {
                    handleError(e)
                }
            }
        } else {
            handleError(e)
        }
    }

    /**
     * Both bounds are inclusive: with min 10 and max 100, 10 and 100 pass and 100.01 fails. As
     * validateLimits passes its arguments, the value checked is enteredToAmount for both order
     * types.
     */
    @VisibleForTesting
    fun isAmountInRange(
        orderType: CreateCryptoOrderContract.OrderType,
        minFromAmount: BigDecimal,
        maxFromAmount: BigDecimal,
        enteredBaseAmount: BigDecimal,
        enteredQuoteAmount: BigDecimal
    ): Boolean {
        val amount = if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            enteredQuoteAmount
        } else enteredBaseAmount
        return amount >= minFromAmount && amount <= maxFromAmount
    }

    /**
     * Logs a trade event only after the order is confirmed and no longer being edited. The fiat
     * side is from for SELL and to for BUY. The bitcoin flag tests the other side against "BTC",
     * ignoring case.
     */
    override fun onOrderDetailsChanged(
        isEditing: Boolean,
        isConfirmed: Boolean,
        orderType: CreateCryptoOrderContract.OrderType,
        fromCurrency: String,
        toCurrency: String,
        amount: BigDecimal,
        feeAmount: BigDecimal
    ) {
        if (isEditing || !isConfirmed) {
            return
        }
        val isSell = orderType != CreateCryptoOrderContract.OrderType.BUY
        val fiatCurrency = if (isSell) fromCurrency else toCurrency
        val isSellBitcoin = if (isSell) "BTC".equals(toCurrency, ignoreCase = true) else
            "BTC".equals(fromCurrency,
                ignoreCase = true)
        cryptoUsageEventInteractor.logTradeEvent(
            eventName = fiatCurrency,
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            amount = amount,
            feeAmount = feeAmount,
            isBitcoin = isSellBitcoin
        )
    }

    /**
     * Records the screen opening as a CONDITIONAL trade, with BUY mapped directly and every other
     * order type mapped to SELL.
     */
    private fun logOrderEvent(
        orderType: CreateCryptoOrderContract.OrderType,
        tradeSessionId: String,
        orderReference: String?
    ) {
        val tradeOrderType =
            if (orderType == CreateCryptoOrderContract.OrderType.BUY) TradeOrderType.BUY
            else TradeOrderType.SELL
        cryptoUsageEventInteractor.logOrder(
            tradeSessionId = tradeSessionId,
            orderReference = orderReference,
            tradeOrderType = tradeOrderType,
            tradeType = "CONDITIONAL"
        )
    }

    /**
     * Shows the confirmation summary. The title is chosen by order type, and fee and total are
     * formatted in the quote currency. Both the raw values and the formatted strings go to the
     * view.
     */
    @VisibleForTesting
    fun showFeeSummary(
        orderType: CreateCryptoOrderContract.OrderType,
        fee: BigDecimal,
        quoteCurrency: CryptoCurrency,
        total: BigDecimal
    ) {
        val titleResource = if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            resources.getString(R.string.pc)
        } else {
            resources.getString(R.string.nb)
        }
        val feeAmount =
            MoneyFormatter.format(fee, quoteCurrency.code, quoteCurrency.decimalPlaces)
        val totalAmount =
            MoneyFormatter.format(total, quoteCurrency.code, quoteCurrency.decimalPlaces)
        dispatch { showOrderConfirmation(fee, titleResource, total, feeAmount, totalAmount) }
    }

    /**
     * Picks the view method for the price (quote) list by order type.
     */
    private fun showPriceList(
        orderType: CreateCryptoOrderContract.OrderType,
        priceCurrencies: List<CryptoCurrency>,
        selectedPriceCurrency: CryptoCurrency
    ) {
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            dispatch { showBuyPriceList(priceCurrencies, selectedPriceCurrency) }
        } else {
            dispatch { showSellPriceList(priceCurrencies, selectedPriceCurrency) }
        }
    }

    /**
     * Picks the view method for the base currency list by order type.
     */
    private fun showBaseList(
        orderType: CreateCryptoOrderContract.OrderType,
        baseCurrencies: List<CryptoCurrency>,
        selectedBaseCurrency: CryptoCurrency
    ) {
        if (orderType == CreateCryptoOrderContract.OrderType.BUY) {
            dispatch { showBuyBaseList(baseCurrencies, selectedBaseCurrency) }
        } else {
            dispatch { showSellBaseList(baseCurrencies, selectedBaseCurrency) }
        }
    }

    /**
     * Builds the spinner state. The crypto currency list loads concurrently with the exchange
     * options. The price list is restricted to options whose base id matches the chosen base, and
     * its quote ids are resolved through currencyRepository, with unknown ids dropped.
     */
    private suspend fun loadSpinnerCurrencies(selectedBaseCurrency: String?): CurrencySelectionState {
        return coroutineScope {
            val cryptoCurrencies =
                async { cryptoExchangeRateRepository.getCryptoCurrencies() }
            val cryptoExchangeOptions = cryptoExchangeOptionsRepository.getCryptoCurrencyOptions()
            val baseCurrencies = cryptoExchangeOptionHelper.buildCurrencyList(
                cryptoCurrencies.await(),
                cryptoExchangeOptions
            )
            // Without a preselected currency the first base currency decides the price list
            val baseCurrency = selectedBaseCurrency ?: baseCurrencies.first().id
            val baseCurrencyPriceList = cryptoExchangeOptions
                .filter { it.baseCurrencyId == baseCurrency }
                .mapNotNull { currencyRepository.findCurrency(it.quoteCurrencyId) }
            // The mapper receives the original nullable selection, not the fallback id used for
            // the price list.
            currencySpinnerMapper.buildSpinnerCurrencies(
                baseCurrencies,
                selectedBaseCurrency,
                CurrencySpinnerMode.ORDER,
                baseCurrencyPriceList
            )
        }
    }

    /**
     * Replaces any running rate subscription with one for the given pair and shows a loading state
     * until the first rate is applied.
     */
    @VisibleForTesting
    fun loadExchangeRate(
        selectedBaseCurrency: CryptoCurrency,
        selectedQuoteCurrency: CryptoCurrency,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFees: FlatFees
    ) {
        exchangeRateJob?.cancel()
        dispatch { showRateLoading() }
        val exchangeRateFlow = cryptoExchangeRateRepository.observeExchangeRate(
            baseCurrencyId = selectedBaseCurrency.id,
            quoteCurrencyId = selectedQuoteCurrency.id
        )
        exchangeRateJob = launchFlow(exchangeRateFlow
            .catch {
                handleError(it)
            }
            .onEach {
                applyExchangeRate(
                    exchangeRate = it,
                    selectedBaseCurrency = selectedBaseCurrency,
                    selectedQuoteCurrency = selectedQuoteCurrency,
                    orderType = orderType,
                    flatFees = flatFees
                )
            })
    }

    /**
     * Restarts the validity collector so each emission runs validateLimits with this call's
     * currencies and fees. The previous job is cancelled so outdated currencies are never used.
     */
    @VisibleForTesting
    fun startFormValidation(
        orderType: CreateCryptoOrderContract.OrderType,
        baseCurrency: CryptoCurrency,
        quoteCurrency: CryptoCurrency,
        flatFeesData: FlatFees
    ) {
        baseFormJob?.cancel()
        baseFormJob = launchFlow(formValidator.observeValidity()
            .onEach {
                validateLimits(it, orderType, flatFeesData, baseCurrency, quoteCurrency)
            })
    }

    /**
     * Registers the three amount fields by id, each valid only when its text parses to a value
     * above zero. Emissions are debounced by DEBOUNCE_MILLIS.
     */
    @VisibleForTesting
    fun initFormValidator() {
        formValidator = FormValidator.ValidationOptions(debounceMillis = DEBOUNCE_MILLIS)
            .withField(
                id = R.id.q7,
                validationFunction = ::isPositiveAmount,
                errorMessage = null
            )
            .withField(
                id = R.id.f7,
                validationFunction = ::isPositiveAmount,
                errorMessage = null
            )
            .withField(
                id = R.id.O7,
                validationFunction = ::isPositiveAmount,
                errorMessage = null
            )
            .build()
    }

    /**
     * Runs on every validity emission with a fixed order of checks. When the form is valid, the
     * range check comes first. The max quote check runs even when the form is invalid. The min
     * quote check and the fee summary only run on a valid form. Each failing check shows its error
     * and returns, so later checks are skipped.
     */
    private fun validateLimits(
        isFormValid: Boolean,
        orderType: CreateCryptoOrderContract.OrderType,
        flatFees: FlatFees,
        baseCurrency: CryptoCurrency,
        quoteCurrency: CryptoCurrency
    ) {
        // BUY checks the base amount against the quote limits and uses the to amount as the quote.
        // SELL swaps them.
        val enteredAmount = if (orderType == CreateCryptoOrderContract.OrderType.BUY)
            enteredBaseAmount else
            enteredToAmount
        val enteredQuoteAmount = if (orderType == CreateCryptoOrderContract.OrderType.BUY)
            enteredToAmount else
            enteredBaseAmount
        if (isFormValid &&
            !isAmountInRange(
                orderType,
                minFromAmount,
                maxFromAmount,
                enteredAmount,
                enteredQuoteAmount
            )
        ) {
            dispatch { showInvalidAmount() }
            return
        }
        // Clears the range error before the remaining checks so a message from an earlier emission
        // does not linger.
        dispatch { clearAmountError() }
        if (enteredAmount > maxQuoteAmount) {
            val formattedAmount = resources.getString(
                R.string.dc,
                MoneyFormatter.format(
                    maxQuoteAmount,
                    baseCurrency.code,
                    baseCurrency.decimalPlaces
                )
            )
            dispatch { showMaxQuoteError(formattedAmount) }
            return
        }
        if (isFormValid && enteredAmount < minQuoteAmount) {
            val formattedAmount = resources.getString(
                R.string.ec,
                MoneyFormatter.format(
                    minQuoteAmount,
                    baseCurrency.code,
                    baseCurrency.decimalPlaces
                )
            )
            dispatch { showMinQuoteError(formattedAmount) }
            return
        }

        // No MathContext is applied here, so the product is exact: a price of 30000 times 0.01
        // gives 300.00.
        val exchangedAmount = enteredFromAmount.multiply(enteredAmount)
        val fee =
            calculateFee(quoteCurrency.isCrypto, exchangedAmount, flatFees)
        // BUY adds the fee and SELL subtracts it. With 300 and a fee of 3, that gives 303 or 297,
        // which is then compared with minBaseAmount.
        val orderAmount = applyFee(orderType, exchangedAmount, fee)
        if (isFormValid && orderAmount >= minBaseAmount) {
            showFeeSummary(orderType, fee, quoteCurrency, orderAmount)
        } else {
            if (isFormValid) {
                val errorText = resources.getString(
                    R.string.ec,
                    MoneyFormatter.format(
                        minBaseAmount,
                        quoteCurrency.code,
                        quoteCurrency.decimalPlaces
                    )
                )
                dispatch { showMinBaseError(errorText) }
            }
            // Reached both on an invalid form and below the minimum. The min error is shown only
            // in the second case, before the limit errors are cleared.
            dispatch { clearLimitErrors() }
        }
    }

    /**
     * Returns the entry whose id matches the given currency, else the first entry. It throws
     * NoSuchElementException on an empty list.
     */
    private fun selectQuoteCurrency(
        quoteCurrencies: List<CryptoCurrency>,
        baseWalletAccountCurrency: CryptoCurrency
    ): CryptoCurrency {
        val compatibleCurrency = quoteCurrencies.firstOrNull { it.id == baseWalletAccountCurrency.id }
        return compatibleCurrency ?: quoteCurrencies.first()
    }

    /**
     * Delegates to the crypto or fiat fee formula of cryptoFeeHelper, depending on the currency's
     * type.
     */
    private fun calculateFee(
        isCrypto: Boolean,
        exchangedAmount: BigDecimal,
        flatFees: FlatFees
    ): BigDecimal {
        return if (isCrypto) cryptoFeeHelper.calculateCryptoFee(exchangedAmount, flatFees)
        else
            cryptoFeeHelper.calculateFiatFee(exchangedAmount, flatFees)
    }

    /**
     * Returns the amount plus the fee for BUY and the amount minus the fee for any other order
     * type.
     */
    private fun applyFee(
        orderType: CreateCryptoOrderContract.OrderType,
        exchangedAmount: BigDecimal,
        fee: BigDecimal
    ): BigDecimal {
        return if (orderType == CreateCryptoOrderContract.OrderType.BUY) exchangedAmount.add(fee)
        else exchangedAmount.subtract(fee)
    }

    /**
     * Formats the wallet's available balance, treating a missing account or balance as zero.
     */
    private fun formatAvailableBalance(currency: CryptoCurrency): String {
        val availableBalance =
            accountRepository.getWalletAccount(currency.id)?.availableBalance ?: BigDecimal.ZERO
        return MoneyFormatter.format(availableBalance, currency.code, currency.decimalPlaces)
    }

    /**
     * Text that does not parse yields false, as does zero: "0" and "-1" are both false, "0.01" is
     * true.
     */
    private fun isPositiveAmount(entered: String) =
        AmountFormatter.parse(entered)?.let { it > BigDecimal.ZERO } ?: false

    /**
     * Only asks the view to confirm; leaving the screen is left to the view.
     */
    override fun onBackPressed() {
        dispatch { showExitConfirmation() }
    }

    /**
     * A null link is ignored, so the view is only asked to open a real link.
     */
    override fun onFeeInfoClicked(link: String?) {
        if (link != null) {
            dispatch { openInfoLink(link) }
        }
    }

    companion object {
        private const val EMPTY_STRING = ""

        @VisibleForTesting
        const val DEBOUNCE_MILLIS = 500L
        /**
         * Eight significant digits with HALF_UP rounding, used for the price multiplications and
         * divisions and for percentage amounts.
         */
        private val MATH_CONTEXT = MathContext(8, RoundingMode.HALF_UP)
    }
}
