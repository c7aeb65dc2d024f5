/*
 * Drives the amount step of a crypto balance withdrawal screen. It loads currencies, limits and
 * networks and pushes them to the view. It feeds entered amounts into a validator whose state flow
 * it collects to show helper text, errors or disclaimers. init loads the first data set and
 * subscribes to the validator; later selection callbacks reload limits and networks for a new
 * currency or show a newly chosen network. Once currency, network and a parseable amount are all
 * present, showCurrencyDetails asks the repository for fees and receive amounts, shows them, and
 * may re-run validation with the fee as a lower bound. The only mutable state is the validator
 * subscription job.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import activityresult.CurrencyFormatter
import activityresult.parseDecimal
import android.content.res.Resources
import app.auth3.ModelProvider
import app.crypto.interactor.GetCryptoBalanceWithdrawDataInteractor
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.EvmeBexReceiveAmount
import app.crypto3.Balance2
import app.crypto3.CoinNetworkModel
import app.crypto3.Network as Network2
import app.evmebex.CryptoBalanceWithdrawAmountConfiguration
import app.evmebex.CryptoBalanceWithdrawCalculatedAmountsConfiguration
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits
import app.fxrate.StringIds
import app.money.format.AmountFormatter
import app.withdraw.mapping3.CalculateAmountsMapper
import app.withdraw.mapping3.WithdrawMessageFormatter
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.repository.CryptoBalanceWithdrawRepository
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountValidator.FormState
import com.fenretia.wallet.gui.utils.CurrencyMapper
import crypto.fees.CryptoFeesBreakdownConfiguration
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

internal class CryptoBalanceWithdrawAmountPresenter(
    private val getCryptoBalanceWithdrawDataInteractor: GetCryptoBalanceWithdrawDataInteractor,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val resources: Resources,
    private val amountValidator: CryptoBalanceWithdrawAmountValidator,
    private val balanceWithdrawRepository: CryptoBalanceWithdrawRepository,
    private val calculatedAmountsMapper: CalculateAmountsMapper,
    private val approximatelyMoneyFormatter: AmountFormatter,
    private val cryptoBalanceWithdrawCurrencyMaintenanceUiMapper: WithdrawMessageFormatter,
    presenterFacade: ModelProvider,
) : BasePresenter<EvmeBexAmountView>(presenterFacade), CryptoBalanceWithdrawAmountContract {

    /**
     * Holds the validator subscription. It is non-null after the first subscribeToFormValidator
     * call, which turns every later call into a no-op, so the flow is collected by one collector.
     */
    private var job: Job? = null

    /**
     * Forces no trailing decimals and caps them at decimalPlaces. Callers pass UP for minimums and
     * DOWN for maximums, so a shown minimum is never below the real one and a shown maximum never
     * above it. For example, a minimum of 0.0012345 at 4 places shows 0.0013, and a maximum of
     * 1.23456 shows 1.2345.
     */
    private fun formatAmount(amount: BigDecimal, decimalPlaces: Int?, roundingMode: RoundingMode): String =
        bigDecimalFormatter.format(
            amount,
            minDecimalPlaces = 0,
            maxDecimalPlaces = decimalPlaces,
            roundingMode = roundingMode,
        )

    private fun showMinimumAmount(minAmount: BigDecimal, decimalPlaces: Int) {
        // Inserts the minimum, rounded up to the currency precision, into the helper string
        // resource.
        val minAmountText = resources.getString(
            StringIds.minAmountHelperText,
            formatAmount(minAmount, decimalPlaces, RoundingMode.UP),
        )
        applyOnView { it.showHelperText(minAmountText) }
    }

    /**
     * A valid state shows the loader and any helper message. An invalid state shows any error,
     * then either the high-fee disclaimer or the fallback that shows the loader and clears the
     * input.
     */
    private fun handleValidationEvent(event: FormState.SpendAmount) {
        if (event.isValid) {
            event.helperMessage?.let { minAmount ->
                applyOnView { view ->
                    view.showLoader()
                    view.showHelperText(minAmount)
                }
            }
        } else {
            event.errorMessage?.let { errorMessage ->
                applyOnView { it.showError(errorMessage) }
            }
            // The branch after the elvis covers the case where the state carries no disclaimer.
            event.highTotalFeeDisclaimer?.let { disclaimer ->
                applyOnView { it.showDisclaimerText(disclaimer) }
            } ?: applyOnView { view ->
                view.showLoader()
                view.clearAmountInput()
            }
        }
    }

    private fun processAmountEvent(event: FormState) {
        // SpendAmount goes to handleValidationEvent. Form shows the empty state only when valid
        // and always sets input enablement to match validity. FormReset leaves the view as it is.
        when (event) {
            is FormState.SpendAmount -> {
                handleValidationEvent(event)
            }
            is FormState.Form -> {
                if (event.isValid) applyOnView { it.showEmptyState() }
                applyOnView { it.setAmountInputEnabled(event.isValid) }
            }
            is FormState.FormReset -> Unit
        }
    }

    private fun subscribeToFormValidator() {
        // Without this guard a repeated init would start a second collector and duplicate every
        // view update.
        if (job != null) return
        job = collectFlow(
            amountValidator.state.onEach {
                processAmountEvent(it)
            }
        )
    }

    private fun updateSpendCurrency(cryptoCurrency: CryptoBalanceWithdrawCurrency) {
        // Zero formatted with both minimum and maximum places set to the currency precision, used
        // as the input hint.
        val spendAmount = bigDecimalFormatter.format(
            BigDecimal.ZERO,
            minDecimalPlaces = cryptoCurrency.precision,
            maxDecimalPlaces = cryptoCurrency.precision,
            roundingMode = RoundingMode.HALF_UP,
        )
        val icon = CurrencyMapper.getIconResIdForCurrency(cryptoCurrency.code)
        applyOnView { view ->
            view.showCurrentCurrency(cryptoCurrency)
            view.showCurrencyHeader(
                currencyTicker = cryptoCurrency.ticker,
                currencyImageRes = icon,
                hint = spendAmount,
                balance = cryptoCurrency.formattedBalance,
            )
        }
    }

    /**
     * Called after fees are calculated. For example, spending 0.001 against a crypto fee of 0.002
     * re-validates with that fee passed in, while spending 0.003 leaves the earlier validation
     * standing.
     */
    private fun checkAmountLimits(
        totalFees: EvmeBexFee,
        spendAmount: BigDecimal,
        cryptoCurrencyLimits: CryptoBalanceWithdrawLimits?,
        cryptoCurrencyPrecision: Int?,
    ) {
        // Without limits there are no bounds to hand the validator, so nothing is re-validated.
        cryptoCurrencyLimits ?: return
        // Re-validates with the fee as lower bound when the spend amount does not exceed it
        if (totalFees.cryptoAmount != null && spendAmount <= totalFees.cryptoAmount.amount) {
            // The bounds are formatted as in showCalculatedAmount: the minimum is rounded up and
            // the maximum rounded down to the given precision.
            amountValidator.updateAmount(
                amount = spendAmount.toString(),
                minAmount = cryptoCurrencyLimits.minAmount,
                formattedMinAmount = formatAmount(cryptoCurrencyLimits.minAmount, cryptoCurrencyPrecision, RoundingMode.UP),
                maxAmount = cryptoCurrencyLimits.maxAmount,
                formattedMaxAmount = formatAmount(cryptoCurrencyLimits.maxAmount, cryptoCurrencyPrecision, RoundingMode.DOWN),
                totalFeeAmount = totalFees.cryptoAmount.amount,
            )
        }
    }

    /**
     * networks.first() needs a non-empty list whenever the view block runs. With several networks,
     * errors are cleared so the user can choose; with exactly one, the amount input gets focus
     * directly.
     */
    private fun showNetworkOptions(networks: List<Network2>) {
        applyOnView { view ->
            view.showSelectedNetwork(networks.first())
            view.showNetworkOptions(networks)
        }
        if (networks.size > 1) {
            applyOnView { view -> view.clearErrors() }
        } else {
            applyOnView { view -> view.focusAmountInput() }
        }
    }

    /**
     * Builds the three texts the view shows: the receive amount in crypto, its fiat equivalent,
     * and the total fee.
     */
    private fun showReceiveAndFees(
        receiveAmount: EvmeBexReceiveAmount,
        totalFees: EvmeBexFee,
        cryptoCurrencyDisplayCode: String?,
    ) {
        // The display code takes precedence over the amount's own currency code.
        val cryptoText = approximatelyMoneyFormatter.formatAmount(
            amount = receiveAmount.crypto.amount,
            currencyDisplayCode = cryptoCurrencyDisplayCode ?: receiveAmount.crypto.currency
        )
        // Falls back to the crypto text when there is no fiat amount.
        val fiatText = receiveAmount.fiat
            ?.let { approximatelyMoneyFormatter.formatAmount(amount = it.amount, currencyDisplayCode = it.currency) }
            ?: cryptoText
        // The fee text prefers the crypto amount, labelled with the display code when one is
        // given. Otherwise it uses the fiat amount with its own currency, and otherwise an empty
        // string.
        val totalFeesText = totalFees.cryptoAmount
            ?.let { CurrencyFormatter.formatCurrencyWithCode(it.amount, cryptoCurrencyDisplayCode ?: it.currency) }
            ?: totalFees.fiatAmount?.let { CurrencyFormatter.formatCurrencyWithCode(it.amount, it.currency) }.orEmpty()

        applyOnView { view ->
            view.showReceiveAmounts(
                cryptoText,
                fiatText,
                totalFeesText
            )
        }
    }

    /**
     * Builds a crypto balance from the chosen currency, network and amount and hands it to the
     * address configuration step. Nothing happens if the currency or network is null, or if
     * parseDecimal yields null for the text.
     */
    override fun showCurrentSelection(
        currentCurrency: CryptoBalanceWithdrawCurrency?,
        currentNetwork: Network2?,
        spendAmountString: String
    ) {
        val spendAmount = parseDecimal(spendAmountString)
        if (currentCurrency != null && currentNetwork != null && spendAmount != null) {
            // The withdraw currency becomes a crypto Currency whose decimal places equal its
            // precision, paired with the selected network.
            val crypto = CoinNetworkModel(
                cryptoCurrency = Currency(
                    id = currentCurrency.code,
                    name = currentCurrency.name,
                    isCrypto = true,
                    decimalPlaces = currentCurrency.precision,
                    ticker = currentCurrency.ticker,
                ),
                network = currentNetwork
            )
            val balance = Balance2.CryptoBalance(
                coinNetworkModel = crypto,
                amount = spendAmount,
                currency = currentCurrency.code
            )
            applyOnView { view -> view.showAddressConfiguration(balance) }
        }
    }

    /**
     * Clears errors, loads the withdrawal data inside launchInScope, then subscribes to the
     * validator. subscribeToFormValidator runs as soon as launchInScope returns, so it does not
     * depend on the load succeeding. Load failures go to handleError.
     */
    override fun init() {
        applyOnView { view -> view.clearErrors() }

        launchInScope {
            runCatching { getCryptoBalanceWithdrawDataInteractor() }
                .onSuccess { data ->
                    applyOnView { view ->
                        view.hideProgress()
                        // Continue is enabled only when there is more than one currency to choose
                        // from.
                        view.setContinueEnabled(data.cryptoCurrencies.size > 1)
                        view.showSpendCurrencies(data.cryptoCurrencies)
                        view.showLimits(data.limits)
                    }
                    val maintenance = data.currentCurrency.maintenance
                    // An active maintenance on the current currency hides the loader. Otherwise,
                    // with several currencies, the receive amount is cleared. With one currency
                    // and no active maintenance, neither happens.
                    if (maintenance != null && maintenance.active) {
                        applyOnView { view -> view.hideLoader() }
                    } else if (data.cryptoCurrencies.size > 1) {
                        applyOnView { view -> view.clearReceiveAmount() }
                    }
                    (cryptoBalanceWithdrawCurrencyMaintenanceUiMapper.formatFirstDate(data.cryptoCurrencies)
                        ?: cryptoBalanceWithdrawCurrencyMaintenanceUiMapper.formatSummary(data.cryptoCurrencies))
                        ?.let { feeDisclaimer ->
                            applyOnView { view ->
                                view.showFeeDisclaimer(feeDisclaimer)
                            }
                        }

                    // The fee disclaimer above uses the first formatted maintenance date, falls
                    // back to the summary, and is skipped when both are null. After it, the
                    // header, minimum helper text and network options are shown for the current
                    // currency.
                    updateSpendCurrency(data.currentCurrency)
                    showMinimumAmount(
                        minAmount = data.limits.minAmount,
                        decimalPlaces = data.currentCurrency.precision
                    )
                    showNetworkOptions(data.networks)

                }
                .onFailure { handleError(it) }
        }
        subscribeToFormValidator()
    }

    override fun showSelectedBalance(
        selectedCryptoBalance: CryptoBalanceWithdrawCurrency?,
        previousCryptoBalance: CryptoBalanceWithdrawCurrency?
    ) {
        // Reacts only to a real change between two non-null currencies. A first selection, where
        // the previous value is null, neither resets the form nor reloads data.
        if (selectedCryptoBalance != previousCryptoBalance && selectedCryptoBalance != null && previousCryptoBalance != null) {
            amountValidator.resetForm()
            applyOnView { view -> view.clearErrors() }

            launchInScope {
                // Only limits and networks are reloaded for the new code; the currency list and
                // disclaimer set in init stay as they are.
                runCatching { getCryptoBalanceWithdrawDataInteractor.loadLimitsAndNetworks(selectedCryptoBalance.code) }
                    .onSuccess { (limits, networks) ->
                        updateSpendCurrency(selectedCryptoBalance)
                        showMinimumAmount(
                            minAmount = limits.minAmount,
                            decimalPlaces = selectedCryptoBalance.precision
                        )
                        applyOnView { view ->
                            view.showLimits(limits)
                            view.hideProgress()
                        }
                        showNetworkOptions(networks)
                    }
                    .onFailure { handleError(it) }
            }
        }
    }

    override fun showCurrencies(currencies: List<CryptoBalanceWithdrawCurrency>?) {
        if (currencies != null) {
            applyOnView { view ->
                view.showBalances(currencies)
            }
        }
    }

    override fun showNetworkSelection(
        selectedNetwork: Network2?,
        previousNetwork: Network2?
    ) {
        // Only a change away from a known previous network is shown, and a null selection is
        // ignored.
        if (selectedNetwork != previousNetwork && previousNetwork != null) {
            selectedNetwork?.let {
                applyOnView { view ->
                    view.showSelectedNetwork(selectedNetwork)
                }
            }
        }
    }

    override fun showNetworks(networks: List<Network2>?) {
        networks?.let {
            applyOnView { view ->
                view.showNetworkList(networks)
            }
        }
    }

    /**
     * Returns early without validating when the limits, the minimum or the precision are missing.
     */
    override fun showCalculatedAmount(
        amount: String,
        configuration: CryptoBalanceWithdrawAmountConfiguration,
    ) {
        val decimalPlaces = configuration.currentCurrency?.precision
        val limits = configuration.limits ?: return
        if (limits.minAmount == null || decimalPlaces == null) return
        val minHelperMessage =
            formatAmount(limits.minAmount, decimalPlaces, RoundingMode.UP)
        val maxHelperMessage =
            formatAmount(limits.maxAmount, decimalPlaces, RoundingMode.DOWN)
        // Skips revalidation when the amount has not changed
        if (amount != amountValidator.currentAmount) {
            // This call passes no totalFeeAmount; the pass that includes the fee comes from
            // checkAmountLimits after fees are calculated.
            amountValidator.updateAmount(
                amount = amount,
                minAmount = limits.minAmount,
                formattedMinAmount = minHelperMessage,
                maxAmount = limits.maxAmount,
                formattedMaxAmount = maxHelperMessage,
            )
        }
    }

    /**
     * Wraps the precision, total fee and fee list into a breakdown configuration for the view; a
     * null input shows nothing.
     */
    override fun showFeesAndReceiveAmount(feesAndReceiveAmount: CryptoBalanceWithdrawCalculatedAmountsConfiguration?) {
        feesAndReceiveAmount ?: return
        val formattedAmounts = CryptoFeesBreakdownConfiguration(
            currencyPrecision = feesAndReceiveAmount.cryptoCurrencyPrecision,
            totalFee = feesAndReceiveAmount.totalFees,
            fees = feesAndReceiveAmount.fees
        )
        applyOnView { it.showFormConfiguration(formattedAmounts) }
    }

    override fun showDisclaimer(disclaimerText: String?) {
        disclaimerText?.let { mainDisclaimerText ->
            applyOnView { it.showFeeDisclaimer(mainDisclaimerText) }
        }
    }

    /**
     * Runs only with a currency code, a network code and an amount that parseDecimal accepts. The
     * repository calculation is launched in the presenter scope, and failures go to handleError.
     */
    override fun showCurrencyDetails(
        currencyCode: String?,
        displayCode: String?,
        networkCode: String?,
        amountText: String?,
        cryptoCurrencyLimits: CryptoBalanceWithdrawLimits?,
        cryptoCurrencyPrecision: Int?,
    ) {
        val spendAmount = parseDecimal(amountText)

        if (currencyCode != null && networkCode != null && spendAmount != null) {
            launchInScope {
                runCatching {
                    balanceWithdrawRepository.calculateAmounts(
                        currencyCode = currencyCode,
                        networkCode = networkCode,
                        amount = spendAmount,
                    )
                }
                    .onSuccess { amounts ->
                        val config = calculatedAmountsMapper.map(amounts)
                        showReceiveAndFees(
                            receiveAmount = config.receiveAmount,
                            totalFees = config.totalFees,
                            cryptoCurrencyDisplayCode = displayCode,
                        )
                        applyOnView { view -> view.showCalculatedAmountConfig(config) }
                        // Runs after the receive texts and the full config are shown, and it
                        // reuses the same fee and the amount that was already parsed.
                        checkAmountLimits(
                            totalFees = config.totalFees,
                            spendAmount = spendAmount,
                            cryptoCurrencyLimits = cryptoCurrencyLimits,
                            cryptoCurrencyPrecision = cryptoCurrencyPrecision,
                        )
                    }
                    .onFailure { handleError(it) }
            }
        }
    }
}
