/*
 * Runs a screen where a fiat wallet amount is exchanged into a crypto coin on a chosen network,
 * acting as the passive view of EvmeBexPresenter. The presenter pushes data in through the show*
 * and launch* callbacks, and the activity records selections, limits and the rate in an immutable
 * CryptoWithdrawState that is replaced by copy on each update. User actions such as dropdown taps,
 * picker results and rate taps are sent back to the presenter with values read from that state.
 * The selected account, coin network, configuration and limits are written to the saved instance
 * bundle and restored in onCreate before presenter.initialize runs.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth3.NextStep as AuthenticationType
import bottomsheet.InfoBottomSheet
import coinnetwork.CoinNetworkUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexBinding
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.CoinNetworkSearchResult
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.WithdrawCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartActivity
import cryptonetwork.CryptoCurrencyWithNetwork
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import transition.ContractOptions
import viewutils.AmountInputFormatter
import viewutils.attachAmountFormatter
import viewutils.setContentBinding
import wallet.model.WalletAccount
import app.form.EvmeBexConfiguration
import withdrawstate.CryptoWithdrawState

class EvmeBexActivity :
    BasePresenterActivity<EvmeBexView, EvmeBexPresenter>(),
    EvmeBexView {

    /**
     * Each amount field has its own formatter, so its maximum decimals can be reset on its own
     * when the wallet account (showWalletAccount) or the coin network (showCoinNetwork) changes.
     */
    private val sourceAmountFormatter = AmountInputFormatter(10, 8)
    private val targetAmountFormatter = AmountInputFormatter(10, 8)
    /**
     * The state is never mutated in place; every update assigns a copy, and the click handlers and
     * onSaveInstanceState read the latest copy.
     */
    private var state: CryptoWithdrawState = CryptoWithdrawState()
    /**
     * The job is kept so that reloadExchangeRate can cancel the previous reload loop before it
     * starts one for a new currency pair.
     */
    private var exchangeRateJob: Job? = null

    private lateinit var binding: ActivityEvmeBexBinding

    /**
     * Both launchers are registered in property initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires.
     */
    private val walletAccountsLauncher: ActivityResultLauncher<List<WalletAccount>> =
        registerForActivityResult(WithdrawCurrencySearchActivity.CurrencySearchContract()) {
            onWalletAccountSelected(it)
        }

    /**
     * The picker result can be null, and onCoinNetworkSelected ignores a null result.
     */
    private val coinNetworkLauncher: ActivityResultLauncher<List<CoinNetworkUiModel>?> =
        registerForActivityResult(WithdrawCoinNetworkSearchActivity.SearchContract()) {
            onCoinNetworkSelected(it)
        }

    protected override val presenterClass: Class<EvmeBexPresenter> = EvmeBexPresenter::class.java

    companion object

    override fun showBalance(balance: String) {
        binding.aivSpendAmount.setHelperTextLeft(getString(R.string.crypto_wallet_balance, balance))
    }

    override fun showLimits(limitsText: String, clickableParts: List<String>, minLimit: BigDecimal, maxLimit: BigDecimal) {
        // New limits clear any error or warning shown on the spend field, then the limits are
        // stored so they survive recreation.
        binding.aivSpendAmount.setErrorVisible(false)
        binding.aivSpendAmount.setWarningVisible(false)
        binding.aivSpendAmount.setHelperTextRight(limitsText)
        state = state.copy(minLimit = minLimit)
        state = state.copy(maxLimit = maxLimit)
    }

    override fun showInfoSheet(title: String, description: String) {
        InfoBottomSheet.newInstance(title, description).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun getAuthenticationType(): AuthenticationType = AuthenticationType.PIN

    override fun showExchangeRate(formattedExchangeRate: String, exchangeRate: BigDecimal) {
        binding.groupExchangeRate.setVisibility(View.VISIBLE)
        binding.tvExchangeRate.setText(formattedExchangeRate)
        // The raw rate is stored so that a tap on the rate text can pass it to
        // onExchangeRateClicked.
        state = state.copy(exchangeRate = exchangeRate)
    }

    override fun showRateText(rateText: String?, visible: Boolean) {
        // The text is stored even when the info icon is hidden; onRateInfoClicked reads it from
        // state.
        state = state.copy(rateText = rateText)
        binding.ivRateInfo.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun showWalletAccount(selectedWalletAccount: WalletAccount, hint: String, @DrawableRes currencyImageRes: Int) {
        state = state.copy(selectedAccount = selectedWalletAccount)
        // The spend field accepts as many decimals as the account currency has fraction digits,
        // for example 2 for a currency with two fraction digits.
        sourceAmountFormatter.setMaxDecimals(selectedWalletAccount.currency.fractionDigits)

        // Changing the account clears both fields, so neither keeps an amount entered for the
        // previous selection.
        clearAmounts()

        binding.aivSpendAmount.setCurrencyText(selectedWalletAccount.currency.code)
        binding.aivSpendAmount.setCurrencyImageResource(currencyImageRes)
        binding.aivSpendAmount.setHint(hint)
    }

    override fun showWalletAccounts(walletAccounts: List<WalletAccount>) {
        state = state.copy(walletAccounts = walletAccounts)
    }

    override fun showFiatDropdown(currencies: List<WalletAccount>) {
        binding.aivSpendAmount.setHasDropdown(true)
        // The picker opened from this dropdown uses state.walletAccounts, which is filled by
        // showWalletAccounts.
        binding.aivSpendAmount.setDropDownClickListener { onFiatDropdownClick(it) }
    }

    /**
     * Reloads the exchange rate each time the screen reaches the resumed state.
     */
    override fun reloadExchangeRate(fiatCurrency: Currency, cryptoCurrency: Currency) {
        // repeatOnLifecycle cancels its block when the screen leaves RESUMED and starts it again
        // on return, so loadExchangeRate runs on every resume. Cancelling the old job keeps a loop
        // for an earlier currency pair from also reloading.
        exchangeRateJob?.cancel()
        exchangeRateJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.loadExchangeRate(fiatCurrency, cryptoCurrency)
            }
        }
    }

    override fun hideFiatDropdown() {
        binding.aivSpendAmount.setHasDropdown(false)
        // Removing the listener together with the dropdown means a tap on the field no longer
        // opens the picker.
        binding.aivSpendAmount.setDropDownClickListener(null)
    }

    override fun launchWalletAccountPicker(walletAccounts: List<WalletAccount>) {
        walletAccountsLauncher.launch(walletAccounts, ContractOptions.fromView(this, binding.aivSpendAmount))
    }

    override fun showCoinNetwork(coinNetworkUiModel: CoinNetworkUiModel, hint: String, coinNetworkModel: CryptoCurrencyWithNetwork) {
        state = state.copy(cryptoCurrencyWithNetwork = coinNetworkModel)
        // The receive field's decimals follow the network model's precision rather than the fiat
        // currency.
        targetAmountFormatter.setMaxDecimals(coinNetworkUiModel.precision)

        clearAmounts()

        binding.aivReceiveAmount.setCurrencyText(coinNetworkUiModel.currencyCode)
        binding.aivReceiveAmount.setHelperTextLeft(getString(R.string.crypto_network_label, coinNetworkUiModel.networkName))
        binding.aivReceiveAmount.setImageType(AmountInputView.ImageType.DOUBLE_FLAG)
        binding.aivReceiveAmount.setDoubleFlagImages(coinNetworkUiModel.currencyIcon, coinNetworkUiModel.networkIcon)
        binding.aivReceiveAmount.setHint(hint)
    }

    override fun showCoinNetworkDropdown(currenciesWithNetwork: List<CoinNetworkUiModel>) {
        binding.aivReceiveAmount.setHasDropdown(true)
        // The listener captures the list passed in now, unlike the fiat dropdown, which reads
        // state when it is tapped.
        binding.aivReceiveAmount.setDropDownClickListener { onCoinNetworkDropdownClick(currenciesWithNetwork, it) }
    }

    override fun hideCoinNetworkDropdown() {
        binding.aivReceiveAmount.setHasDropdown(false)
        binding.aivReceiveAmount.setDropDownClickListener(null)
    }

    override fun launchCoinNetworkPicker(list: List<CoinNetworkUiModel>?) {
        coinNetworkLauncher.launch(list, ContractOptions.fromView(this, binding.aivReceiveAmount))
    }

    private fun clearAmounts() {
        binding.aivSpendAmount.setAmount(null)
        binding.aivReceiveAmount.setAmount(null)
    }

    override fun openExchangeChart(
        baseCurrency: Currency,
        quoteCurrency: Currency,
        currentPrice: BigDecimal,
        showCurrentPrice: Boolean
    ) {
        ExchangeChartActivity.start(this, baseCurrency, quoteCurrency, currentPrice, showCurrentPrice)
    }

    private fun onCoinNetworkSelected(result: CoinNetworkSearchResult?) {
        val currency = state.selectedAccount?.currency
        // With a null result the elvis operator returns before the presenter is called, so nothing
        // changes.
        presenter.selectCoinNetwork(currency, result ?: return)
    }

    private fun onWalletAccountSelected(walletAccount: WalletAccount) {
        // The crypto currency comes from the current network selection and is null if no network
        // has been chosen yet.
        presenter.selectWalletAccount(walletAccount, state.fiatAccount, state.cryptoCurrencyWithNetwork?.cryptoCurrency)
    }

    private fun onCoinNetworkDropdownClick(currenciesWithNetwork: List<CoinNetworkUiModel>, view: View) {
        presenter.openCoinNetworkPicker(currenciesWithNetwork)
    }

    private fun onFiatDropdownClick(view: View) {
        presenter.openWalletAccountPicker(state.walletAccounts)
    }

    /**
     * Wired to the exchange rate text in onCreate; the crypto currency, the fiat currency and the
     * rate may each be null if the presenter has not supplied them yet.
     */
    private fun onConfirmClicked(view: View) {
        val crypto = state.cryptoCurrencyWithNetwork?.cryptoCurrency
        val fiat = state.selectedAccount?.currency
        presenter.onExchangeRateClicked(crypto, fiat, state.exchangeRate)
    }

    private fun onRateInfoClicked(view: View) {
        presenter.showRateInfo(state.rateText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentBinding(ActivityEvmeBexBinding::inflate)

        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        // Every restored value is null on a first launch, because the bundle is null then.
        state = state.copy(
            selectedAccount = savedInstanceState?.let {
                BundleCompat.getParcelable(it, "SELECTED_ACCOUNT_ID", WalletAccount::class.java)
            },
            cryptoCurrencyWithNetwork = savedInstanceState?.let {
                BundleCompat.getParcelable(it, "CRYPTO_CURRENCY_WITH_NETWORK", CryptoCurrencyWithNetwork::class.java)
            },
            withdrawConfiguration = savedInstanceState?.let {
                BundleCompat.getParcelable(it, "CRYPTO_WITHDRAW_CONFIGURATION", EvmeBexConfiguration::class.java)
            },
            minLimit = savedInstanceState?.let {
                // API 33 and later use the type-checked getSerializable overload; older versions
                // use the untyped call with a safe cast, which gives null for any other type.
                val limit = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("MIN_LIMIT", BigDecimal::class.java)
                } else {
                    it.getSerializable("MIN_LIMIT") as? BigDecimal
                }
                // This only runs when the activity is recreated, because a first launch has a null
                // bundle and leaves both limits null. A restored bundle without a BigDecimal under
                // this key leaves the limit null.
                limit
            },
            maxLimit = savedInstanceState?.let {
                val limit = if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("MAX_LIMIT", BigDecimal::class.java)
                } else {
                    it.getSerializable("MAX_LIMIT") as? BigDecimal
                }
                limit
            }
        )

        setupLinks()

        // Listeners and formatters are attached after state is restored but before the presenter
        // is initialized, so callbacks from initialize find a ready UI.
        binding.tvExchangeRate.setOnClickListener { onConfirmClicked(it) }
        binding.aivSpendAmount.getAmountView().attachAmountFormatter(sourceAmountFormatter)
        binding.aivReceiveAmount.getAmountView().attachAmountFormatter(targetAmountFormatter)
        binding.aivReceiveAmount.setHelperTextRight(R.string.crypto_receive)
        binding.ivRateInfo.setOnClickListener { onRateInfoClicked(it) }

        // The presenter receives the restored account, or null on a first launch, and starts
        // pushing data back through the view callbacks.
        presenter.initialize(state.selectedAccount)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read in onCreate; the account key stores the whole
        // WalletAccount parcelable, not just an id.
        outState.putParcelable("SELECTED_ACCOUNT_ID", state.selectedAccount)
        outState.putParcelable("CRYPTO_CURRENCY_WITH_NETWORK", state.cryptoCurrencyWithNetwork)
        outState.putParcelable("CRYPTO_WITHDRAW_CONFIGURATION", state.withdrawConfiguration)
        // Null limits are written as null and read back as null, since the cast and the typed
        // lookup both give null.
        outState.putSerializable("MIN_LIMIT", state.minLimit)
        outState.putSerializable("MAX_LIMIT", state.maxLimit)
    }

    private fun setupLinks() {
        val termsOfUse = getString(R.string.crypto_withdraw_terms_of_use)
        val privacyPolicy = getString(R.string.crypto_withdraw_privacy_policy)
        // The callback ignores which link was tapped, so both links lead to the same presenter
        // call.
        binding.llvTermsAndConditions.setTextWithLink(privacyPolicy, termsOfUse) { link ->
            presenter.onLinkClicked()
        }
    }
}
