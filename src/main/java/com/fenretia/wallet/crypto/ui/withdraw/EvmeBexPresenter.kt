/*
 * Runs a crypto withdrawal screen where an amount from a non-crypto account is turned into a coin
 * amount at a live exchange rate, less a network mining fee, and checked against the account's
 * limits. showSelectedWalletAccount loads the accounts and withdraw data through
 * WithdrawPreviewLoader, which fetches the fees text and mining fee in parallel, then pushes the
 * account, coin, fees and ineligible balances to the view. Changing the account or picking a coin
 * from search reloads the fees and, for an account change, the limits. showCurrencyPair keeps one
 * rate stream in rateJob, which is cancelled on every new pair and on pause. Typed amounts go
 * through showCryptoAmount, and showAmounts passes a Balance2.FiatBalance on to the address step.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import activityresult.parseDecimal
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import app.crypto.CryptoFxFeesFormatter
import app.crypto.interactor.GetEvmeBexDataInteractor
import app.crypto.interactor.LoadExchangeRateInteractor
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.CryptoWithdrawalRepository
import app.crypto.repository.TradeMode
import app.crypto.withdraw.CryptoWithdrawalConfiguration
import app.crypto.withdraw.WithdrawData
import app.crypto.withdraw.WithdrawItem.CoinNetworkUiModel
import app.crypto3.Balance2
import app.crypto3.CoinNetworkModel
import app.crypto.model.EvmeBex
import app.form.WithdrawBalance
import app.fxrate.StringIds
import app.withdraw.mapping.EvraRelMapper
import app.withdraw.mapping.toBalances
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptoSearchResult
import com.fenretia.wallet.gui.utils.CurrencyMapper
import garsalia.mapper.GarsaLiaWithdrawScreenMapper
import session.WalletAccountSource
import wallet.model.WalletAccount
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The old crypto withdrawal calculator: a fiat balance is spent, the coin it buys at the live rate
 * (less the network's mining fee) is received, then the address screen takes over.
 */
class EvmeBexPresenter(
    private val getEvmeBexDataInteractor: GetEvmeBexDataInteractor,
    private val resources: Resources,
    private val walletAccountRepository: WalletAccountSource,
    private val cryptoWithdrawalRepository: CryptoWithdrawalRepository,
    private val coinNetworkUiMapper: EvraRelMapper,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFxFeesFormatter,
    private val loadExchangeRateInteractor: LoadExchangeRateInteractor,
    private val meltaRioMapper: GarsaLiaWithdrawScreenMapper,
    presenterFacade: ModelProvider
) : BasePresenter<EvmeBexUiView>(presenterFacade), EvmeBexContract {
    /**
     * The live rate of the selected pair; replaced on every pair change and stopped on pause.
     */
    private var rateJob: Job? = null

    /**
     * These getters let WithdrawPreviewLoader and fetchIneligibleBalance reach the constructor
     * dependencies through the presenter instance they are given.
     */
    fun getCryptoWithdrawalRepository() = cryptoWithdrawalRepository
    fun getEvmeBexDataInteractor() = getEvmeBexDataInteractor
    fun getWalletAccountRepository() = walletAccountRepository
    fun getCoinNetworkUiMapper() = coinNetworkUiMapper

    /**
     * The fx fees text of spending the account on the coin; empty when the server has none.
     */
    suspend fun fetchFxFeesInfo(selectedAccountId: String, currencyId: String): String =
        cryptoFeesMapper.getFeeText(
            cryptoFeesRepository.getCryptoFxFees(selectedAccountId, currencyId, TradeMode.WITHDRAWAL)
        ).orEmpty()

    /**
     * The network's mining fee, in the spent account's currency.
     */
    suspend fun fetchMiningFee(selectedAccountCurrency: Currency, coinNetworkModel: CoinNetworkModel): BigDecimal =
        cryptoWithdrawalRepository.getCryptoMiningFee(
            selectedAccountCurrency.id, coinNetworkModel.cryptoCurrency.code, coinNetworkModel.network.code
        ).feeInCustomerCurrency

    override fun showSelectedWalletAccount(selectedWalletAccount: WalletAccount?) {
        launchInScope {
            runCatching {
                // Everything loads inside one coroutineScope, so a failure anywhere, including
                // either parallel fee fetch, fails the runCatching and reaches onError before
                // anything is shown.
                coroutineScope { with(WithdrawPreviewLoader(this@EvmeBexPresenter, selectedWalletAccount)) { load() } }
            }.onSuccess { withdrawData ->
                val evmeBex = withdrawData.evmeBexData
                // The first() calls below need at least one coin network; the loader also priced
                // the fees text and mining fee for that same first entry.
                val coinNetworkUiModels = coinNetworkUiMapper.toUiModels(evmeBex.cryptoCurrencies)
                applyOnView {
                    showWalletAccounts(withdrawData.walletAccounts)
                    // The account picker is offered only when there is more than one account.
                    if (withdrawData.walletAccounts.size > 1) showCurrencies(withdrawData.walletAccounts)
                }
                // Limits and the amount hint are set before the coin. updateIneligibleBalances
                // runs last because, when there are no ineligible balances, it is the step that
                // calls hideLoading.
                updateSelectedAccount(evmeBex.selectedAccount, evmeBex.limits)
                // The first coin network is preselected, so the fees shown next belong to the coin
                // on screen.
                selectCoinNetwork(evmeBex.selectedAccount, coinNetworkUiModels.first(), evmeBex.cryptoCurrencies.first())
                // The coin list is offered only when there is a choice; with a single coin the
                // view is asked to show the minimum limit instead.
                if (coinNetworkUiModels.size > 1) {
                    applyOnView { showCoinsListWithNetwork(coinNetworkUiModels) }
                } else {
                    applyOnView { showMinimumLimit() }
                }
                updateFees(withdrawData.miningFee, withdrawData.feesInfo)
                updateIneligibleBalances(evmeBex.withdrawConfiguration.ineligibleBalances, evmeBex.selectedAccount)
            }.onFailure { onError(it) }
        }
    }

    override fun showWalletAccountChange(
        selectedWalletAccount: WalletAccount?,
        previousWalletAccount: WalletAccount?,
        coinNetworkModel: CoinNetworkModel?
    ) {
        // Reloads only on a real account change with a coin selected.
        if (selectedWalletAccount == null || coinNetworkModel == null || selectedWalletAccount == previousWalletAccount) return
        launchInScope {
            runCatching {
                // The account and coin are already non-null here, so the result holds limits, fees
                // and ineligible balances for the new account paired with the unchanged coin.
                coroutineScope { spendCurrencySelectedCoroutine(this@EvmeBexPresenter, selectedWalletAccount, coinNetworkModel) }
            }.onSuccess { data ->
                updateSelectedAccount(selectedWalletAccount, data.limits)
                updateFees(data.miningFee, data.feesInfo)
                updateIneligibleBalances(data.ineligibleBalances, selectedWalletAccount)
                // The new spend currency is paired with the coin that stays selected.
                applyOnView { showCurrencySelection(selectedWalletAccount.currency, coinNetworkModel.cryptoCurrency) }
            }.onFailure { onError(it) }
        }
    }

    override fun showCryptoSearchResult(selectedWalletAccount: WalletAccount?, result: CryptoSearchResult) {
        // Failed search results, results without an item and a missing account all end the call
        // here with nothing shown.
        val uiModel = (result as? CryptoSearchResult.Success)?.withdrawCoinNetworkSearchResult?.item ?: return
        val account = selectedWalletAccount ?: return
        val coinNetworkModel = coinNetworkUiMapper.toWalletCurrency(uiModel)
        // The selection appears at once, before the fees load. If the fee request fails, the new
        // coin stays selected and the error goes to onError.
        selectCoinNetwork(account, uiModel, coinNetworkModel)
        launchInScope {
            runCatching {
                // The result is destructured as (miningFee, feesInfo), so its first component must
                // be the fee and its second the fees text.
                coroutineScope { updateReceiveCurrencyCoroutine(this@EvmeBexPresenter, account, coinNetworkModel) }
            }.onSuccess { (miningFee, feesInfo) -> updateFees(miningFee, feesInfo) }
                .onFailure { onError(it) }
        }
    }

    override fun showCurrencyPair(fiatCurrency: Currency, cryptoCurrency: Currency) {
        // The previous stream is cancelled first, so only the latest pair's rates reach the view.
        rateJob?.cancel()
        val rateErrorHandler = RateErrorHandler(this)
        rateJob = launchInScope {
            // An upstream error goes to catch, which ends the flow. No more rates arrive until
            // showCurrencyPair is called again.
            loadExchangeRateInteractor.observeExchangeRate(fiatCurrency, cryptoCurrency)
                .catch { rateErrorHandler.handle(it) }
                .collect(RateCollector(this@EvmeBexPresenter))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The screen asks for the pair again when it is resumed.
        rateJob?.cancel()
    }

    override fun showCryptoAmount(amount: String, cryptoWithdrawalConfiguration: CryptoWithdrawalConfiguration) {
        // Without an account nothing happens. The account's decimal places are used to format the
        // limits.
        val account = cryptoWithdrawalConfiguration.selectedWalletAccount ?: return
        val decimalPlaces = account.currency.decimalPlaces
        val fiatAmount = amount.parseDecimal()
        val minLimit = cryptoWithdrawalConfiguration.minLimit
        val maxLimit = cryptoWithdrawalConfiguration.maxLimit
        val exchangeRate = cryptoWithdrawalConfiguration.exchangeRate
        // The rate is a divisor, so it is the price of one coin in the account's currency.
        // Example: amount 10, mining fee 1, rate 3.3 and 8 coin decimals give 9 / 3.3 = 2.72727272
        // with DOWN rounding. A zero or negative rate gives null, which avoids dividing by zero.
        val receiveAmount = if (fiatAmount != null && exchangeRate != null && exchangeRate.signum() > 0) {
            (fiatAmount - (cryptoWithdrawalConfiguration.miningFee ?: BigDecimal.ZERO)).divide(
                exchangeRate, cryptoWithdrawalConfiguration.coinNetworkModel?.cryptoCurrency?.decimalPlaces ?: 8, RoundingMode.DOWN
            )
        } else {
            null
        }
        when {
            // Input that does not parse, or a missing rate, clears the inputs without an error
            // message.
            fiatAmount == null || receiveAmount == null -> applyOnView {
                clearInputs()
                setSubmitEnabled(false)
            }
            // The limits are checked in this order: minimum, then maximum, then whether the fee is
            // covered. The minimum is formatted rounding UP and the maximum rounding DOWN, so
            // neither shown limit lets through an amount the check would refuse.
            minLimit != null && fiatAmount < minLimit -> applyOnView {
                clearInputs()
                showError(resources.getString(StringIds.minAmountMessage, formatAmount(minLimit, decimalPlaces, RoundingMode.UP)))
                setSubmitEnabled(false)
            }
            maxLimit != null && fiatAmount > maxLimit -> applyOnView {
                clearInputs()
                showError(resources.getString(StringIds.maxAmountError, formatAmount(maxLimit, decimalPlaces, RoundingMode.DOWN)))
                setSubmitEnabled(false)
            }
            // The amount does not cover the mining fee: nothing would arrive.
            receiveAmount.signum() <= 0 -> applyOnView {
                clearInputs()
                // receiveAmount is non-null here because the first branch caught null. With no
                // minimum limit, the typed amount itself is quoted as the minimum.
                showError(resources.getString(StringIds.minAmountMessage, formatAmount(minLimit ?: fiatAmount, decimalPlaces, RoundingMode.UP)))
                setSubmitEnabled(false)
            }
            else -> applyOnView {
                // With no minimum limit, the helper text quotes zero.
                showHelperText(resources.getString(StringIds.minAmountMessage, formatAmount(minLimit ?: BigDecimal.ZERO, decimalPlaces, RoundingMode.UP)))
                // stripTrailingZeros drops the padding from the division scale, for example
                // 196.00000000 becomes 196. toPlainString keeps scientific notation out.
                showReceiveAmount(receiveAmount.stripTrailingZeros().toPlainString())
                setSubmitEnabled(true)
            }
        }
    }

    override fun showReceiveAmountDetails(
        receiveAmountString: String,
        exchangeRate: BigDecimal?,
        spendCurrency: Currency?,
        miningFee: BigDecimal?
    ) {
        // A received amount brings the fee and total rows (through the withdrawal summary); none hides them.
        if (receiveAmountString.parseDecimal() == null || exchangeRate == null || spendCurrency == null) {
            applyOnView { clearReceiveAmount() }
        } else {
            // All three inputs are present, so the maximum limit display is requested.
            applyOnView { showMaximumLimit() }
        }
    }

    override fun showWithdrawalSummary(
        accountId: String?,
        coinNetworkModel: CoinNetworkModel?,
        fiatAmount: BigDecimal?,
        fiatCurrencyDecimalPlaces: Int?,
        miningFee: BigDecimal?
    ) {
        // The summary appears only when account, coin, amount and mining fee are all known.
        // Otherwise the call returns silently.
        if (accountId == null || coinNetworkModel == null || fiatAmount == null || miningFee == null) return
        applyOnView {
            // The mining fee is formatted rounding UP so it is never shown below what is charged.
            showFeeSummary(
                formatAmount(miningFee, fiatCurrencyDecimalPlaces, RoundingMode.UP),
                formatAmount(fiatAmount, fiatCurrencyDecimalPlaces, RoundingMode.HALF_UP)
            )
        }
    }

    override fun showAmounts(
        configuration: CryptoWithdrawalConfiguration,
        fiatAmountString: String,
        cryptoAmountString: String
    ) {
        // Returns silently when no account or coin is set, or when either amount does not parse.
        val selectedWalletAccount = configuration.selectedWalletAccount ?: return
        val coinNetworkModel = configuration.coinNetworkModel ?: return
        val fiatAmount = fiatAmountString.parseDecimal() ?: return
        val cryptoAmount = cryptoAmountString.parseDecimal() ?: return

        // The amount and the fee both use the account's currency id, because fetchMiningFee
        // returns the fee in the customer's currency. A missing mining fee is passed as zero.
        Balance2.FiatBalance(
            coinNetworkModel = coinNetworkModel,
            amount = fiatAmount,
            currency = selectedWalletAccount.currency.id,
            fiatCurrencyDecimalPlaces = selectedWalletAccount.currency.decimalPlaces,
            accountId = selectedWalletAccount.id,
            cryptoAmount = cryptoAmount,
            feeCurrency = selectedWalletAccount.currency.id,
            miningFee = configuration.miningFee ?: BigDecimal.ZERO
        ).run {
            // this@run is the FiatBalance built just above.
            applyOnView { showAddressConfiguration(this@run) }
        }
    }

    /**
     * The receive amount passed in is not used. It is recomputed from the spend amount by
     * showCryptoAmount.
     */
    override fun showSpendAndReceiveAmounts(
        spendAmount: String,
        receiveAmount: String,
        cryptoWithdrawalConfiguration: CryptoWithdrawalConfiguration
    ) = showCryptoAmount(spendAmount, cryptoWithdrawalConfiguration)

    override fun showEmptyState() {
        applyOnView { showEmptyState() }
    }

    override fun showCurrencyRate(cryptoCurrency: Currency?, fiatCurrency: Currency?, exchangeRate: BigDecimal?) {
        // The price line needs the coin, the fiat currency and the rate together. If any is
        // missing, nothing is shown.
        if (cryptoCurrency == null || fiatCurrency == null || exchangeRate == null) return
        applyOnView { showPriceInfo(cryptoCurrency, fiatCurrency, exchangeRate, false) }
    }

    override fun showFeesInfo(feesInfo: String?) {
        // Null or empty fees text opens no dialog.
        if (feesInfo.isNullOrEmpty()) return
        applyOnView { showInfoDialog(resources.getString(StringIds.feesInfoTitle), feesInfo) }
    }

    override fun showWalletAccounts(walletAccounts: List<WalletAccount>?) {
        // A null list is ignored rather than clearing the accounts on the view.
        walletAccounts?.let { accounts -> applyOnView { showAccountsList(accounts) } }
    }

    override fun showCurrenciesWithNetwork(currenciesWithNetwork: List<CoinNetworkUiModel>?) {
        currenciesWithNetwork?.let { coins -> applyOnView { showCurrenciesWithNetwork(coins) } }
    }

    override fun showIneligibleBalances(ineligibleBalances: List<WithdrawBalance>, selectedWalletAccount: WalletAccount?) {
        // Nothing is mapped or shown when there are no ineligible balances or no account.
        if (ineligibleBalances.isEmpty() || selectedWalletAccount == null) return
        // meltaRioMapper turns the balances and the account into the model passed to the view's
        // showCoinNetwork.
        meltaRioMapper.map(ineligibleBalances, selectedWalletAccount).run {
            applyOnView { showCoinNetwork(this@run) }
        }
    }

    private fun formatAmount(amount: BigDecimal, decimalPlaces: Int?, roundingMode: RoundingMode): String =
        bigDecimalFormatter.format(amount, 0, decimalPlaces, roundingMode)

    private fun updateSelectedAccount(selectedAccount: WalletAccount, limits: WithdrawCryptoLimitsResponse) {
        val decimalPlaces = selectedAccount.currency.decimalPlaces
        // The hint is a formatted zero at the account currency's decimal places, shown in the
        // empty amount field.
        val hint = bigDecimalFormatter.format(BigDecimal.ZERO, decimalPlaces, decimalPlaces, RoundingMode.HALF_UP)
        val currencyIcon = CurrencyMapper.getIconResIdForCurrency(selectedAccount.currency.id)
        applyOnView {
            showLimits(limits.minAmount, limits.maxAmount)
            showWalletAccount(selectedAccount, hint, currencyIcon)
            // The balance is formatted rounding DOWN so it never shows more than the account
            // holds.
            showBalance(formatAmount(selectedAccount.balance, decimalPlaces, RoundingMode.DOWN))
            showHelperText(resources.getString(StringIds.minAmountMessage, formatAmount(limits.minAmount, decimalPlaces, RoundingMode.UP)))
        }
    }

    /**
     * Shows the coin and starts the live rate of the account's currency and the coin.
     */
    private fun selectCoinNetwork(account: WalletAccount, uiModel: CoinNetworkUiModel, coinNetworkModel: CoinNetworkModel) {
        // This hint uses the coin's own decimal places, not the account's.
        val hint = bigDecimalFormatter.format(BigDecimal.ZERO, uiModel.decimalPlaces, uiModel.decimalPlaces, RoundingMode.HALF_UP)
        applyOnView {
            showCoinNetworkSelection(uiModel, hint, coinNetworkModel)
            showCurrencySelection(account.currency, coinNetworkModel.cryptoCurrency)
        }
    }

    private fun updateFees(miningFee: BigDecimal?, feesInfo: String?) {
        applyOnView {
            // A null mining fee leaves whatever fee the view already shows.
            miningFee?.let { showMiningFee(it) }
            // The view gets the text together with a visibility flag that is false for null or
            // empty text.
            showFeesInfoVisibility(feesInfo, !feesInfo.isNullOrEmpty())
        }
    }

    private fun updateIneligibleBalances(ineligibleBalances: List<WithdrawBalance>, selectedAccount: WalletAccount) {
        // The link to the balances that can't be spent shows only when there are some.
        if (ineligibleBalances.isNotEmpty()) {
            applyOnView { showIneligibleBalances(ineligibleBalances, selectedAccount) }
        } else {
            // hideLoading is requested only in this branch.
            applyOnView { hideLoading() }
        }
    }

    internal suspend fun EvmeBexPresenter.fetchSpendFeesInfo(
        coinNetworkModel: CoinNetworkModel,
        selectedAccount: WalletAccount
    ): String {
        // The fx fees are looked up by the coin's id, while fetchMiningFee uses the coin and
        // network codes.
        return fetchFxFeesInfo(selectedAccount.id, coinNetworkModel.cryptoCurrency.id)
    }

    internal suspend fun EvmeBexPresenter.fetchIneligibleBalance(
        selectedAccount: WalletAccount
    ): List<WithdrawBalance> {
        // The ineligible balances come from the account's withdraw instruments and are converted
        // with toBalances.
        return getCryptoWithdrawalRepository().getWithdrawInstruments(selectedAccount.id).ineligibleBalances
            .toBalances()
    }

    // Loads the non-crypto wallet accounts and the withdraw data, then fetches fees info and mining fee in parallel.
    private class WithdrawPreviewLoader(
        private val presenter: EvmeBexPresenter,
        private val selectedAccount: WalletAccount?
    ) {
        /**
         * The accounts and withdraw data load one after the other. The two async fetches then run
         * concurrently in the caller's scope; if either fails, the scope cancels the other and the
         * error propagates.
         */
        suspend fun CoroutineScope.load(): WithdrawData {
            // forceFreshData asks for current accounts, and crypto accounts are dropped because
            // only fiat is spent here.
            val walletAccounts = presenter.getWalletAccountRepository().getAll(forceFreshData = true).filter { !it.currency.isCrypto }
            val withdrawData = presenter.getEvmeBexDataInteractor().fetchWithdrawData(selectedAccount)
            val cryptoCurrencies = presenter.getCoinNetworkUiMapper().toUiModels(withdrawData.cryptoCurrencies)

            val feesInfoDeferred = async {
                FeesInfoCoroutine(presenter, withdrawData).load()
            }

            val miningFeeDeferred = async {
                MiningFeeCoroutine(presenter, withdrawData).load()
            }

            // Both results are awaited before WithdrawData is built, so it always carries both
            // values or the load fails.
            val formattedFeesInfo = feesInfoDeferred.await()
            val miningFee = miningFeeDeferred.await()

            return WithdrawData(
                evmeBexData = withdrawData,
                walletAccounts = walletAccounts,
                coinNetworkUiModels = cryptoCurrencies,
                feesInfo = formattedFeesInfo,
                miningFee = miningFee
            )
        }
    }

    private class FeesInfoCoroutine(
        private val presenter: EvmeBexPresenter,
        private val evmeBex: EvmeBex
    ) {
        /**
         * An empty coin list makes first() throw here, and the error surfaces through the caller's
         * onFailure.
         */
        suspend fun load(): String = presenter.fetchFxFeesInfo(
            selectedAccountId = evmeBex.selectedAccount.id,
            currencyId = evmeBex.cryptoCurrencies.first().cryptoCurrency.id
        )
    }

    private class MiningFeeCoroutine(
        private val presenter: EvmeBexPresenter,
        private val evmeBex: EvmeBex
    ) {
        /**
         * Priced for the same first coin network as FeesInfoCoroutine, in the selected account's
         * currency.
         */
        suspend fun load(): BigDecimal = presenter.fetchMiningFee(
            selectedAccountCurrency = evmeBex.selectedAccount.currency,
            coinNetworkModel = evmeBex.cryptoCurrencies.first()
        )
    }

    // Shows each received exchange rate on the view.
    private class RateCollector(
        private val presenter: EvmeBexPresenter
    ) : FlowCollector<Pair<String, BigDecimal>> {
        override suspend fun emit(value: Pair<String, BigDecimal>) {
            // Every emitted pair goes straight to the view, with no filtering of duplicates.
            collectRate(value)
        }

        suspend fun collectRate(value: Pair<String, BigDecimal>) {
            presenter.applyOnView {
                // applyOnView runs the block with the view as receiver, which is why applyRate is
                // an extension on EvmeBexUiView.
                applyRate(value)
            }
        }

        private fun EvmeBexUiView.applyRate(value: Pair<String, BigDecimal>) {
            // Only the rate changes: this view's hideLoading hides the ineligible balances' link and its
            // showLoading takes the account picker away, so neither follows a rate.
            showExchangeRate(value.first, value.second)
        }
    }

    private class RateErrorHandler(
        private val presenter: EvmeBexPresenter
    ) {
        suspend fun handle(error: Throwable) {
            // The block passed is empty, so handleError's own handling is all that runs for a rate
            // error.
            presenter.handleError(error) {
            }
        }
    }
}
