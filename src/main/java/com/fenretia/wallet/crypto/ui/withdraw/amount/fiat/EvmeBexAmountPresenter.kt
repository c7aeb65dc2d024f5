/*
 * Presenter for a withdrawal amount screen where a fiat wallet account funds a crypto coin network
 * withdrawal. It loads accounts, limits, coin networks and ineligible balances in coroutines, then
 * pushes results to the view through applyOnView. Entered amounts go to EvmeBexAmountValidator,
 * and its form states come back through the flow subscribed in setUpFormValidation. A fiat amount
 * starts a polling preview whose mapped configuration updates the receive amount, exchange rate,
 * fees and fee check. The only mutable state is previewJob, which holds at most one running
 * preview and is cancelled on account change, coin selection, pause and an invalid amount.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat

import activityresult.CurrencyFormatter
import extensions.formatDecimal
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
import app.crypto3.Balance2 as Balance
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
import app.withdraw.mapping.toBalances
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
import app.crypto.withdraw.WithdrawItem.CoinNetworkUiModel
import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Every public entry point guards its nullable inputs and returns silently when a required piece
 * is missing, so a partly filled configuration never reaches the view.
 */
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
) : BasePresenter<FiatAmountDetailsView>(presenterFacade), EvmeBexAmountContract {
    /**
     * Set only by showFiatAmount. Every path that starts, replaces or invalidates a preview
     * cancels it first, so at most one preview poll collects at a time. It stays null until the
     * first preview is requested.
     */
    private var previewJob: Job? = null

    /**
     * Exits without touching the view when the account or coin network is missing, or when either
     * string fails parseDecimal.
     */
    override fun setConfiguration(
        configuration: CryptoWithdrawalAmountConfiguration,
        fiatAmountString: String,
        cryptoAmountString: String
    ) {
        val selectedWalletAccount = configuration.selectedWalletAccount ?: return
        val coinNetworkModel = configuration.coinNetworkModel ?: return

        val fiatAmount = fiatAmountString.parseDecimal() ?: return
        val amount = cryptoAmountString.parseDecimal() ?: return

        // The fee currency is the account currency, and miningFee is the fiat part of the
        // NETWORK_FEE entry. If fees has no such entry, miningFee is BigDecimal.ZERO.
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
            applyOnView { it.showAddressConfiguration(this@run) }
        }
    }

    /**
     * A null list is ignored. An empty list is still passed to the view.
     */
    override fun setWalletAccounts(walletAccounts: List<WalletAccount>?) {
        walletAccounts?.let { applyOnView { it.setSourceAccounts(walletAccounts) } }
    }

    /**
     * Both totalFees and a precision are needed. If either is null, nothing is shown and any
     * breakdown already on screen is left as it is.
     */
    override fun showFees(
        fees: Map<FeeType, EvmeBexFee>,
        totalFees: EvmeBexFee?,
        fiatCurrencyPrecision: Int?
    ) {
        if (totalFees != null && fiatCurrencyPrecision != null) {
            CryptoFeesBreakdownConfiguration(fees, totalFees, fiatCurrencyPrecision).run {
                applyOnView { it.showFeesBreakdown(this@run) }
            }
        }
    }

    override fun showDisclaimer(disclaimerText: String?) {
        disclaimerText?.let { applyOnView { it.showDisclaimer(disclaimerText) } }
    }

    /**
     * Does nothing unless the min limit, max limit and account decimal places are all present.
     */
    override fun setCryptoAmount(
        amount: String,
        cryptoWithdrawalConfiguration: CryptoWithdrawalAmountConfiguration
    ) {
        val currencyDecimalPlaces = cryptoWithdrawalConfiguration.selectedWalletAccount?.currency?.decimalPlaces
        val minAmount = cryptoWithdrawalConfiguration.minLimit
        val maxAmount = cryptoWithdrawalConfiguration.maxLimit

        if (minAmount != null && maxAmount != null && currencyDecimalPlaces != null) {
            // Min is rounded UP and max DOWN, so the shown bounds lie inside the real range. For
            // example, with 2 decimal places a min of 0.123 shows as 0.13 and a max of 9.999 shows
            // as 9.99.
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
            // Re-submits the form only when the text differs from the amount the validator already
            // holds, so the same amount is not validated twice.
            if (amount != amountValidator.getAmount()) {
                amountValidator.setAmountForm(
                    amount = amount,
                    minAmount = minAmount,
                    formattedMinAmount = formattedMinLimitString,
                    maxAmount = maxAmount,
                    formattedMaxAmount = formattedMaxLimitString
                )
            }
        }
    }

    /**
     * spendCurrency only works as a guard. Its value is not used beyond the null check.
     */
    override fun showReceiveAmount(receiveAmountString: String, spendCurrency: Currency?) {
        spendCurrency ?: return

        // The receive amount reaches the validator only when it changed.
        if (receiveAmountString != amountValidator.getReceiveAmount()) {
            amountValidator.setReceiveAmount(receiveAmountString)
        }
    }

    /**
     * A null amount yields an empty string through orEmpty. By default the minimum is 0 decimal
     * places and rounding is HALF_UP.
     */
    private fun formatAmount(
        amount: BigDecimal?,
        minDecimalPlaces: Int? = 0,
        maxDecimalPlaces: Int?,
        roundingMode: RoundingMode = RoundingMode.HALF_UP
    ): String = amount?.run {
        bigDecimalFormatter.format(this, minDecimalPlaces, maxDecimalPlaces, roundingMode)
    }.orEmpty()

    /**
     * Formats zero with the account's decimal places as both minimum and maximum. The view gets a
     * zero placeholder at the account's precision, together with an icon looked up by currency id.
     */
    private fun updateSelectedAccount(selectedAccount: WalletAccount) {
        bigDecimalFormatter.format(
            BigDecimal.ZERO,
            selectedAccount.currency.decimalPlaces,
            selectedAccount.currency.decimalPlaces,
            RoundingMode.HALF_UP
        ).run {
            val currencyIcon = CurrencyMapper.getIconResIdForCurrency(selectedAccount.currency.id)
            applyOnView { it.showSelectedAccount(selectedAccount, this@run, currencyIcon) }
        }
    }

    /**
     * compareTo is used instead of equals, so a zero balance of any scale (0 or 0.00) counts as
     * zero and shows an empty balance text.
     */
    private fun updateMaxAmount(selectedAccount: WalletAccount) {
        (if (selectedAccount.balance.compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
            formatAmount(selectedAccount.balance, maxDecimalPlaces = selectedAccount.currency.decimalPlaces)
        }).run {
            applyOnView { it.showBalance(this@run) }
        }
    }

    private fun updateIneligibleBalances(
        ineligibleBalances: List<WithdrawBalance>,
        selectedAccount: WalletAccount
    ) {
        // A non-empty list shows the ineligible accounts. An empty list resets the amount instead.
        ineligibleBalances.takeIf { it.isNotEmpty() }
            ?.let { balances ->
                applyOnView { it.showIneligibleAccounts(balances, selectedAccount) }
            } ?: applyOnView { it.resetAmount() }
    }

    /**
     * A null list is ignored.
     */
    override fun setCurrenciesWithNetwork(currenciesWithNetwork: List<CoinNetworkUiModel>?) {
        currenciesWithNetwork?.let { list ->
            applyOnView { it.updateCurrenciesWithNetwork(list) }
        }
    }

    /**
     * Needs at least one rate, a processing currency and a fiat precision. Otherwise no exchange
     * rate breakdown is shown.
     */
    override fun showConfiguration(configuration: CryptoWithdrawalAmountConfiguration) {
        if (configuration.rates.isNotEmpty() &&
            configuration.rateProcessingCurrency != null &&
            configuration.fiatCurrencyPrecision != null
        ) {
            CryptoExchangeRateBreakdownConfiguration(
                rates = configuration.rates,
                processingCurrency = configuration.rateProcessingCurrency
            ).run { applyOnView { it.showExchangeRateConfiguration(this@run) } }
        }
    }

    /**
     * Reacts only to a real account change with both the new account and a coin network present.
     * Re-selecting the same account does nothing.
     */
    override fun onWalletAccountChanged(
        selectedAccount: WalletAccount?,
        previousWalletAccount: WalletAccount?,
        coinNetworkModel: CoinNetworkModel?
    ) {
        if (selectedAccount != previousWalletAccount &&
            selectedAccount != null && coinNetworkModel != null
        ) {
            // The running preview is stopped and the validator cleared before the loading state,
            // so an old preview or form state cannot land on the new account.
            previewJob?.cancel()
            amountValidator.resetForm()
            applyOnView { it.showLoadingState() }
            launchInScope {
                // coroutineScope makes a failure in either request fail the whole block.
                // runCatching then routes it to onError instead of handleLimitsLoaded.
                runCatching {
                    coroutineScope {
                        // This call is awaited before the async below is started, so the limits
                        // request and the instruments request run one after the other.
                        val limits = cryptoWithdrawalRepository.getWithdrawCryptoLimits(selectedAccount.id)
                        val ineligibleBalances = async {
                            cryptoWithdrawalRepository
                                .getWithdrawInstruments(accountId = selectedAccount.id)
                                .ineligibleBalances
                                .toBalances()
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

    /**
     * Only a Success result with a non-null item is acted on. The UI item is mapped back to its
     * CoinNetworkModel for the private overload.
     */
    override fun onCryptoCurrencySelected(result: CryptoSearchResult) {
        (result as? CryptoSearchResult.Success)?.withdrawCoinNetworkSearchResult?.item?.let {
            onCryptoCurrencySelected(coinNetworkUiMapper.toWalletCurrency(it), it)
        }
    }

    /**
     * Returns without cancelling anything if the configuration, account, coin network or amount is
     * missing.
     */
    override fun showFiatAmount(amount: BigDecimal?, cryptoWithdrawalConfiguration: CryptoWithdrawalAmountConfiguration?) {
        val cryptoWithdrawalAmountConfiguration = cryptoWithdrawalConfiguration ?: return
        val walletAccount = cryptoWithdrawalAmountConfiguration.selectedWalletAccount
        val coinNetworkModel = cryptoWithdrawalAmountConfiguration.coinNetworkModel

        if (walletAccount == null || coinNetworkModel == null || amount == null) {
            return
        }

        // Replaces any earlier poll. Each emission is mapped with the configuration given to this
        // call, not one from a later call.
        previewJob?.cancel()
        previewJob = launchInScope {
            // catch sits before map, so it handles only errors from the preview flow itself. After
            // catch the flow completes and polling stops until this method is called again.
            evmeBexPreviewInteractor.loadPeriodicallyV2(
                selectedAccountId = walletAccount.id,
                coinNetworkModel = coinNetworkModel,
                fiatAmount = amount,
                fiatCurrency = walletAccount.currency.id
            )
                .catch { onError(it) }
                .map { it.mapPreviewResponse(cryptoWithdrawalAmountConfiguration) }
                .collect { configuration ->
                    updateReceiveAmount(configuration.receiveAmount)
                    // Each emission runs in this order: receive amount, exchange rate, total fees,
                    // full configuration to the view, and last the fee check in validateFiat.
                    handleConfiguration(configuration)

                    updateTotalFees(
                        totalFees = configuration.totalFees?.fiatAmount,
                        decimalPlaces = configuration.selectedWalletAccount?.currency?.decimalPlaces,
                        currencyDisplayCode = configuration.selectedWalletAccount?.currency?.tickerOrCurrencyId
                    )
                    applyOnView { it.setConfiguration(configuration) }
                    validateFiat(configuration, amount)
                }
        }
    }

    /**
     * Maps the balances into a warning only when the list is non-empty and an account is given.
     */
    override fun showIneligibleBalances(
        ineligibleBalances: List<WithdrawBalance>,
        selectedWalletAccount: WalletAccount?
    ) {
        if (ineligibleBalances.isNotEmpty() && selectedWalletAccount != null) {
            val balanceWarning = meltaRioMapper.map(
                ineligibleBalances,
                selectedWalletAccount
            )
            applyOnView {
                it.showDetails(balanceWarning)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The preview is not restarted here. It polls again only after showFiatAmount is called.
        previewJob?.cancel()
    }

    /**
     * Shows loading and subscribes to validator states before the data load, so form states
     * produced during loading reach handleValidationEvent. Each call adds another subscription.
     */
    override fun setSelectedWalletAccount(selectedWalletAccount: WalletAccount?) {
        applyOnView { it.showLoadingState() }
        setUpFormValidation()
        launchInScope {
            runCatching {
                coroutineScope {
                    // Started first, so the account list request runs at the same time as
                    // fetchWithdrawData below. Only non-crypto accounts are kept, and
                    // forceFreshData asks for fresh data.
                    val walletAccountsAsync = async {
                        walletAccountRepository
                            .getAll(forceFreshData = true)
                            .filter { !it.currency.isCrypto }
                    }
                    val evmeBexData = getEvmeBexDataInteractor.fetchWithdrawData(selectedWalletAccount)
                    // Mapping happens inside runCatching, so a mapper exception also goes to
                    // onError.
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

    /**
     * The minimum is rounded UP to the account's decimal places, matching the shown min limit, and
     * then inserted into the string resource.
     */
    private fun showLimitsMessage(limits: WithdrawCryptoLimitsResponse, selectedAccount: WalletAccount) {
        resources.getString(
            R.string.crypto_wallet_withdraw_amount_min_amount,
            formatAmount(
                amount = limits.minAmount,
                maxDecimalPlaces = selectedAccount.currency.decimalPlaces,
                roundingMode = RoundingMode.UP
            )
        ).run {
            applyOnView { it.showHelperText(this@run) }
        }
    }

    /**
     * The account picker and currency list are offered only with more than one account. With one
     * or none, only the progress indicator is hidden. In every case the selected account is shown
     * next.
     */
    private fun updateWalletAccounts(walletAccounts: List<WalletAccount>, selectedAccount: WalletAccount) {
        if (walletAccounts.size > 1) {
            applyOnView {
                it.setAvailableAccounts(walletAccounts)
                it.setCurrencies(walletAccounts)
            }
        } else {
            applyOnView { it.hideProgress() }
        }
        updateSelectedAccount(selectedAccount)
    }

    private fun selectDefaultCurrency(
        cryptoCurrencies: List<CoinNetworkModel>,
        currencyNetworkUiModels: List<CoinNetworkUiModel>
    ) {
        // Needs at least one model whose maintenance is not active; a null maintenance counts as
        // available. first throws NoSuchElementException when no entry qualifies.
        val selectedUiModel = currencyNetworkUiModels.first { it.maintenance?.isActive != true }
        bigDecimalFormatter.format(
            BigDecimal.ZERO,
            selectedUiModel.decimalPlaces,
            selectedUiModel.decimalPlaces,
            RoundingMode.HALF_UP
        ).run {
            // The domain model is picked from cryptoCurrencies by the same rule. It matches
            // selectedUiModel only when both lists have the same order and maintenance flags.
            applyOnView { view ->
                view.showCoinNetwork(
                    selectedUiModel,
                    this@run,
                    cryptoCurrencies.first { it.maintenance?.isActive != true }
                )
            }
        }

        // A choice of networks is offered only when more than one currency exists. Otherwise the
        // amount is cleared.
        if (cryptoCurrencies.size > 1) {
            applyOnView { it.setCurrenciesWithNetwork(currencyNetworkUiModels) }
        } else {
            applyOnView { it.clearAmount() }
        }
    }

    /**
     * A null totalFees returns early. The display code prefers the account's ticker or currency id
     * and falls back to the fee's own currency.
     */
    private fun updateTotalFees(
        totalFees: EvmeBexAmount?,
        decimalPlaces: Int?,
        currencyDisplayCode: String?
    ) {
        totalFees ?: return

        applyOnView {
            it.showTotalFees(
                CurrencyFormatter.formatCurrencyWithCode(
                    amount = totalFees.amount,
                    currency = currencyDisplayCode ?: totalFees.currency,
                    decimalPlaces = decimalPlaces
                )
            )
        }
    }

    /**
     * Written as an extension so that map in showFiatAmount can call it on each response together
     * with the current configuration.
     */
    private fun EvmeBexPreviewResponseV2.mapPreviewResponse(
        configuration: CryptoWithdrawalAmountConfiguration
    ) = amountPreviewMapper.mapPreview(this, configuration)

    /**
     * When the amount is valid and a helper message exists, the screen loads the preview of the
     * amount in its field (showEmptyState), hides the disclaimer and shows the message; otherwise
     * the view is left untouched. When it is invalid, the high-fee disclaimer
     * replaces the validation message, or all validation UI is hidden if there is no disclaimer.
     */
    private fun showValidationFailure(validationEvent: EvmeBexAmountValidator.FormState.SpendAmount) =
        validationEvent.run {
            if (isValid) {
                helperMessage?.let { message ->
                    applyOnView {
                        it.showEmptyState()
                        it.hideDisclaimer()
                        it.showHelperText(message)
                    }
                }
            } else {
                // The error message and the fee warning are handled separately, so both can show
                // together when both are present.
                errorMessage?.let { message ->
                    applyOnView { it.showAmountError(message) }
                }
                highTotalFeeDisclaimer?.let { message ->
                    applyOnView { it.showHighFeesWarning(message) }
                } ?: applyOnView {
                    it.hideHighFeesWarning()
                    it.hideFeesBreakdown()
                    it.hideDisclaimer()
                }

                // An invalid amount stops the running preview
                previewJob?.cancel()
            }
        }

    /**
     * launchFlow collects the validator's states, and each one is handled in the order it is
     * emitted.
     */
    private fun setUpFormValidation() {
        launchFlow(amountValidator.getFormStates().onEach {
            handleValidationEvent(it)
        })
    }

    /**
     * Form states only toggle input. FormReset and ReceiveAmount change nothing on screen.
     */
    private fun handleValidationEvent(validationEvent: EvmeBexAmountValidator.FormState) {
        when (validationEvent) {
            is EvmeBexAmountValidator.FormState.SpendAmount -> showValidationFailure(validationEvent)
            is EvmeBexAmountValidator.FormState.Form -> validationEvent.run {
                if (isValid) {
                    applyOnView { it.setInputEnabled(true) }
                } else {
                    applyOnView { it.setInputEnabled(false) }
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

    /**
     * Stops the preview and shows the new network with a zero at its precision. It neither resets
     * the validator nor starts a new preview.
     */
    private fun onCryptoCurrencySelected(
        cryptoCurrencyWithNetwork: CoinNetworkModel,
        cryptoCurrencyWithNetworkUiModel: CoinNetworkUiModel
    ) {
        previewJob?.cancel()

        applyOnView {
            it.showCoinNetwork(
                cryptoCurrencyWithNetworkUiModel,
                BigDecimal.ZERO.formatDecimal(cryptoCurrencyWithNetworkUiModel.decimalPlaces),
                cryptoCurrencyWithNetwork
            )
        }
    }

    /**
     * Null min and max decimal places go to the formatter, with the default HALF_UP rounding.
     */
    private fun updateReceiveAmount(receiveAmount: EvmeBexAmount?) {
        receiveAmount?.run {
            formatAmount(amount, minDecimalPlaces = null, maxDecimalPlaces = null).run {
                applyOnView { it.setReceiveAmount(this@run) }
            }
        }
    }

    private fun validateFiat(configuration: CryptoWithdrawalAmountConfiguration, fiatAmount: BigDecimal) {
        // Only re-checks the amount when it does not exceed the total fee in fiat. For example,
        // with fees of 2.50 an amount of 2.00 is re-checked, but 3.00 is not. The fee is passed as
        // totalFeeAmount, and the unchanged-amount check in setCryptoAmount is not applied
        // here.
        if (configuration.totalFees?.fiatAmount != null && configuration.minLimit != null && configuration.maxLimit != null &&
            fiatAmount <= configuration.totalFees.fiatAmount.amount
        ) {
            // Rounds the same way as setCryptoAmount: min UP and max DOWN. Decimal places are null
            // when the configuration has no account.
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
                        minAmount = configuration.minLimit,
                        formattedMinAmount = formattedMinLimitString,
                        maxAmount = configuration.maxLimit,
                        formattedMaxAmount = this,
                        totalFeeAmount = configuration.totalFees.fiatAmount.amount
                    )
                }
            }
        }
    }

    /**
     * Needs the CRYPTO_TO_CUSTOMER_CURRENCY_RATE entry. Without it the method returns before
     * updateFiatConversionVisibility, so exchange rate visibility stays as it was.
     */
    private fun handleConfiguration(configuration: CryptoWithdrawalAmountConfiguration) {
        val exchangeRate = configuration.rates[RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE] ?: return

        // Labels prefer the ticker or id from the coin network and the account, and fall back to
        // the currencies stored in the rate.
        exchangeOptionHelper.formatRatePair(
            baseAmount = exchangeRate.baseAmount.amount,
            baseCurrency = configuration.coinNetworkModel?.cryptoCurrency?.tickerOrCurrencyId
                ?: exchangeRate.baseAmount.currency,
            quoteAmount = exchangeRate.quoteAmount.amount,
            quoteCurrency = configuration.selectedWalletAccount?.currency?.tickerOrCurrencyId
                ?: exchangeRate.quoteAmount.currency
        ).run {
            applyOnView {
                it.showExchangeRate(this@run)
            }
        }
        updateFiatConversionVisibility(configuration.hasFiatCurrencyConversion)
    }

    /**
     * With a fiat conversion, errors are cleared and the rate shown by handleConfiguration stays
     * visible. Without one, the rate is hidden.
     */
    private fun updateFiatConversionVisibility(hasFiatCurrencyConversion: Boolean) {
        if (hasFiatCurrencyConversion) {
            applyOnView { it.clearErrors() }
        } else {
            applyOnView { it.hideExchangeRate() }
        }
    }

    /**
     * Same sequence as handleInitData, minus the account list, default currency and coin network
     * checks, which do not change when only the account changes.
     */
    private fun handleLimitsLoaded(
        selectedAccount: WalletAccount,
        limits: WithdrawCryptoLimitsResponse,
        ineligibleBalances: List<WithdrawBalance>
    ) {
        applyOnView { it.showLimits(limits.minAmount, limits.maxAmount) }
        updateSelectedAccount(selectedAccount)
        showLimitsMessage(limits, selectedAccount)
        updateIneligibleBalances(ineligibleBalances, selectedAccount)
        updateMaxAmount(selectedAccount)
        applyOnView { it.showEmptyState() }
    }

    /**
     * Limits come first and showEmptyState (the preview of the amount entered) comes last, so it
     * runs only after every part is filled.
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
        // to setSelectedWalletAccount.
        applyOnView { it.showLimits(limits.minAmount, limits.maxAmount) }
        updateWalletAccounts(walletAccounts, selectedAccount)
        selectDefaultCurrency(cryptoCurrencies, coinNetworkUiModels)
        showLimitsMessage(limits, selectedAccount)
        updateIneligibleBalances(ineligibleBalances, selectedAccount)
        updateMaxAmount(selectedAccount)
        // Runs after the currency and balance updates, so a maintenance summary is the last
        // disclaimer set before showEmptyState.
        validateCoinNetworks(coinNetworkUiModels)
        applyOnView { it.showEmptyState() }
    }

    /**
     * When collectDates finds any entries, the method returns and no summary is shown. A
     * disclaimer appears only when no dates are collected and buildSummary returns a value.
     */
    private fun validateCoinNetworks(coinNetworkUiModels: List<CoinNetworkUiModel>) {
        if (evmeBexCurrencyMaintenanceUiMapper.collectDates(coinNetworkUiModels).isNotEmpty()) return

        evmeBexCurrencyMaintenanceUiMapper.buildSummary(coinNetworkUiModels)?.let { summary ->
            applyOnView { it.showDisclaimer(summary) }
        }
    }

    /**
     * Carries the results of the parallel loads out of coroutineScope so that onSuccess receives
     * them as one value.
     */
    data class WithdrawData(val evmeBexData: EvmeBex, val walletAccounts: List<WalletAccount>, val coinNetworkUiModels: List<CoinNetworkUiModel>)
    /**
     * Carries the limits and mapped balances from the account change load into handleLimitsLoaded.
     */
    data class SelectedCurrencyData(val limits: WithdrawCryptoLimitsResponse, val ineligibleBalances: List<WithdrawBalance>)
}
