/*
 * Runs the crypto withdrawal form, where the user picks a crypto currency, a network and a wallet
 * account, then enters an amount. Each click, text change and activity result is passed to
 * WithdrawCryptoPresenter along with the current selection held in this activity's fields. The
 * presenter answers through the WithdrawCryptoView callbacks, which update those fields and the
 * widgets. The selections, limits, configuration and typed amount are saved in onSaveInstanceState
 * and restored in onCreate. onCreate calls presenter.initialize only after all of that state is
 * restored and every listener is attached.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import com.fenretia.wallet.base.ui.BaseActivity
import withdrawmodel.ActionButtonItem
import withdrawmodel.StatusAction
import withdrawmodel.WithdrawOptionConfiguration
import app.auth3.NextStep as AuthType
import evmebex.EvmeBexConfiguration
import viewutils.AmountFormatter
import viewutils.attachAmountFormatter
import viewutils.getExtra
import viewutils.setContentBinding
import textutils.onTextChange
import cryptocurrency.AddressDetails
import cryptocurrency.CurrencyItem
import walletaccount.CryptoFeeInfo
import cryptoaddress.CryptoAddressConfiguration
import segregationui.MeltaRioUiModel
import segregation.BalanceSegregationFlow
import cryptoflow.CryptoFlow
import annotations.ScreenStarter
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawCryptoBinding
import com.fenretia.wallet.withdraw.ui.confirmation.crypto.EvmeBexConfirmationActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

/**
 * Serves as both the screen and its view contract. The presenter never holds the selection, so
 * every presenter call takes the relevant fields as arguments at the moment it is made.
 */
internal class WithdrawCryptoActivity : BaseActivity<WithdrawCryptoView, WithdrawCryptoPresenter>(),
    WithdrawCryptoView {

    /**
     * Set by setSelectedAccount or restored from saved state. Its currency precision is what
     * onAmountChanged and onCryptoAddressReceived use to validate the amount.
     */
    private var selectedAccount: CryptoFeeInfo? = null
    private var selectedCryptoCurrency: CurrencyItem? = null
    private var selectedNetwork: AddressDetails? = null
    private var currency: Currency? = null
    /**
     * Saved state takes priority over the intent extra because setWithdrawConfiguration can
     * replace the launch value while the screen is running.
     */
    private var withdrawConfiguration: WithdrawOptionConfiguration? = null
    private var walletAccount: CryptoFeeInfo? = null
    /**
     * Stored only so that clicks can hand the lists back to the presenter. They stay null until
     * the presenter sets them, and null is then what the presenter receives.
     */
    private var cryptoCurrencies: List<CurrencyItem>? = null
    private var walletAccounts: List<CryptoFeeInfo>? = null
    /**
     * Stays null until showLimitsText or showLimitsWithClickable runs. Each amount change reads
     * the current value, so new limits apply from the next keystroke.
     */
    private var minLimit: BigDecimal? = null
    private var maxLimit: BigDecimal? = null
    private var amount: String? = null
    /**
     * Taken from the configuration in showBalance, not parsed from the balance string shown to the
     * user.
     */
    private var balanceAmount: BigDecimal? = null
    /**
     * Current epoch milliseconds as decimal text, fixed per instance and not saved, so a recreated
     * activity gets a new id. The same value reaches initialize and the confirmation input.
     */
    private val requestId = Date().time.toString()
    /**
     * Caps input at 10 characters and 8 fraction digits. showFiatCurrency later replaces the
     * fraction limit with the currency precision.
     */
    private val amountFormatter = AmountFormatter(
        AMOUNT_INPUT_MAX_LENGTH,
        AMOUNT_INPUT_MAX_FRACTION_DIGITS
    )

    @Inject
    lateinit var meltaRioFlow: BalanceSegregationFlow

    @Inject
    internal lateinit var cryptoFlow: CryptoFlow

    private lateinit var cryptoAddressLauncher: ActivityResultLauncher<CryptoAddressConfiguration>

    private lateinit var binding: ActivityWithdrawCryptoBinding

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, which registerForActivityResult requires. The previous selection is
     * passed along so the presenter can compare the old and new choice.
     */
    private val cryptoCurrencySearchLauncher: ActivityResultLauncher<List<CurrencyItem>> =
        registerForActivityResult(WithdrawCryptoCurrencySearchActivity.CurrencySearchContract()) {
            presenter.onCryptoCurrencySelected(it, selectedCryptoCurrency)
        }

    private val networkSearchLauncher: ActivityResultLauncher<List<AddressDetails>> =
        registerForActivityResult(WithdrawCryptoNetworkSearchActivity.NetworkSearchContract()) {
            presenter.onNetworkSelected(it, selectedNetwork)
        }

    /**
     * Besides the old account, also passes the current symbol and network code, because account
     * choice depends on both.
     */
    private val walletAccountSearchLauncher: ActivityResultLauncher<List<CryptoFeeInfo>> =
        registerForActivityResult(
            WithdrawCurrencySearchActivity.CurrencySearchContract()
        ) {
            presenter.onWalletAccountSelected(it, selectedAccount, selectedCryptoCurrency?.symbol, selectedNetwork?.code)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentBinding(ActivityWithdrawCryptoBinding::inflate)
        setupToolbar(ComponentsR.id.toolbar, true)
        // Lateinit and registered here rather than at construction, so launchCryptoAddress must
        // not run before onCreate. The callback reads the fields and raw amount text when the
        // result arrives, not when the launch happened.
        cryptoAddressLauncher = cryptoFlow.registerCryptoAddressLauncher(this) {
            presenter.onCryptoAddressReceived(
                it,
                selectedAccount?.id,
                selectedAccount?.currency?.precision,
                binding.aivAmount.amountView.text.toString(),
                selectedCryptoCurrency?.symbol,
                selectedNetwork
            )
        }

        // Clearing the key listener stops keyboard editing, so the field only accepts a choice
        // from the search screen opened by the click.
        binding.ivCryptoCurrency.etInputText.keyListener = null
        binding.ivCryptoCurrency.etInputText.setOnClickListener {
            presenter.onCryptoCurrencyInputClicked(cryptoCurrencies)
        }
        // This transition name must match the shared element passed to
        // SearchActivity.getActivityOptions in openCurrencySearch.
        ViewCompat.setTransitionName(binding.ivCryptoCurrency, ANIMATION_SEARCH)

        binding.ivCryptoNetwork.etInputText.keyListener = null
        binding.ivCryptoNetwork.etInputText.setOnClickListener {
            presenter.onNetworkInputClicked(selectedCryptoCurrency?.code)
        }
        ViewCompat.setTransitionName(binding.ivCryptoNetwork, ANIMATION_SEARCH)

        // On a fresh start there is no saved state, so the limit stays null until showLimitsText
        // or showLimitsWithClickable sets it. With saved state, a missing key throws.
        minLimit = savedInstanceState?.let { state ->
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable(MIN_LIMIT, BigDecimal::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getSerializable(MIN_LIMIT) as? BigDecimal
            }
            // Rejects a missing key but accepts a stored null. onSaveInstanceState writes
            // MIN_LIMIT even when it is null, so a save made before limits arrived restores null
            // here instead of throwing.
            value ?: if (state.containsKey(MIN_LIMIT)) null else throw IllegalStateException("Missing mandatory extra!")
        }
        maxLimit = savedInstanceState?.let { state ->
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable(MAX_LIMIT, BigDecimal::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getSerializable(MAX_LIMIT) as? BigDecimal
            }
            value ?: if (state.containsKey(MAX_LIMIT)) null else throw IllegalStateException("Missing mandatory extra!")
        }

        // Attached after the limits are restored, so the first change already sees the restored
        // minLimit and maxLimit.
        binding.aivAmount.amountView.onTextChange {
            presenter.onAmountChanged(it, minLimit, maxLimit, selectedAccount?.currency?.precision, balanceAmount)
        }
        binding.aivAmount.amountView.attachAmountFormatter(amountFormatter)

        // showNetwork and clearNetwork change this text, so every network change makes the
        // presenter re-check with the current limits and account currency.
        binding.ivCryptoNetwork.etInputText.onTextChange {
            presenter.onNetworkTextChanged(
                selectedNetwork?.code,
                minLimit,
                maxLimit,
                selectedCryptoCurrency?.symbol,
                selectedAccount?.currency
            )
        }

        binding.btContinue.setOnButtonClickListener {
            presenter.onContinueClicked(
                selectedAccount,
                binding.aivAmount.amountView.text.toString(),
                selectedCryptoCurrency?.symbol,
                selectedCryptoCurrency?.title,
                selectedNetwork
            )
        }

        // On a fresh start this is null, and setText(null) leaves the field empty.
        selectedCryptoCurrency = savedInstanceState?.let {
            BundleCompat.getParcelable(it, CRYPTO_CURRENCY, CurrencyItem::class.java)
        }
        binding.ivCryptoCurrency.setText(selectedCryptoCurrency?.name)
        withdrawConfiguration = savedInstanceState?.let {
            BundleCompat.getParcelable(it, INTENT_EXTRA_WITHDRAW_OPTION, WithdrawOptionConfiguration::class.java)
        } ?: getExtra<WithdrawOptionConfiguration>(INTENT_EXTRA_WITHDRAW_OPTION)
        selectedAccount = savedInstanceState?.let {
            BundleCompat.getParcelable(it, AVAILABLE_BALANCE_ID, CryptoFeeInfo::class.java)
        }
        // This is the amount text written in onSaveInstanceState. It is handed to initialize
        // rather than put into the field directly.
        amount = savedInstanceState?.getString(AMOUNT_EXTRA)

        // Must come last, because the presenter may immediately call view methods that use the
        // binding, the listeners and the restored fields.
        presenter.initialize(withdrawConfiguration, selectedAccount, requestId, selectedCryptoCurrency, amount)
    }

    /**
     * Also a property initializer, so it is registered at construction even though it is declared
     * after onCreate. The result is forced to non-null before it reaches the presenter.
     */
    private val confirmationLauncher: ActivityResultLauncher<EvmeBexConfirmationActivity.Input> =
        registerForActivityResult(EvmeBexConfirmationActivity.EvmeBexConfirmationContract()) {
            presenter.onConfirmationResult(it!!)
        }

    /**
     * Reuses requestId so the confirmation carries the same id the presenter received in
     * initialize.
     */
    override fun openConfirmation(configuration: EvmeBexConfiguration) {
        confirmationLauncher.launch(
            EvmeBexConfirmationActivity.Input(configuration, requestId)
        )
    }

    /**
     * The menu is skipped only when the options list is known to be empty. A null configuration or
     * a null list still inflates the setup item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (withdrawConfiguration?.accountSetupOptions?.isEmpty() == true) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.menu_withdraw_option, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.option_setup_account -> {
                presenter.onSetupAccountClicked(withdrawConfiguration, selectedAccount)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the screen, including returns from the search, address and status
     * screens, so the presenter can refresh based on the current account.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewResumed(selectedAccount)
    }

    /**
     * putSerializable with null still records the key, which the MIN_LIMIT and MAX_LIMIT restore
     * in onCreate relies on. The amount is read from the field, not from the amount property.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(CRYPTO_CURRENCY, selectedCryptoCurrency)
        outState.putParcelable(INTENT_EXTRA_WITHDRAW_OPTION, withdrawConfiguration)
        outState.putParcelable(AVAILABLE_BALANCE_ID, selectedAccount)
        outState.putSerializable(MIN_LIMIT, minLimit)
        outState.putSerializable(MAX_LIMIT, maxLimit)
        outState.putString(AMOUNT_EXTRA, binding.aivAmount.amountView.text.toString())
    }

    override val presenterClass: Class<WithdrawCryptoPresenter> = WithdrawCryptoPresenter::class.java

    override fun setCryptoCurrencies(cryptoCurrencies: List<CurrencyItem>) {
        this.cryptoCurrencies = cryptoCurrencies
    }

    override fun setSelectedAccount(selectedWalletAccount: CryptoFeeInfo) {
        selectedAccount = selectedWalletAccount
    }

    override fun clearAmount() {
        binding.aivAmount.setAmount(null)
    }

    override fun showAdditionalDetailsRequired() {
        WithdrawStatusActivity.startForAdditionalDetailsRequired(
            this,
            actionButtonItems = listOf(
                ActionButtonItem(action = StatusAction.GO_TO_SKRILL)
            )
        )
    }

    override fun showFailureGoHome() {
        WithdrawStatusActivity.startForFailure(
            this,
            actionButtonItems = listOf(
                ActionButtonItem(action = StatusAction.GO_HOME)
            )
        )
    }

    override fun setAmount(currentAmount: String) {
        binding.aivAmount.setAmount(currentAmount)
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again against the new
     * accountSetupOptions.
     */
    override fun setWithdrawConfiguration(
        evmeBexConfiguration: WithdrawOptionConfiguration
    ) {
        withdrawConfiguration = evmeBexConfiguration
        invalidateOptionsMenu()
    }

    override fun setWalletAccounts(walletAccounts: List<CryptoFeeInfo>) {
        this.walletAccounts = walletAccounts
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun openWalletAccountSearch(walletAccounts: List<CryptoFeeInfo>) {
        walletAccountSearchLauncher.launch(
            walletAccounts,
            SearchActivity.getActivityOptions(this, binding.aivAmount)
        )
    }

    /**
     * The formatter follows the currency precision, so precision 2 allows at most two digits after
     * the separator.
     */
    override fun showFiatCurrency(currency: Currency, hint: String) {
        this.currency = currency
        amountFormatter.setDecimalPlaces(currency.precision)
        with(binding.aivAmount) {
            currencyText = currency.code
            currencyImageResource = CurrencyMapper.getIconResIdForCurrency(currency.id)
            setHint(hint)
        }
    }

    /**
     * The click reads walletAccounts at click time, so a list set later is still used.
     */
    override fun enableAmountDropdown() {
        with(binding.aivAmount) {
            dropdownAndInputEnabled = true
            dropDownClickListener = View.OnClickListener {
                presenter.onAmountDropdownClicked(walletAccounts)
            }
        }
    }

    /**
     * Removes the dropdown entirely, unlike disableAmountDropdown, which keeps it visible but
     * turns off dropdown and input.
     */
    override fun hideAmountDropdown() {
        with(binding.aivAmount) {
            hasDropdown = false
            dropDownClickListener = null
        }
    }

    override fun showDropdown() {
        with(binding.aivAmount) {
            hasDropdown = true
        }
    }

    override fun disableAmountDropdown() {
        with(binding.aivAmount) {
            dropdownAndInputEnabled = false
            dropDownClickListener = null
        }
    }

    /**
     * The field is set before the text on purpose, because the text change fires
     * onNetworkTextChanged, which reads selectedNetwork.code.
     */
    override fun showNetwork(network: AddressDetails) {
        selectedNetwork = network
        binding.ivCryptoNetwork.etInputText.setText(network.memo)
    }

    override fun showCryptoCurrency(currency: CurrencyItem) {
        selectedCryptoCurrency = currency
        binding.ivCryptoCurrency.setText(selectedCryptoCurrency?.name)
    }

    /**
     * balanceAmount ends up null when no configuration is present, and onAmountChanged then
     * receives null.
     */
    override fun showBalance(balance: String) {
        balanceAmount = withdrawConfiguration?.availableBalance
        binding.aivAmount.setHelperTextLeft(
            getString(R.string.available_balance, balance)
        )
    }

    /**
     * Clears both highlights. The limits stored here feed later onAmountChanged and
     * onNetworkTextChanged calls.
     */
    override fun showLimitsText(
        limitsText: String,
        clickableParts: List<String>,
        minLimit: BigDecimal,
        maxLimit: BigDecimal
    ) {
        with(binding.aivAmount) {
            highlightHelperTextLeft(false)
            highlightHelperTextRight(false)
            setHelperTextRight(limitsText)
        }
        this.minLimit = minLimit
        this.maxLimit = maxLimit
    }

    /**
     * Behaves like showLimitsText except that it highlights the left helper text, which shows the
     * balance.
     */
    override fun showLimitsWithClickable(
        limitsText: String,
        clickableParts: List<String>,
        minLimit: BigDecimal,
        maxLimit: BigDecimal
    ) {
        with(binding.aivAmount) {
            highlightHelperTextLeft(true)
            highlightHelperTextRight(false)
            setHelperTextRight(limitsText)
        }
        this.minLimit = minLimit
        this.maxLimit = maxLimit
    }

    override fun openCurrencySearch(currencies: List<CurrencyItem>) {
        cryptoCurrencySearchLauncher.launch(
            currencies,
            SearchActivity.getActivityOptions(this, binding.ivCryptoCurrency)
        )
    }

    override fun openNetworkSearch(networks: List<AddressDetails>) {
        networkSearchLauncher.launch(
            networks,
            SearchActivity.getActivityOptions(this, binding.ivCryptoNetwork)
        )
    }

    /**
     * Clearing the text fires the amount listener with empty input. The button is also disabled
     * directly, whatever the presenter decides.
     */
    override fun resetAmount() {
        with(binding.aivAmount) {
            amountView.text = null
            highlightHelperTextLeft(false)
            highlightHelperTextRight(false)
        }
        binding.btContinue.isEnabled = false
    }

    /**
     * Highlights only the right helper text, where the limits are shown.
     */
    override fun lockAmount() {
        with(binding.aivAmount) {
            highlightHelperTextLeft(false)
            highlightHelperTextRight(true)
        }
    }

    /**
     * Reports every state change back to the presenter. A missing option name is sent as an empty
     * string.
     */
    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.btContinue.isEnabled = isEnabled
        presenter.onContinueButtonStateChanged(
            isEnabled,
            selectedCryptoCurrency?.symbol,
            withdrawConfiguration?.optionName.orEmpty(),
            binding.aivAmount.amountView.text.toString()
        )
    }

    /**
     * The field is cleared as well as the text, so later presenter calls receive a null symbol.
     */
    override fun clearCurrency() {
        selectedCryptoCurrency = null
        binding.ivCryptoCurrency.setText(null)
    }

    override fun setNetworkEnabled(enabled: Boolean) {
        binding.ivCryptoNetwork.setEnabledState(enabled)
    }

    override fun clearNetwork() {
        selectedNetwork = null
        binding.ivCryptoNetwork.setText(null)
    }

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(R.string.crypto_withdraw_dialog_title),
            getString(R.string.crypto_withdraw_dialog_message)
        ).show(
            supportFragmentManager,
            OK_DIALOG_TAG
        )
    }

    /**
     * This screen always asks for PIN authentication.
     */
    override fun getAuthMethod(): AuthType = AuthType.PIN

    /**
     * Passes control to the injected flow, starting from this activity.
     */
    override fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel) {
        meltaRioFlow.start(this, meltaRioUiModel)
    }

    override fun launchCryptoAddress(configuration: CryptoAddressConfiguration) {
        cryptoAddressLauncher.launch(configuration)
    }

    /**
     * These keys are shared between onSaveInstanceState and onCreate. Changing a value breaks
     * restoring state saved under the old key.
     */
    companion object {
        private const val CRYPTO_CURRENCY = "cryptoCurrency"
        private const val MIN_LIMIT = "MIN_LIMIT"
        private const val MAX_LIMIT = "MAX_LIMIT"
        private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"
        private const val AVAILABLE_BALANCE_ID = "SELECTED_ACCOUNT_ID"
        private const val AMOUNT_EXTRA = "AMOUNT_EXTRA"
        private const val OK_DIALOG_TAG = "ok_dialog"
        private const val INTENT_EXTRA_WITHDRAW_OPTION = "WITHDRAW_OPTION_EXTRA"
        private const val AMOUNT_INPUT_MAX_FRACTION_DIGITS = 8
        private const val AMOUNT_INPUT_MAX_LENGTH = 10

        /**
         * The extra set here is what onCreate reads through getExtra when there is no saved
         * configuration.
         */
        @ScreenStarter
        fun start(from: Activity,
                  evmeBexConfiguration: WithdrawOptionConfiguration) {
            from.startActivity(
                Intent(
                    from,
                    WithdrawCryptoActivity::class.java
                )
                    .putExtra(INTENT_EXTRA_WITHDRAW_OPTION, evmeBexConfiguration)
            )
        }
    }
}
