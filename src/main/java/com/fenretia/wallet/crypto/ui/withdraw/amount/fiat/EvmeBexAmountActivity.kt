/*
 * Runs the amount step of a withdrawal in which a fiat balance is spent and a coin on a chosen
 * network is received, acting as the passive view of an EvmeBexAmountContract presenter. Text
 * typed into the spend field and taps on dropdowns, detail icons and the acknowledge button go to
 * the presenter together with the current configuration. The presenter answers through the
 * FiatAmountDetailsView overrides, which update widgets and fold results back into the
 * configuration. The configuration is an immutable value replaced by copy on each change, and part
 * of it survives recreation through the saved-instance bundle.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.bindContentView
import activityresult.parseDecimal
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth3.NextStep as AuthenticationType
import balance.ui2.MeltaRioRenderer as MeltaRioFlow
import app.form.WithdrawBalance
import app.balance3.MeltaRioUiModel
import viewutils.setDebouncedClickListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexAmountBinding
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.utils.AmountInputWatcher
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchActivity
import com.fenretia.wallet.gui.components.R
import app.crypto3.CoinNetworkModel
import app.crypto3.Balance2 as EvmeBexAddressConfiguration
import app.image.setOnTextChangedListener
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.fees.CryptoFeesBreakdownConfiguration
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.fxrate.StringIds
import wallet.model.WalletAccount
import app.crypto.withdraw.CryptoWithdrawalAmountConfiguration
import app.crypto.withdraw.WithdrawItem

/**
 * The generic arguments bind the base activity to this view interface and presenter type, and
 * presenterClass below supplies the matching Class object.
 */
class EvmeBexAmountActivity : EvmeBexAmountFiatComponentActivity<FiatAmountDetailsView, EvmeBexAmountContract>(),
    FiatAmountDetailsView {

    /**
     * This must be assigned before showDetails runs, because reading an uninitialized lateinit
     * property throws.
     */
    lateinit var meltaRioFlow: MeltaRioFlow

    /**
     * Filter on the receive field; showCoinNetwork overwrites its maxAfterDecimal with the chosen
     * coin's decimal places.
     */
    private val receiveAmountFormatter = DecimalInputFilter(10, 8)

    private lateinit var binding: ActivityEvmeBexAmountBinding

    override val presenterClass: Class<EvmeBexAmountContract> = EvmeBexAmountContract::class.java

    /**
     * The single source of truth for this screen. Click lambdas read this property when they fire
     * rather than capturing it, so they see every later copy.
     */
    private var configuration = CryptoWithdrawalAmountConfiguration()

    /**
     * Filter on the spend field; showSelectedAccount overwrites its maxAfterDecimal with the
     * account currency's decimal places.
     */
    private val sendAmountFormatter = DecimalInputFilter(10, 8)

    private fun setupAmountInputs() {
        // set the amount input fields
        binding.aivSpendAmount.amountView.apply {
            addFilter(sendAmountFormatter)
            setOnTextChangedListener {
                // orEmpty() maps a null text to an empty string, so the presenter always receives
                // a String along with the configuration as it stands at that keystroke.
                presenter.setCryptoAmount(it.orEmpty(), configuration)
            }
        }
        binding.aivReceiveAmount.amountView.apply {
            addFilter(receiveAmountFormatter)
            addTextChangedListener(AmountInputWatcher {
                // This is null until an account is selected, and the presenter then receives a
                // null currency.
                val currency = configuration.selectedWalletAccount?.currency
                presenter.showReceiveAmount(it.toString(), currency)
            })
            // The receive field is display-only, so its text changes come from setReceiveAmount
            // rather than from typing.
            isEnabled = false
        }
        binding.acknowledgeButton.setOnButtonClickListener{
            // Both amounts are passed as the raw text currently shown in the two inputs, not as
            // parsed numbers.
            presenter.setConfiguration(configuration, binding.aivSpendAmount.amountView.text.toString(), binding.aivReceiveAmount.amountView.text.toString())
        }
    }

    override fun showLimits(minLimit: BigDecimal, maxLimit: BigDecimal) {
        // The limits are only stored here, and onSaveInstanceState persists them across
        // recreation.
        configuration = configuration.copy(minLimit = minLimit, maxLimit = maxLimit)
    }

    override fun setSourceAccounts(walletAccounts: List<WalletAccount>) {
        // The search screen opens with options anchored to the spend input, and its result arrives
        // in the callback of currencyLauncher.
        currencyLauncher.launch(walletAccounts, SearchActivity.getActivityOptions(this, binding.aivSpendAmount))
    }

    override fun getAuthenticationType(): AuthenticationType = AuthenticationType.PIN

    override fun hideHighFeesWarning() {
        binding.secondDisclaimer.isVisible = false
        // The maintenance text stored by showDisclaimer is handed back to the presenter, so the
        // first disclaimer can reappear once the fees warning is gone.
        presenter.showDisclaimer(configuration.currencyMaintenanceDisclaimerText)
    }

    override fun hideProgress() {
        // This removes the dropdown and its click handler from the spend input.
        binding.aivSpendAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun showHighFeesWarning(highTotalFeesText: String) {
        binding.secondDisclaimer.setText(highTotalFeesText)
        binding.secondDisclaimer.isVisible = true
        binding.firstDisclaimer.isVisible = false
    }

    override fun setConfiguration(newConfiguration: CryptoWithdrawalAmountConfiguration) {
        // Only these presenter-computed fields are taken from the new value. The selected account,
        // network, limits, wallet accounts and disclaimer text keep their current values.
        configuration = configuration.copy(
            receiveAmount = newConfiguration.receiveAmount,
            cryptoCurrencyPrecision = newConfiguration.cryptoCurrencyPrecision,
            fiatCurrencyPrecision = newConfiguration.fiatCurrencyPrecision,
            hasFiatCurrencyConversion = newConfiguration.hasFiatCurrencyConversion,
            rateProcessingCurrency = newConfiguration.rateProcessingCurrency,
            rates = newConfiguration.rates,
            totalFees = newConfiguration.totalFees,
            fees = newConfiguration.fees
        )
    }

    override fun clearAmount() {
        // This removes the dropdown and its click handler from the receive input.
        binding.aivReceiveAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        binding.acknowledgeButton.isEnabled = isEnabled
    }

    override fun showHelperText(helperText: String) {
        // This differs from showAmountError only in the flag passed to applyEnabledColors.
        binding.aivSpendAmount.applyEnabledColors(false)
        binding.aivSpendAmount.setHelperTextRight(helperText)
    }

    override fun clearErrors() {
        binding.ivExchangeRate.isVisible = true
    }

    override fun showDetails(uiModel: MeltaRioUiModel) {
        meltaRioFlow.render(this, uiModel)
    }

    override fun showBalance(balance: String) {
        binding.aivSpendAmount.setHelperTextLeft(getString(StringIds.availableBalanceFormat, balance))
    }

    override fun setCurrencies(currencies: List<WalletAccount>) {
        binding.aivSpendAmount.apply {
            setHasDropdown(true)
            // The accounts sent are read from configuration.walletAccounts (set by
            // setAvailableAccounts) at click time, not taken from this method's argument.
            setDropDownClickListener {
                presenter.setWalletAccounts(configuration.walletAccounts)
            }
        }
    }

    override fun setAvailableAccounts(walletAccounts: List<WalletAccount>) {
        configuration = configuration.copy(walletAccounts = walletAccounts)
    }


    override fun setCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>) {
        binding.aivReceiveAmount.apply {
            setHasDropdown(true)
            // Unlike setCurrencies, this click sends the list captured when this method was
            // called.
            setDropDownClickListener {
                presenter.setCurrenciesWithNetwork(currenciesWithNetwork)
            }
        }
    }

    override fun updateCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?) {
        coinNetworkLauncher.launch(currenciesWithNetwork, SearchActivity.getActivityOptions(this, binding.aivReceiveAmount))
    }

    override fun showExchangeRateConfiguration(exchangeRateConfiguration: CryptoExchangeRateBreakdownConfiguration) {
        CryptoExchangeRateBreakdownActivity.start(this, exchangeRateConfiguration)
    }

    override fun showFeesBreakdown(feesBreakdownConfiguration: CryptoFeesBreakdownConfiguration) {
        CryptoFeesBreakdownActivity.start(this, feesBreakdownConfiguration)
    }

    override fun showAddressConfiguration(addressConfiguration: EvmeBexAddressConfiguration) {
        EvmeBexAddressActivity.start(this, addressConfiguration)
    }

    override fun setReceiveAmount(receiveAmount: String) {
       binding.aivReceiveAmount.setAmount(receiveAmount)
    }

    fun clearSendAmount() {
        binding.aivSpendAmount.setAmount(null)
    }

    override fun hideFeesBreakdown() {
        binding.group.isVisible = false
        binding.secondGroup.isVisible = false
    }

    override fun showTotalFees(totalFees: String) {
        binding.secondDetailsItem.setRightLabel(totalFees)
        binding.group.isVisible = true
        // The fee values are read from the configuration when tapped, so they reflect the latest
        // setConfiguration call.
        binding.ivTotalFees.setDebouncedClickListener {
            presenter.showFees(
                configuration.fees,
                configuration.totalFees,
                configuration.fiatCurrencyPrecision
            )
        }
    }

    override fun showExchangeRate(exchangeRate: String) {
        binding.firstDetailsItem.setRightLabel(exchangeRate)
        binding.secondGroup.isVisible = true
        // The whole current configuration is sent, and the presenter builds the breakdown from it,
        // which comes back through showExchangeRateConfiguration.
        binding.ivExchangeRate.setDebouncedClickListener {
            presenter.showConfiguration(configuration)
        }
    }

    override fun resetAmount() {
        binding.linksLabel.isVisible = false
    }

    override fun showEmptyState() {
        // repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it
        // when it drops below. Each run re-reads the spend text at that moment, for example "12.5"
        // becomes a parsed decimal.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.showFiatAmount(parseDecimal(binding.aivSpendAmount.amountView.text.toString()), configuration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityEvmeBexAmountBinding::inflate)
        setupToolbar(R.id.toolbar, true)

        // On a fresh start the default configuration is kept. After recreation only the five keys
        // written in onSaveInstanceState are restored, and every other field keeps its default.
        if (savedInstanceState != null) {
            configuration = configuration.copy(
                selectedWalletAccount = BundleCompat.getParcelable(savedInstanceState, "SELECTED_ACCOUNT_ID", WalletAccount::class.java),
                coinNetworkModel = BundleCompat.getParcelable(savedInstanceState, "CRYPTO_CURRENCY_WITH_NETWORK", CoinNetworkModel::class.java),
                minLimit = (if (Build.VERSION.SDK_INT >= 33) {
                    // The typed getSerializable overload exists from API 33. Older versions use
                    // the untyped call, where as? yields null for a missing or mismatched value.
                    savedInstanceState.getSerializable("MIN_LIMIT", BigDecimal::class.java)
                } else {
                    savedInstanceState.getSerializable("MIN_LIMIT") as? BigDecimal
                }),
                maxLimit = (if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getSerializable("MAX_LIMIT", BigDecimal::class.java)
                } else {
                    savedInstanceState.getSerializable("MAX_LIMIT") as? BigDecimal
                }),
                currencyMaintenanceDisclaimerText = savedInstanceState.getString("CURRENCY_MAINTENANCE_DISCLAIMER_TEXT")
            )
        }
        // Listeners are attached only after the configuration is restored, and the presenter then
        // receives the restored account, or null on a first start.
        setupAmountInputs()
        presenter.setSelectedWalletAccount(configuration.selectedWalletAccount)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This discards all screen state, including limits and the selected network, and tells the
        // presenter that no account is selected.
        configuration = CryptoWithdrawalAmountConfiguration()
        presenter.setSelectedWalletAccount(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate; amounts, rates, fees and wallet
        // accounts are not saved.
        outState.putParcelable("SELECTED_ACCOUNT_ID", configuration.selectedWalletAccount)
        outState.putParcelable("CRYPTO_CURRENCY_WITH_NETWORK", configuration.coinNetworkModel)
        outState.putSerializable("MIN_LIMIT", configuration.minLimit)
        outState.putSerializable("MAX_LIMIT", configuration.maxLimit)
        outState.putString("CURRENCY_MAINTENANCE_DISCLAIMER_TEXT", configuration.currencyMaintenanceDisclaimerText)
    }

    override fun showSelectedAccount(
        selectedWalletAccount: WalletAccount,
        hint: String,
        @DrawableRes
        currencyImage: Int
    ) {

        // The account is stored before the fields are cleared below, so any presenter call made
        // from here on sees the new account.
        configuration = configuration.copy(selectedWalletAccount = selectedWalletAccount)

        // limit the send amount decimals to the fiat currency of the account
        sendAmountFormatter.maxAfterDecimal = selectedWalletAccount.currency.decimalPlaces

        // clear the input fields
        clearSendAmount()
        // Together with clearSendAmount, this passes null to setAmount on both inputs.
        showLoadingState()

        // set up the wallet balance selection
        binding.aivSpendAmount.apply {
            setCurrencyText(selectedWalletAccount.currency.code)
            setCurrencyImageResource(currencyImage)
            setHint(hint)
        }
    }

    override fun showDisclaimer(disclaimerText: String) {
        // The text is kept so hideHighFeesWarning can reshow it and onSaveInstanceState can
        // persist it.
        configuration = configuration.copy(currencyMaintenanceDisclaimerText = disclaimerText)
        binding.firstDisclaimer.apply {
            setText(disclaimerText)
            isVisible = true
        }
    }

    /**
     * Reverse of showDisclaimer.
     */
    override fun hideDisclaimer() {
        binding.firstDisclaimer.isVisible = false
    }

    override fun showAmountError(errorMessage: String?) {
        binding.aivSpendAmount.applyEnabledColors(true)
        binding.aivSpendAmount.setHelperTextRight(errorMessage)
    }

    override fun hideExchangeRate() {
        binding.ivExchangeRate.isVisible = false
    }

    override fun showIneligibleAccounts(
        ineligibleBalances: List<WithdrawBalance>,
        selectedAccount: WalletAccount
    ) {
        binding.linksLabel.apply {
            isVisible = true

            // The link word is inserted into the message and then passed separately, so only that
            // substring becomes clickable.
            val part = getString(StringIds.ineligibleBalancesLink)
            val messageText = getString(StringIds.ineligibleBalancesMessage, part)
            setClickableText(messageText, part) {
                presenter.showIneligibleBalances(ineligibleBalances, selectedAccount)
            }
        }
    }

    override fun showCoinNetwork(
        coinNetworkUiModel: WithdrawItem.CoinNetworkUiModel,
        hint: String,
        coinNetworkModel: CoinNetworkModel
    ) {
        configuration = configuration.copy(coinNetworkModel = coinNetworkModel)
        // If the coin reports 8 decimal places, the receive filter's maxAfterDecimal becomes 8.
        receiveAmountFormatter.maxAfterDecimal = coinNetworkUiModel.decimalPlaces
        // Changing the network also clears the spend amount, not just the receive amount.
        clearSendAmount()
        showLoadingState()
        binding.aivReceiveAmount.setCurrencyText(coinNetworkUiModel.coinDisplayCode)
        binding.aivReceiveAmount.setHelperTextLeft(getString(StringIds.networkHelperFormat, coinNetworkUiModel.networkName))

        // The double image shows the coin drawable, with the default currency drawable as
        // fallback, alongside the network image loaded from its URL.
        binding.aivReceiveAmount.setImageType(AmountInputView.ImageType.DOUBLE_FLAG)
        binding.aivReceiveAmount.setCoinImages(
            coinNetworkUiModel.coinDrawableId,
            R.drawable.ic_currency_default,
            networkImageUrl = coinNetworkUiModel.networkImageUrl
        )
        binding.aivReceiveAmount.setHint(hint)
    }

    override fun showLoadingState() {
        binding.aivReceiveAmount.setAmount(null)
    }



    /**
     * This is registered in a property initializer, which runs during construction, before the
     * activity starts, as registerForActivityResult requires. The presenter also receives the
     * previous account and network to compare against the new selection.
     */
    private val currencyLauncher: ActivityResultLauncher<List<WalletAccount>> =
        registerForActivityResult(WithdrawCurrencySearchActivity.WithdrawCurrencySearchContract()) { selectedAccount ->
            presenter.onWalletAccountChanged(selectedAccount, configuration.selectedWalletAccount, configuration.coinNetworkModel)
        }

    /**
     * A null result, as when the search screen returns nothing, is ignored, so the current network
     * stays selected.
     */
    private val coinNetworkLauncher: ActivityResultLauncher<List<WithdrawItem.CoinNetworkUiModel>> =
        registerForActivityResult(WithdrawCoinNetworkSearchActivity.SearchContract()) { result ->
            result?.let { presenter.onCryptoCurrencySelected(it) }
        }

    companion object {

        fun start(from: Activity) {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is brought forward
            // with activities above it finished and receives onNewIntent, which resets its state,
            // instead of a second instance being created.
            from.startActivity(Intent(from, EvmeBexAmountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

}
