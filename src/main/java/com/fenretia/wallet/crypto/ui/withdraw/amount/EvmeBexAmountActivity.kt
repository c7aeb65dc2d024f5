/*
 * The withdrawal amount screen: the user types a spend amount in a wallet account's currency and
 * sees a receive amount in a chosen coin network, with a preview of exchange rate and fees.
 * Typing, dropdown taps, link taps and Continue are forwarded to the presenter, which calls back
 * the view methods to show balances, errors, preview rows and selections, or to open follow-up
 * screens. The shared state is `configuration`: view callbacks replace it with copies as
 * selections, limits and preview values arrive, and it is handed back to the presenter on amount
 * changes, Continue and info taps. The selected account, coin network and limits are saved to the
 * instance-state bundle and restored in onCreate before loadInitialData runs.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import com.fenretia.wallet.base.ui.BaseActivity as MvpActivity
import wallet.model.WalletAccount
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import balances.IneligibleBalance
import clicks.setClickListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexAmountBinding
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchActivity
import com.fenretia.wallet.gui.components.R
import dagger.hilt.android.AndroidEntryPoint
import activityresult.DecimalInputFilter
import extensions.applyInputFilter
import extensions.toAmount
import extensions.viewBinding
import fees.FeesBreakdownConfiguration
import inputs.setTextChangedListener
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import models.CoinNetworkUiModel
import models.CryptoWithdrawAmountConfiguration
import network.AddressConfiguration
import app.crypto3.CoinNetworkModel
import rates.ExchangeRateBreakdownConfiguration
import app.auth3.NextStep as AuthenticationType
import segregation.BalanceSegregationFlow
import strings.StringRes
import uimodel.BalanceSegregationUiModel

@AndroidEntryPoint
class EvmeBexAmountActivity : MvpActivity<MvpView, MvpPresenter>(), MvpView {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate.
     */
    companion object {
        private const val SELECTED_ACCOUNT_ID = "SELECTED_ACCOUNT_ID"
        private const val CRYPTO_CURRENCY_WITH_NETWORK = "CRYPTO_CURRENCY_WITH_NETWORK"
        private const val MIN_LIMIT = "MIN_LIMIT"
        private const val MAX_LIMIT = "MAX_LIMIT"

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above
         * it cleared and receives onNewIntent instead of being created again.
         */
        fun start(from: Activity) {
            val intent = Intent(from, EvmeBexAmountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            from.startActivity(intent)
        }
    }

    /**
     * Injected by Hilt and used only by startMeltaRioFlow.
     */
    @Inject
    lateinit var meltaRioFlow: BalanceSegregationFlow

    override val presenterClass: Class<MvpPresenter> = MvpPresenter::class.java

    private lateinit var binding: ActivityEvmeBexAmountBinding

    /**
     * Filter for the receive amount field; showSelectedCoinNetwork resets its decimals to those of
     * the chosen coin network.
     */
    private val amountFilter = DecimalInputFilter(10, 8)

    // Limits the spend amount input; its decimals follow the selected wallet account
    private val spendAmountFilter = DecimalInputFilter(10, 8)

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. The search result goes to the presenter
     * together with the currency and coin network currently held in configuration.
     */
    private val selectCurrencyLauncher: ActivityResultLauncher<List<WalletAccount>> =
        registerForActivityResult(WithdrawCurrencySearchActivity.CurrencySearchContract()) {
            presenter.onWalletAccountSelected(it, configuration.selectedCurrency, configuration.coinNetwork)
        }

    private val selectCoinNetworkLauncher: ActivityResultLauncher<List<CoinNetworkUiModel>> =
        registerForActivityResult(WithdrawCoinNetworkSearchActivity.SearchContract()) {
            presenter.onCoinNetworkSelected(it!!)
        }

    /**
     * Never mutated in place; every change assigns a copy, so values captured earlier by the
     * presenter are not altered afterwards.
     */
    private var configuration = CryptoWithdrawAmountConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBinding(ActivityEvmeBexAmountBinding::inflate)
        setupToolbar(R.id.toolbar, true)

        // Restores the selection and limits kept in onSaveInstanceState
        configuration = configuration.run {
            // copy keeps the defaults for every field not listed here, such as the preview values
            // and wallet accounts. On a first launch savedInstanceState is null, so all four
            // fields become null.
            copy(
                selectedAccount = savedInstanceState?.let {
                    BundleCompat.getParcelable(it, SELECTED_ACCOUNT_ID, WalletAccount::class.java)
                },
                minLimit = savedInstanceState?.let {
                    // From API 33 the typed getSerializable is used. Below that the untyped call
                    // is cast with as?, which yields null when the stored value is not a
                    // BigDecimal.
                    val limit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(MIN_LIMIT, BigDecimal::class.java)
                    } else {
                        it.getSerializable(MIN_LIMIT) as? BigDecimal
                    }
                    // A limit that was not saved stays null until the presenter sets it.
                    limit
                },
                maxLimit = savedInstanceState?.let {
                    val limit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(MAX_LIMIT, BigDecimal::class.java)
                    } else {
                        it.getSerializable(MAX_LIMIT) as? BigDecimal
                    }
                    limit
                },
                coinNetwork = savedInstanceState?.let {
                    BundleCompat.getParcelable(it, CRYPTO_CURRENCY_WITH_NETWORK, CoinNetworkModel::class.java)
                }
            )
        }

        // Filters, listeners and the disclaimer link are set up before loadInitialData, so they
        // are already in place when the presenter starts calling back.
        setupExchangeRateLabel()
        setupAmountInputs()

        presenter.loadInitialData(configuration.selectedAccount)
    }

    /**
     * Reached when start() brings an existing instance to the front. The configuration is reset
     * and data is reloaded with no account, which drops the earlier selection, network and limits.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        configuration = CryptoWithdrawAmountConfiguration()
        presenter.loadInitialData(null)
    }

    private fun setupAmountInputs() {
        val amountEditText = binding.aivSpendAmount.amountView
        amountEditText.applyInputFilter(spendAmountFilter)
        // A null text is sent as an empty string, together with the whole current configuration.
        amountEditText.setTextChangedListener {
            presenter.onSpendAmountChanged(it ?: "", configuration)
        }

        // The receive field is filled only through showReceiveAmount and cannot be typed into. Its
        // listener passes just the selected account's currency, or null when no account is chosen.
        binding.aivReceiveAmount.amountView.apply {
            applyInputFilter(amountFilter)
            setTextChangedListener {
                presenter.onReceiveAmountChanged(it ?: "", configuration.selectedAccount?.currency)
            }
            isEnabled = false
        }

        // Both amounts are read as text at tap time, not taken from configuration.
        binding.continueButton.setOnButtonClickListener {
            presenter.onContinueClicked(
                configuration,
                binding.aivSpendAmount.amountView.text.toString(),
                binding.aivReceiveAmount.amountView.text.toString()
            )
        }
    }

    /**
     * The link text is inserted into the disclaimer message and also passed on its own, so only
     * that part of the message triggers onInfoLinkClicked.
     */
    private fun setupExchangeRateLabel() {
        val actionText = getString(StringRes.linkText)
        val message = getString(
            StringRes.feesDisclaimerMessage,
            actionText
        )
        binding.feesDisclaimer.setTextWithLink(message, actionText) {
            presenter.onInfoLinkClicked()
        }
    }

    override fun showInfoBottomSheet(title: String, description: String) {
        val bottomSheetLabel = BottomSheetLabel.newInstance(title, description)
        bottomSheetLabel.show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun openFeesBreakdown(feesBreakdownConfiguration: FeesBreakdownConfiguration) {
        CryptoFeesBreakdownActivity.start(this, feesBreakdownConfiguration)
    }

    override fun openExchangeRateBreakdown(exchangeRateConfiguration: ExchangeRateBreakdownConfiguration) {
        CryptoExchangeRateBreakdownActivity.start(this, exchangeRateConfiguration)
    }

    override fun openAddressScreen(addressConfiguration: AddressConfiguration) {
        EvmeBexAddressActivity.start(this, addressConfiguration)
    }

    /**
     * The right helper text serves for both hints and errors; this clears the error state set by
     * showSpendAmountError.
     */
    override fun showSpendHelperText(helperText: String) {
        binding.aivSpendAmount.run {
            setErrorState(false)
            setHelperTextRight(helperText)
        }
    }

    override fun showSpendAmountError(errorMessage: String?) {
        binding.aivSpendAmount.run {
            setErrorState(true)
            setHelperTextRight(errorMessage)
        }
    }

    override fun showReceiveAmount(receiveAmount: String) {
        binding.aivReceiveAmount.setAmount(receiveAmount)
    }

    fun clearSpendAmount() {
        binding.aivSpendAmount.setAmount(null)
    }

    override fun clearReceiveAmount() {
        binding.aivReceiveAmount.setAmount(null)
    }

    /**
     * The balance goes in the left helper text, so it stays visible beside any hint or error shown
     * on the right.
     */
    override fun showBalance(balance: String) {
        binding.aivSpendAmount.setHelperTextLeft(getString(StringRes.availableBalance, balance))
    }

    /**
     * The tap listener is set again on each call and reads configuration when tapped, so the
     * latest preview values reach the presenter.
     */
    override fun showExchangeRate(exchangeRate: String) {
        binding.exchangeRateView.setRightLabel(exchangeRate)
        binding.exchangeRateContainer.visibility = View.VISIBLE
        binding.ivExchangeRate.setClickListener { presenter.onExchangeRateInfoClicked(configuration) }
    }

    override fun showTotalFees(totalFees: String) {
        binding.totalFeesView.setRightLabel(totalFees)
        binding.totalFeesContainer.visibility = View.VISIBLE
        // Passes the spend, fiat and fee values stored by the last updatePreviewConfiguration, not
        // the values on screen.
        binding.ivTotalFees.setClickListener {
            presenter.onTotalFeesInfoClicked(
                configuration.spendAmount,
                configuration.fiatAmount,
                configuration.totalFees
            )
        }
    }

    /**
     * Only the two preview rows are hidden; the high-fees disclaimer has its own
     * hideHighTotalFeesDisclaimer.
     */
    override fun hidePreview() {
        binding.totalFeesContainer.isVisible = false
        binding.exchangeRateContainer.isVisible = false
    }

    override fun showHighTotalFeesDisclaimer(highTotalFeesText: String) {
        binding.highTotalFeesDisclaimer.run {
            setText(highTotalFeesText)
            isVisible = true
        }
    }

    override fun showExchangeRateInfo() {
        binding.ivExchangeRate.isVisible = true
    }

    override fun hideExchangeRateInfo() {
        binding.ivExchangeRate.isVisible = false
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
    }

    /**
     * The activity options tie the search screen's transition to the spend input view.
     */
    override fun openCurrencySearch(walletAccounts: List<WalletAccount>) {
        selectCurrencyLauncher.launch(
            walletAccounts,
            SearchActivity.getActivityOptions(this, binding.aivSpendAmount)
        )
    }

    override fun showSelectedCoinNetwork(
        coinNetworkUiModel: CoinNetworkUiModel,
        hint: String,
        coinNetworkModel: CoinNetworkModel
    ) {
        // The network is stored first and the decimals changed before both fields are cleared, so
        // no amount typed under the old network's decimals stays in place.
        configuration = configuration.copy(coinNetwork = coinNetworkModel)
        amountFilter.setDecimals(coinNetworkUiModel.decimals)
        clearSpendAmount()
        clearReceiveAmount()

        with(binding.aivReceiveAmount) {
            setCurrencyText(coinNetworkUiModel.currencyCode)
            setHelperTextLeft(getString(StringRes.receiveAmountHelper, coinNetworkUiModel.networkName))
            // The double-flag image shows the coin icon with the network icon from
            // coinNetworkModel, falling back to the default currency drawable.
            setImageType(AmountInputView.ImageType.DOUBLE_FLAG)
            setCurrencyImage(
                iconUrl = coinNetworkUiModel.iconUrl,
                placeholder = R.drawable.ic_currency_default,
                networkImageUrl = coinNetworkModel.network.iconUrl
            )
            setHint(hint)
        }
    }

    override fun disableCurrencyDropdown() {
        binding.aivSpendAmount.run {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    /**
     * The list is captured when the dropdown is enabled, and each tap hands that same list to the
     * presenter.
     */
    override fun enableCoinNetworkDropdown(currenciesWithNetwork: List<CoinNetworkUiModel>) {
        binding.aivReceiveAmount.run {
            setHasDropdown(true)
            setDropDownClickListener {
                presenter.onCoinNetworkDropdownClicked(currenciesWithNetwork)
            }
        }
    }

    override fun openCoinNetworkSearch(currenciesWithNetwork: List<CoinNetworkUiModel>?) {
        selectCoinNetworkLauncher.launch(
            currenciesWithNetwork,
            SearchActivity.getActivityOptions(this, binding.aivReceiveAmount)
        )
    }

    /**
     * Only stored here; the currency dropdown's tap handler reads configuration.walletAccounts
     * when tapped.
     */
    override fun setWalletAccounts(walletAccounts: List<WalletAccount>) {
        configuration = configuration.copy(walletAccounts = walletAccounts)
    }

    override fun disableCoinNetworkDropdown() {
        binding.aivReceiveAmount.run {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun enableCurrencyDropdown(currencies: List<WalletAccount>) {
        binding.aivSpendAmount.run {
            setHasDropdown(true)
            setDropDownClickListener {
                presenter.onCurrencyDropdownClicked(configuration.walletAccounts)
            }
        }
    }

    override fun showSelectedWalletAccount(
        selectedWalletAccount: WalletAccount,
        hint: String,
        @DrawableRes currencyImage: Int
    ) {
        // Same order as for the coin network: store the account, set the spend filter's decimals
        // from its currency, then clear both amounts.
        configuration = configuration.copy(selectedAccount = selectedWalletAccount)
        spendAmountFilter.setDecimals(selectedWalletAccount.currency.decimals)
        clearSpendAmount()
        clearReceiveAmount()

        with(binding.aivSpendAmount) {
            setCurrencyText(selectedWalletAccount.currency.code)
            setCurrencyImageResource(currencyImage)
            setHint(hint)
        }
    }

    override fun startMeltaRioFlow(uiModel: BalanceSegregationUiModel) {
        meltaRioFlow.start(this, uiModel)
    }

    override fun hideIneligibleBalances() {
        binding.ineligibleBalancesLabel.isVisible = false
    }

    /**
     * The balances and account are captured in the link handler, so a tap reports the values from
     * this call even if the selection changes later.
     */
    override fun showIneligibleBalances(ineligibleBalances: List<IneligibleBalance>, selectedAccount: WalletAccount) {
        with(binding.ineligibleBalancesLabel) {
            isVisible = true
            val actionText = getString(StringRes.linkText)
            val message = getString(StringRes.ineligibleBalancesMessage, actionText)
            setTextWithLink(message, actionText) {
                presenter.onIneligibleBalancesClicked(ineligibleBalances, selectedAccount)
            }
        }
    }

    override fun hideHighTotalFeesDisclaimer() {
        binding.highTotalFeesDisclaimer.isVisible = false
    }

    /**
     * Limits kept here are written to the bundle in onSaveInstanceState and restored in onCreate.
     */
    override fun setLimits(minLimit: BigDecimal, maxLimit: BigDecimal) {
        configuration = configuration.copy(minLimit = minLimit)
        configuration = configuration.copy(maxLimit = maxLimit)
    }

    override fun updatePreviewConfiguration(configuration: CryptoWithdrawAmountConfiguration) {
        // Only the preview fields are taken from the argument. The selected account, coin network,
        // limits and wallet accounts stay as they are, so a different account in the argument has
        // no effect.
        this.configuration = this.configuration.copy(
            exchangeRate = configuration.exchangeRate,
            cryptoAmount = configuration.cryptoAmount,
            totalFees = configuration.totalFees,
            isHighTotalFees = configuration.isHighTotalFees,
            networkFee = configuration.networkFee,
            serviceFee = configuration.serviceFee,
            fiatAmount = configuration.fiatAmount,
            spendAmount = configuration.spendAmount
        )
    }

    // Requests the preview again each time the screen is resumed
    override fun reloadPreviewData() {
        // repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it
        // when it drops below. On each resume the spend text is read again, converted with
        // toAmount and sent with the current configuration. The outer coroutine lasts until
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.reloadPreview(
                    binding.aivSpendAmount.amountView.text.toString().toAmount(),
                    configuration
                )
            }
        }
    }

    /**
     * This screen asks for PIN authentication.
     */
    override fun requiredAuthentication(): AuthenticationType {
        return AuthenticationType.PIN
    }

    /**
     * Only the account, network and two limits are saved. Preview values, wallet accounts and
     * typed amounts in configuration start from defaults after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SELECTED_ACCOUNT_ID, configuration.selectedAccount)
        outState.putParcelable(CRYPTO_CURRENCY_WITH_NETWORK, configuration.coinNetwork)
        outState.putSerializable(MIN_LIMIT, configuration.minLimit)
        outState.putSerializable(MAX_LIMIT, configuration.maxLimit)
    }
}
