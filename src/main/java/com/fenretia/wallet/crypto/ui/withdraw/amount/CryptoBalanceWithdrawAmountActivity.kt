/*
 * Drives the crypto withdrawal amount screen, where the user picks a balance currency and a
 * network, types an amount and sees the calculated receive amount and fees. The activity only
 * forwards user input to the presenter, and the presenter calls back through the EvmeBexAmountView
 * methods to update widgets or store data. All selection state lives in one
 * CryptoBalanceWithdrawAmountConfiguration that is replaced through copy on each callback, saved
 * in onSaveInstanceState, restored in onCreate and reset in onNewIntent. The presenter is
 * initialised only after the binding and listeners exist, since its callbacks touch the views
 * straight away.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import app.auth3.NextStep
import app.crypto3.Balance2 as Balance
import app.crypto3.Network
import app.evmebex.CryptoBalanceWithdrawAmountConfiguration
import app.evmebex.CryptoBalanceWithdrawCalculatedAmountsConfiguration
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.setOnTextChangedListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.crypto.databinding.ActivityCryptoBalanceWithdrawAmountBinding
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.CryptoBalanceSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.network.CryptoNetworkSearchActivity
import com.fenretia.wallet.gui.components.R
import crypto.fees.CryptoFeesBreakdownConfiguration
import app.fxrate.StringIds

class CryptoBalanceWithdrawAmountActivity: CryptoBalanceWithdrawAmountComponentActivity<EvmeBexAmountView, CryptoBalanceWithdrawAmountContract>(), EvmeBexAmountView {

    /**
     * Holds the selected currency and network, the lists offered, the limits, the calculated fees
     * and the disclaimer text. Listeners read it when they fire, not when they are bound, so they
     * always see the latest copy.
     */
    private var configuration: CryptoBalanceWithdrawAmountConfiguration = CryptoBalanceWithdrawAmountConfiguration()

    private lateinit var binding: ActivityCryptoBalanceWithdrawAmountBinding

    override val presenterClass: Class<CryptoBalanceWithdrawAmountContract> = CryptoBalanceWithdrawAmountContract::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * One filter instance is shared with the amount field, so changing maxAfterDecimal in
     * showCurrentCurrency takes effect on the next keystroke without re-adding the filter.
     */
    private val amountFilter = DecimalInputFilter(10, 8)

    companion object {
        // With CLEAR_TOP and SINGLE_TOP, an instance already on the back stack is brought forward
        // and gets onNewIntent instead of a fresh onCreate.
        fun start(from: Activity) {
            from.startActivity(
                Intent(from, CryptoBalanceWithdrawAmountActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    /**
     * The previous currency is passed along with the picked one, so the presenter can compare the
     * two.
     */
    private val balanceSearchLauncher = registerForActivityResult(CryptoBalanceSearchActivity.SearchContract()) { currency ->
        presenter.showSelectedBalance(currency, configuration.currentCurrency)
    }


    /**
     * As with balances, the previously chosen network goes with the result.
     */
    private val networkSearchLauncher = registerForActivityResult(CryptoNetworkSearchActivity.NetworkSearchContract()) { result ->
        presenter.showNetworkSelection(result, configuration.currentNetwork)
    }

    /**
     * Must run after binding is assigned in onCreate, because every line here dereferences it.
     */
    private fun bindListeners() {
        binding.amountInput.amountView.addFilter(amountFilter)

        binding.amountInput.amountView.setOnTextChangedListener {
            // A null text is sent as "", so the presenter always gets a string together with the
            // whole current configuration.
            presenter.showCalculatedAmount(it ?: "",configuration)
        }

        binding.icon.setOnClickListener {
            presenter.showFeesAndReceiveAmount(configuration.feesAndReceiveAmount)
        }

        binding.acknowledgeButton.setOnButtonClickListener {

            // The amount is read as text when the button is clicked, so it reflects what was typed
            // and accepted by amountFilter.
            presenter.showCurrentSelection(
                currentCurrency = configuration.currentCurrency,
                currentNetwork = configuration.currentNetwork,
                spendAmountString = binding.amountInput.amountView.text.toString()
            )

        }
    }

    override fun showCurrentCurrency(currentCurrency: CryptoBalanceWithdrawCurrency) {
        configuration = configuration.copy(
            currentCurrency = currentCurrency
        )
        // For example, a currency with precision 6 lets "0.123456" through, and a seventh decimal
        // digit is refused by the filter.
        amountFilter.maxAfterDecimal = currentCurrency.precision
    }

    override fun showLoader() {
        // The second disclaimer is hidden first, and the presenter is given the stored disclaimer
        // text so it can decide whether to show it again.
        binding.disclaimerSecond.visibility = View.GONE
        presenter.showDisclaimer(configuration.currencyMaintenanceDisclaimerText)
    }

    override fun hideLoader() {
        // Turns off the dropdown, click handling and typing on the amount field together.
        binding.amountInput.apply {
            setDropdownEnabled(false)
            setOnClickListener(null)
            setInputEnabled(false)
        }
    }


    override fun showDisclaimerText(disclaimerText: String) {
        binding.disclaimerSecond.apply {
            text = disclaimerText
            visibility = View.VISIBLE
        }
        binding.disclaimerFirst.visibility = View.GONE
    }

    override fun showSelectedNetwork(selectedNetwork: Network) {
        binding.input.apply {
            ImageLoader.load(
                context,
                ImageResource.Url(selectedNetwork.imageUrl),
                object : ImageTarget.BitmapTarget(resources) {
                    // If the network image fails to load, the default currency icon is used as the
                    // start image instead.
                    override fun onError(errorDrawable: Drawable?) {
                        this@apply.setImageStart(R.drawable.ic_currency_default)
                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        this@apply.setImageStart(bitmap)
                    }
                },
                DrawableSource.FromResource(R.drawable.ic_currency_default)
            )
            // The network name becomes the container hint, and the network is stored so later
            // launches and the empty-state request use it.
            setContainerHint(selectedNetwork.name)
            configuration = configuration.copy(
                currentNetwork = selectedNetwork
            )
        }
    }

    override fun showBalances(balances: List<CryptoBalanceWithdrawCurrency>) {

        // Search options are built from the amount input view, and the balances list is passed as
        // launch input.
        SearchActivity.getActivityOptions(
            this,
            binding.amountInput
        ).also {
            balanceSearchLauncher.launch(
                balances,
                it
            )
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        // Here the continue state controls whether the amount field shows a dropdown.
        binding.amountInput.setHasDropdown(isEnabled)
    }

    override fun setAmountInputEnabled(isEnabled: Boolean) {
        // Here the amount-input state controls the acknowledge button.
        binding.acknowledgeButton.isEnabled = isEnabled
    }

    override fun showHelperText(helperText: String) {
        binding.amountInput.apply {
            // Helper text uses applyEnabledColors(false), while showError uses true for the same
            // right-hand helper slot.
            applyEnabledColors(false)
            setHelperTextRight(helperText)
        }
    }

    fun resetAmount() {
        // Clears the typed amount. showCurrencyHeader calls this so an amount from the previous
        // currency is not kept.
        binding.amountInput.setAmount(null)
    }

    override fun showReceiveAmounts(cryptoReceiveAmount: String, receiveAmount: String, totalFees: String) {
        with(binding) {
            detailsFirst.setRightLabel(cryptoReceiveAmount)
            detailsFirst.setRightSubtitle(receiveAmount)
            detailsSecond.setRightLabel(totalFees)
            // The receive-amount group is shown only after its labels are filled, and
            // clearAmountInput hides it again.
            group.visibility = View.VISIBLE
        }
    }

    override fun clearReceiveAmount() {
        binding.amountInput.setDropDownClickListener {
            // The currency list is read from configuration on each click, so a list stored later
            // by showSpendCurrencies is what gets offered.
            presenter.showCurrencies(configuration.currencies)
        }
    }

    override fun showCalculatedAmountConfig(calculatedAmountConfig: CryptoBalanceWithdrawCalculatedAmountsConfiguration) {
        configuration = configuration.copy(
            feesAndReceiveAmount = calculatedAmountConfig
        )
    }

    override fun showLimits(limits: CryptoBalanceWithdrawLimits) {
        configuration = configuration.copy(
            limits = limits
        )
    }

    override fun showNetworkList(networks: List<Network>) {
        // Same pattern as showBalances, but the options come from the network input view.
        SearchActivity.getActivityOptions(
            this,
            binding.input
        ).also{
            networkSearchLauncher.launch(
                networks,
                it
            )
        }
    }

    override fun focusAmountInput() {
        binding.input.apply {
            // no end icon
            setEndIconMode(0)
            // Removes the click handler and helper text, leaving the network field with no picker
            // behaviour.
            etInputText.setOnClickListener(null)
            setHelperText(null)
        }
    }

    override fun showFormConfiguration(configuration: CryptoFeesBreakdownConfiguration) {
        CryptoFeesBreakdownActivity.start(
            this,
            configuration
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupToolbar, before bindListeners and before the
        // presenter starts calling view methods.
        binding = bindContentView(ActivityCryptoBalanceWithdrawAmountBinding::inflate)
        setupToolbar(toolbarId = R.id.toolbar, hasHomeAsUpEnabled = true)

        if (savedInstanceState != null) {
            // A saved configuration replaces the default. If the key is absent or the bundle is
            // null, the empty default from the field initialiser stays.
            BundleCompat.getParcelable(
                savedInstanceState,
                "CONFIGURATION_EXTRA",
                CryptoBalanceWithdrawAmountConfiguration::class.java
            )?.also {
                configuration = it
            }
        }

        bindListeners()
        presenter.init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance starts from an empty configuration and reruns presenter.init. The
        // listeners are not bound again, because they read configuration lazily.
        configuration = CryptoBalanceWithdrawAmountConfiguration()
        presenter.init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate for the state to survive recreation.
        outState.putParcelable("CONFIGURATION_EXTRA", configuration)
    }

    override fun showNetworkOptions(networks: List<Network>) {
        configuration = configuration.copy(
            networks = networks
        )
    }

    override fun clearErrors() {
        binding.input.apply {
            // custom end icon
            setEndIconMode(-1)
            setImageEnd(R.drawable.ic_ui_arrow_down_indicative)
            setHelperText(getString(StringIds.networkHelperText))
            setInputFieldClickListener {
                // The networks are read on each click, so the list from the latest
                // showNetworkOptions is used.
                presenter.showNetworks(configuration.networks)
            }
        }
    }

    override fun showCurrencyHeader(currencyTicker: String, @DrawableRes currencyImageRes: Int, hint: String, balance: String) {
        resetAmount()
        binding.amountInput.setCurrencyText(currencyTicker)
        binding.amountInput.setCurrencyImageResource(currencyImageRes)
        binding.amountInput.setHint(hint)
        // The balance string is inserted into the available-balance string resource.
        binding.amountInput.setHelperTextLeft(getString(StringIds.availableBalance, balance))
    }

    override fun showFeeDisclaimer(disclaimerText: String) {
        // This field is set on the current configuration object itself instead of through copy,
        // and showLoader later reads it back.
        configuration.currencyMaintenanceDisclaimerText = disclaimerText
        binding.disclaimerFirst.apply {
            text = disclaimerText
            visibility = View.VISIBLE
        }
    }

    override fun showError(errorMessage: String) {
        binding.amountInput.apply {
            // Errors and helper text share setHelperTextRight. The only difference is the colour
            // flag.
            applyEnabledColors(true)
            setHelperTextRight(errorMessage)
        }
    }

    override fun clearAmountInput() {
        binding.group.visibility = View.GONE
    }

    override fun showSpendCurrencies(spendCurrencies: List<CryptoBalanceWithdrawCurrency>) {
        configuration = configuration.copy(
            currencies = spendCurrencies
        )
    }

    override fun showAddressConfiguration(addressConfiguration: Balance) {
        EvmeBexAddressActivity.start(this, addressConfiguration)
    }

    override fun showEmptyState() {
        // When no currency or network has been chosen yet, code, ticker, precision and network
        // code reach the presenter as null. The raw amount text and the stored limits are passed
        // as they are.
        val currency = configuration.currentCurrency
        presenter.showCurrencyDetails(
            currencyCode = currency?.code,
            cryptoCurrencyDisplayCode = currency?.ticker,
            networkCode = configuration.currentNetwork?.code,
            amountText =  binding.amountInput.amountView.text.toString(),
            limits = configuration.limits,
            cryptoCurrencyPrecision = currency?.precision
        )
    }

}
