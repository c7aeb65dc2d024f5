package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat

import activityresult.CurrencyFormatter
import activityresult.formatDecimal
import activityresult.parseDecimal
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import com.fenretia.wallet.crypto.domain.interactor.EvmeBexPreviewInteractor
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptoSearchResult
import com.fenretia.wallet.gui.utils.CurrencyMapper
import crypto.Balance
import app.crypto3.CoinNetworkModel
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.fees.CryptoFeesBreakdownConfiguration
import app.form.WithdrawBalance
import app.money.format.ExchangeRateFormatter
import app.crypto.interactor.EvmeBexAmountValidator
import app.crypto.interactor.GetEvmeBexDataInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import garsalia.mapper.GarsaLiaWithdrawScreenMapper
import app.withdraw.mapping.BalanceMapper
import app.withdraw.mapping.EvraRelMapper
import app.crypto.model.EvmeBex
import withdraw.preview2.WithdrawPreviewMapper
import withdraw.preview2.WithdrawSummaryFormatter
import app.crypto.repository.CryptoWithdrawalRepository
import resources.R
import session.WalletAccountSource
import transfer.types.FeeType
import transfer.types.RateType
import wallet.model.WalletAccount
import withdraw.CoinNetworkListItem.CoinNetworkUiModel
import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import java.math.BigDecimal
import java.math.RoundingMode

class EvmeBexAmountPresenter(
    private val getEvmeBexDataInteractor: GetEvmeBexDataInteractor,
    private val resources: Resources,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoWithdrawalRepository: CryptoWithdrawalRepository,
    private val coinNetworkUiMapper: EvraRelMapper,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val amountValidator: EvmeBexAmountValidator,
    private val evmeBexPreviewInteractor: EvmeBexPreviewInteractor,
    private val meltaRioMapper: GarsaLiaWithdrawScreenMapper,
    private val amountPreviewMapper: WithdrawPreviewMapper,
    private val exchangeOptionHelper: ExchangeRateFormatter,
    private val evmeBexCurrencyMaintenanceUiMapper: WithdrawSummaryFormatter,
    presenterFacade: PresenterFacade
) : BasePresenter<ConfigurationUiModel>(presenterFacade), DepositFlowType {
    /**
     * Holds the running preview collection. It is cancelled on a new preview, a currency or
     * account change, pause and an invalid amount.
     */
    private var previewJob: Job? = null

    override fun updateAmounts(
        configuration: CryptoWithdrawalAmountConfiguration,
        fiatAmountString: String,
        cryptoAmountString: String
    ) {
        // Returns silently when no account or network is set, or when either amount string does
        // not parse.
        val selectedWalletAccount = configuration.selectedWalletAccount ?: return
        val coinNetworkModel = configuration.coinNetworkModel ?: return

        val fiatAmount = fiatAmountString.parseDecimal() ?: return
        val amount = cryptoAmountString.parseDecimal() ?: return

        Balance.FiatBalance(
            accountId = selectedWalletAccount.id,
            cryptoAmount = amount,
            amount = fiatAmount,
            currency = selectedWalletAccount.currency.id,
            fiatCurrencyDecimalPlaces = selectedWalletAccount.currency.decimalPlaces,
            feeCurrency = selectedWalletAccount.currency.id,
            miningFee = configuration.fees[FeeType.NETWORK_FEE]?.fiatAmount?.amount
                ?: BigDecimal.ZERO,
            coinNetworkModel = coinNetworkModel
        ).run {
            applyOnView { it.showPreview(this) }
        }
    }

    override fun setWalletAccounts(walletAccounts: List<WalletAccount>?) {
        // A null list leaves the current account list unchanged.
        walletAccounts?.let { applyOnView { it.showWalletAccounts(walletAccounts) } }
    }

    override fun setFees(
        fees: Map<FeeType, EvmeBexFee>,
        totalFees: EvmeBexFee?,
        fiatCurrencyPrecision: Int?
    ) {
        // Fees are shown only when both the total and the precision are known.
        if (totalFees != null && fiatCurrencyPrecision != null) {
            CryptoFeesBreakdownConfiguration(fees, totalFees, fiatCurrencyPrecision).run {
                applyOnView { it.showFees(this) }
            }
        }
    }

    override fun setDisclaimer(disclaimerText: String?) {
        disclaimerText?.let { applyOnView { it.showText(disclaimerText) } }
    }

    override fun onFiatAmountChanged(
        amount: String,
        cryptoWithdrawalConfiguration: CryptoWithdrawalAmountConfiguration
    ) {
        val currencyDecimalPlaces = cryptoWithdrawalConfiguration.selectedWalletAccount?.currency?.decimalPlaces
        val minAmount = cryptoWithdrawalConfiguration.minLimit
        val maxAmount = cryptoWithdrawalConfiguration.maxLimit

        if (minAmount != null && maxAmount != null && currencyDecimalPlaces != null) {
            // The minimum is rounded up and the maximum down, so the displayed limits stay inside
            // the real range. For example, with 2 decimals a minimum of 10.004 shows as 10.01 and
            // a maximum of 99.996 shows as 99.99.
            val formattedMinLimitString = formatAmount(
                amount = minAmount,
                maxDecimalPlaces = currencyDecimalPlaces,
                roundingMode = RoundingMode.UP
            )
            val formattedMaxLimitString = formatAmount(
                amount = maxAmount,
                maxDecimalPlaces = currencyDecimalPlaces,
                roundingMode = RoundingMode.DOWN
            )
            // The validator only gets the text when it differs from what it already holds, so the
            // same input is not validated and emitted twice.
            if (amount != amountValidator.amount) {
                amountValidator.setAmountForm(
                    amount = amount,
                    minLimit = minAmount,
                    formattedMinLimit = formattedMinLimitString,
                    maxLimit = maxAmount,
                    formattedMaxLimit = formattedMaxLimitString
                )
            }
        }
    }

    override fun onReceiveAmountChanged(receiveAmountString: String, spendCurrency: Currency?) {
        spendCurrency ?: return

        // Same guard as for the spend amount: unchanged text is not pushed to the validator again.
        if (receiveAmountString != amountValidator.receiveAmount) {
            amountValidator.setReceiveAmountForm(receiveAmountString)
        }
    }

    /**
     * A null amount yields an empty string rather than a formatted zero.
     */
    private fun formatAmount(
        amount: BigDecimal?,
        minDecimalPlaces: Int? = 0,
        maxDecimalPlaces: Int?,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String = amount?.run {
        bigDecimalFormatter.format(this, minDecimalPlaces, maxDecimalPlaces, roundingMode)
    }.orEmpty()

    private fun updateSelectedAccount(selectedAccount: WalletAccount) {
        bigDecimalFormatter.format(
            BigDecimal.ZERO,
            selectedAccount.currency.decimalPlaces,
            selectedAccount.currency.decimalPlaces,
            RoundingMode.HALF_UP
        ).run {
            val currencyIcon = CurrencyMapper.getIconResIdForCurrency(selectedAccount.currency.id)
            applyOnView { it.showSelectedAccount(selectedAccount, this, currencyIcon) }
        }
    }

    private fun updateMaxAmount(selectedAccount: WalletAccount) {
        (if (selectedAccount.balance == BigDecimal.ZERO) {
            ""
        } else {
            formatAmount(selectedAccount.balance, maxDecimalPlaces = selectedAccount.currency.decimalPlaces)
        }).run {
            applyOnView { it.showMaxAmountText(this) }
        }
    }

    private fun showIneligibleBalances(
        ineligibleBalances: List<WithdrawBalance>,
        selectedAccount: WalletAccount
    ) {
        // An empty list shows the empty state instead of the ineligible one.
        ineligibleBalances.takeIf { it.isNotEmpty() }
            ?.let { balances ->
                applyOnView { it.showIneligibleState(balances, selectedAccount) }
            } ?: applyOnView { it.showEmptyState() }
    }

    override fun setCurrencyNetworks(currenciesWithNetwork: List<CoinNetworkUiModel>?) {
        currenciesWithNetwork?.let { list ->
            applyOnView { it.showCurrencyNetworkList(list) }
        }
    }

    override fun onConfigurationChanged(configuration: CryptoWithdrawalAmountConfiguration) {
        // The breakdown needs at least one rate and a processing currency. Otherwise nothing is
        // shown.
        if (configuration.rates.isNotEmpty() &&
            configuration.rateProcessingCurrency != null &&
            configuration.fiatCurrencyPrecision != null
        ) {
            CryptoExchangeRateBreakdownConfiguration(
                exchangeRates = configuration.rates,
                rateProcessingCurrency = configuration.rateProcessingCurrency
            ).run { applyOnView { it.showExchangeRateBreakdown(this) } }
        }
    }

    override fun onSpendCurrencySelected(
        selectedAccount: WalletAccount?,
        previousWalletAccount: WalletAccount?,
        coinNetworkModel: CoinNetworkModel?
    ) {
        // Reloads only on a real account change with a network selected. Picking the same account
        // again does nothing.
        if (selectedAccount != previousWalletAccount &&
            selectedAccount != null && coinNetworkModel != null
        ) {
            // Stops previews for the old account and clears the validator before the new limits
            // arrive.
            previewJob?.cancel()
            amountValidator.resetForm()
            applyOnView { it.showLoading() }
            launchInScope {
                runCatching {
                    // coroutineScope makes a failure in the async child cancel the block and
                    // rethrow into runCatching, so it reaches onFailure. The limits call suspends
                    // before the async starts, so the two requests run one after the other.
                    coroutineScope {
                        val limits = cryptoWithdrawalRepository.getWithdrawCryptoLimits(selectedAccount.id)
                        val ineligibleBalances = async {
                            BalanceMapper.toBalances(
                                cryptoWithdrawalRepository
                                    .getWithdrawInstruments(accountId = selectedAccount.id)
                                    .ineligibleBalances
                            )
                        }
                        SelectedCurrencyData(
                            limits = limits,
                            ineligibleBalances = ineligibleBalances.await()
                        )
                    }
                }.onSuccess { selectedCurrencyData ->
                    handleLimitsLoaded(
                        selectedAccount,
                        selectedCurrencyData.limits,
                        selectedCurrencyData.ineligibleBalances
                    )
                }.onFailure { onError(it) }
            }
        }
    }

    override fun onCryptoCurrencySearchResult(result: CryptoSearchResult) {
        (result as? CryptoSearchResult.CryptoCurrencySelected)?.selection?.coinNetworkUiModel?.let {
            onCryptoCurrencySelected(coinNetworkUiMapper.toCoinNetworkModel(it), it)
        }
    }

    override fun loadPreview(amount: BigDecimal?, cryptoWithdrawalConfiguration: CryptoWithdrawalAmountConfiguration?) {
        val cryptoWithdrawalAmountConfiguration = cryptoWithdrawalConfiguration ?: return
        val walletAccount = cryptoWithdrawalAmountConfiguration.selectedWalletAccount
        val coinNetworkModel = cryptoWithdrawalAmountConfiguration.coinNetworkModel

        if (walletAccount == null || coinNetworkModel == null || amount == null) {
            return
        }

        previewJob?.cancel()
        // Replacing the job first means only one preview flow polls at a time, so a slower stream
        // for an older amount can no longer overwrite the view.
        previewJob = launchInScope {
            evmeBexPreviewInteractor.loadPeriodicallyV2(
                accountId = walletAccount.id,
                coinNetworkModel = coinNetworkModel,
                spendAmount = amount,
                spendCurrency = walletAccount.currency.id
            )
                .catch { }
                .map { it.mapPreviewResponse(cryptoWithdrawalAmountConfiguration) }
                .collect { configuration ->
                    updateReceiveAmount(configuration.receiveAmount)
                    handleConfiguration(configuration)

                    updateTotalFees(
                        totalFees = configuration.totalFees?.fiatAmount,
                        decimalPlaces = configuration.selectedWalletAccount?.currency?.decimalPlaces,
                        currencyDisplayCode = configuration.selectedWalletAccount?.currency?.tickerOrCurrencyId
                    )
                    applyOnView { it.showPreviewConfiguration(configuration) }
                    // Runs after the preview has been shown. If the validator then reports an
                    // invalid spend amount, showValidationFailure cancels previewJob, and that
                    // stops this same polling collection.
                    validateFiat(configuration, amount)
                }
        }
    }

    override fun setIneligibleBalances(
        ineligibleBalances: List<WithdrawBalance>,
        selectedWalletAccount: WalletAccount?
    ) {
        if (ineligibleBalances.isNotEmpty() && selectedWalletAccount != null) {
            val balanceWarning = meltaRioMapper.map(
                ineligibleBalances,
                selectedWalletAccount
            )
            applyOnView {
                it.showBalanceWarning(balanceWarning)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The preview is not restarted here. It polls again only after loadPreview is called.
        previewJob?.cancel()
    }

    override fun init(selectedWalletAccount: WalletAccount?) {
        // Validation states are collected before any data loads, so the first form state set after
        // loading is not missed.
        applyOnView { it.showLoading() }
        setUpFormValidation()
        launchInScope {
            runCatching {
                coroutineScope {
                    // Started before fetchWithdrawData, so the account fetch runs alongside it.
                    // Crypto-currency accounts are dropped, and refresh = true requests fresh
                    // data.
                    val walletAccountsAsync = async {
                        walletAccountRepository
                            .fetchWalletAccounts(refresh = true)
                            .filter { !it.currency.isCrypto }
                    }
                    val evmeBexData = getEvmeBexDataInteractor.fetchWithdrawData(selectedWalletAccount)
                    val coinNetworkUiModels = coinNetworkUiMapper.toUiModels(currencies = evmeBexData.cryptoCurrencies)

                    WithdrawData(
                        evmeBexData = evmeBexData,
                        walletAccounts = walletAccountsAsync.await(),
                        coinNetworkUiModels = coinNetworkUiModels
                    )
                }
            }.onSuccess { withdrawData ->
                handleInitData(
                    selectedAccount = withdrawData.evmeBexData.selectedAccount,
                    cryptoCurrencies = withdrawData.evmeBexData.cryptoCurrencies,
                    walletAccounts = withdrawData.walletAccounts,
                    limits = withdrawData.evmeBexData.limits,
                    ineligibleBalances = withdrawData.evmeBexData.withdrawConfiguration.ineligibleBalances,
                    coinNetworkUiModels = withdrawData.coinNetworkUiModels
                )
            }.onFailure { onError(it) }
        }
    }

    private fun showLimitsMessage(limits: WithdrawCryptoLimitsResponse, selectedAccount: WalletAccount) {
        resources.getString(
            R.string.crypto_wallet_withdraw_amount_min_amount,
            formatAmount(
                amount = limits.minAmount,
                maxDecimalPlaces = selectedAccount.currency.decimalPlaces,
                roundingMode = RoundingMode.UP
            )
        ).run {
            applyOnView { it.showMinimumMessage(this) }
        }
    }

    private fun updateWalletAccounts(walletAccounts: List<WalletAccount>, selectedAccount: WalletAccount) {
        // The account picker is offered only when there is more than one account; otherwise it is
        // hidden.
        if (walletAccounts.size > 1) {
            applyOnView {
                it.setWalletAccountList(walletAccounts)
                it.showWalletAccountList(walletAccounts)
            }
        } else {
            applyOnView { it.hideWalletAccounts() }
        }
        updateSelectedAccount(selectedAccount)
    }

    private fun selectDefaultCurrency(
        cryptoCurrencies: List<CoinNetworkModel>,
        currencyNetworkUiModels: List<CoinNetworkUiModel>
    ) {
        // first throws NoSuchElementException when the list is empty or every entry has active
        // maintenance. A null maintenance counts as available. This runs in onSuccess, outside
        // runCatching.
        val selectedUiModel = currencyNetworkUiModels.first { it.maintenance?.isActive != true }
        bigDecimalFormatter.format(
            BigDecimal.ZERO,
            selectedUiModel.decimalPlaces,
            selectedUiModel.decimalPlaces,
            RoundingMode.HALF_UP
        ).run {
            applyOnView { view ->
                view.showCryptoCurrencySelected(
                    selectedUiModel,
                    this,
                    cryptoCurrencies.first { it.maintenance?.isActive != true }
                )
            }
        }

        // The network list is offered only when more than one network exists.
        if (cryptoCurrencies.size > 1) {
            applyOnView { it.showCurrencyNetworks(currencyNetworkUiModels) }
        } else {
            applyOnView { it.showNoCurrencyNetworks() }
        }
    }

    private fun updateTotalFees(
        totalFees: EvmeBexAmount?,
        decimalPlaces: Int?,
        currencyDisplayCode: String?
    ) {
        totalFees ?: return

        applyOnView {
            it.showFeeDetails(
                CurrencyFormatter.formatCurrencyWithCode(
                    amount = totalFees.amount,
                    currency = currencyDisplayCode ?: totalFees.currency,
                    decimals = decimalPlaces
                )
            )
        }
    }

    private fun EvmeBexPreviewResponseV2.mapPreviewResponse(
        configuration: CryptoWithdrawalAmountConfiguration
    ) = amountPreviewMapper.mapPreview(this, configuration)

    /**
     * When the amount is valid, the error and disclaimer are cleared only if a helper message
     * exists; otherwise the view is left untouched. When it is invalid, the high-fee disclaimer
     * replaces the validation message, or all validation UI is hidden if there is no disclaimer.
     */
    private fun showValidationFailure(validationEvent: EvmeBexAmountValidator.FormState.SpendAmount) =
        validationEvent.run {
            if (isValid) {
                helperMessage?.let { message ->
                    applyOnView {
                        it.clearValidationError()
                        it.hideValidationDisclaimer()
                        it.showMinimumMessage(message)
                    }
                }
            } else {
                errorMessage?.let { message ->
                    applyOnView { it.showValidationError(message) }
                }
                highTotalFeeDisclaimer?.let { message ->
                    applyOnView { it.showValidationMessage(message) }
                } ?: applyOnView {
                    it.hideValidationMessage()
                    it.clearValidationState()
                    it.hideValidationDisclaimer()
                }

                // An invalid amount stops the running preview
                previewJob?.cancel()
            }
        }

    private fun setUpFormValidation() {
        amountValidator.formStates.onEach {
            handleValidationEvent(it)
        }.launchFlow()
    }

    private fun handleValidationEvent(validationEvent: EvmeBexAmountValidator.FormState) {
        when (validationEvent) {
            is EvmeBexAmountValidator.FormState.SpendAmount -> showValidationFailure(validationEvent)
            is EvmeBexAmountValidator.FormState.FormStateForm -> validationEvent.run {
                if (isValid) {
                    applyOnView { it.setAmountValid(true) }
                } else {
                    applyOnView { it.setAmountValid(false) }
                }
            }
            is EvmeBexAmountValidator.FormState.FormReset -> {
                // No result to display
            }
            is EvmeBexAmountValidator.FormState.ReceiveAmount -> {
                // No result to display
            }
        }
    }

    private fun onCryptoCurrencySelected(
        cryptoCurrencyWithNetwork: CoinNetworkModel,
        cryptoCurrencyWithNetworkUiModel: CoinNetworkUiModel
    ) {
        previewJob?.cancel()

        applyOnView {
            it.showCryptoCurrencySelected(
                cryptoCurrencyWithNetworkUiModel,
                BigDecimal.ZERO.formatDecimal(cryptoCurrencyWithNetworkUiModel.decimalPlaces),
                cryptoCurrencyWithNetwork
            )
        }
    }

    private fun updateReceiveAmount(receiveAmount: EvmeBexAmount?) {
        receiveAmount?.run {
            // No decimal bounds are passed, so the receive amount is formatted without the
            // account's precision.
            formatAmount(amount, minDecimalPlaces = null, maxDecimalPlaces = null).run {
                applyOnView { it.showReceiveAmountText(this) }
            }
        }
    }

    private fun validateFiat(configuration: CryptoWithdrawalAmountConfiguration, fiatAmount: BigDecimal) {
        // Only re-checks the amount when it does not exceed the total fee in fiat. For example,
        // with fees of 2.50 an amount of 2.00 is re-checked, but 3.00 is not. The fee is passed as
        // phaseConstantFee, and the unchanged-amount check in onFiatAmountChanged is not applied
        // here.
        if (configuration.totalFees != null && configuration.minLimit != null && configuration.maxLimit != null &&
            fiatAmount <= configuration.totalFees.fiatAmount.amount
        ) {
            formatAmount(
                amount = configuration.minLimit,
                maxDecimalPlaces = configuration.selectedWalletAccount?.currency?.decimalPlaces,
                roundingMode = RoundingMode.UP
            ).run {
                val formattedMinLimitString = this
                formatAmount(
                    amount = configuration.maxLimit,
                    maxDecimalPlaces = configuration.selectedWalletAccount?.currency?.decimalPlaces,
                    roundingMode = RoundingMode.DOWN
                ).run {
                    amountValidator.setAmountForm(
                        amount = fiatAmount.toString(),
                        minLimit = configuration.minLimit,
                        formattedMinLimit = formattedMinLimitString,
                        maxLimit = configuration.maxLimit,
                        formattedMaxLimit = this,
                        phaseConstantFee = configuration.totalFees.fiatAmount.amount
                    )
                }
            }
        }
    }

    private fun handleConfiguration(configuration: CryptoWithdrawalAmountConfiguration) {
        // Without this rate nothing is shown, and the fiat conversion visibility is also left as
        // it was.
        val exchangeRate = configuration.rates[RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE] ?: return

        exchangeOptionHelper.formatRatePair(
            baseAmount = exchangeRate.baseAmount.amount,
            baseCurrency = configuration.coinNetworkModel?.cryptoCurrency?.tickerOrCurrencyId
                ?: exchangeRate.baseAmount.currency,
            quoteAmount = exchangeRate.quoteAmount.amount,
            quoteCurrency = configuration.selectedWalletAccount?.currency?.tickerOrCurrencyId
                ?: exchangeRate.quoteAmount.currency
        ).run {
            applyOnView {
                it.showAmountPreview(this)
            }
        }
        updateFiatConversionVisibility(configuration.hasFiatCurrencyConversion)
    }

    private fun updateFiatConversionVisibility(hasFiatCurrencyConversion: Boolean) {
        if (hasFiatCurrencyConversion) {
            applyOnView { it.showFiatConversion() }
        } else {
            applyOnView { it.hideFiatConversion() }
        }
    }

    private fun handleLimitsLoaded(
        selectedAccount: WalletAccount,
        limits: WithdrawCryptoLimitsResponse,
        ineligibleBalances: List<WithdrawBalance>
    ) {
        applyOnView { it.showLimits(limits.minAmount, limits.maxAmount) }
        updateSelectedAccount(selectedAccount)
        showLimitsMessage(limits, selectedAccount)
        showIneligibleBalances(ineligibleBalances, selectedAccount)
        updateMaxAmount(selectedAccount)
        applyOnView { it.showContent() }
    }

    /**
     * Limits come first and showContent comes last, so content appears only after every part is
     * filled.
     */
    private fun handleInitData(
        selectedAccount: WalletAccount,
        cryptoCurrencies: List<CoinNetworkModel>,
        walletAccounts: List<WalletAccount>,
        limits: WithdrawCryptoLimitsResponse,
        ineligibleBalances: List<WithdrawBalance>,
        coinNetworkUiModels: List<CoinNetworkUiModel>
    ) {
        // selectedAccount here comes from the fetched withdraw data, not from the account passed
        // to init.
        applyOnView { it.showLimits(limits.minAmount, limits.maxAmount) }
        updateWalletAccounts(walletAccounts, selectedAccount)
        selectDefaultCurrency(cryptoCurrencies, coinNetworkUiModels)
        showLimitsMessage(limits, selectedAccount)
        showIneligibleBalances(ineligibleBalances, selectedAccount)
        updateMaxAmount(selectedAccount)
        validateCoinNetworks(coinNetworkUiModels)
        applyOnView { it.showContent() }
    }

    private fun validateCoinNetworks(coinNetworkUiModels: List<CoinNetworkUiModel>) {
        // The summary text is shown only when collectDates returns nothing.
        if (evmeBexCurrencyMaintenanceUiMapper.collectDates(coinNetworkUiModels).isNotEmpty()) return

        evmeBexCurrencyMaintenanceUiMapper.buildSummary(coinNetworkUiModels)?.let { summary ->
            applyOnView { it.showText(summary) }
        }
    }

    /**
     * Carries the results out of coroutineScope so that handling happens after runCatching has
     * succeeded.
     */
    data class WithdrawData(val evmeBexData: EvmeBex, val walletAccounts: List<WalletAccount>, val coinNetworkUiModels: List<CoinNetworkUiModel>)
    /**
     * Result of the account-change reload, handled on success only.
     */
    data class SelectedCurrencyData(val limits: WithdrawCryptoLimitsResponse, val ineligibleBalances: List<WithdrawBalance>)
}
