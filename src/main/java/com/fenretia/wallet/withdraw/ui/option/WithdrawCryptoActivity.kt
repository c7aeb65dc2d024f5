/*
 * An Android screen that collects a crypto withdrawal: the user picks a cryptocurrency, types a
 * payout address and an amount, then submits. The activity is the passive view for
 * WithdrawCryptoPresenter. It forwards every selection, text change and click to the presenter,
 * and the presenter calls the WithdrawCryptoView methods back to fill the adapters, show limits
 * and errors, and enable submitting. The limits, the wallet currency and the crypto code are
 * cached here only because the presenter pushes them in and later needs them handed back. A
 * request timestamp fixed when the activity is constructed is shared by initialization and the
 * confirmation screen.
 */
package com.fenretia.wallet.withdraw.ui.option

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.fenretia.wallet.withdraw.ui.confirmation.crypto.EvmeBexConfirmationActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import preview.CryptoWithdrawPreviewData
import resources.IdResources
import resources.LayoutResources
import resources.MenuResources
import resources.StringResources
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawCryptoBinding as WithdrawCryptoBinding
import presentation.WithdrawCryptoPresenter
import presentation.WithdrawCryptoView
import cryptoadapter.CryptoCurrencyAdapter
import model.WithdrawCryptoEvraRelModel
import transfer.ButtonAction
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.withdraw.data.network.model.NextBestAction
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import currencyadapter.CurrencyAdapter
import common.DecimalFormatter
import activityresult.DecimalInputFilter
import common.getExtra
import java.math.BigDecimal
import java.util.Date

class WithdrawCryptoActivity : BaseMvpActivity<WithdrawCryptoView, WithdrawCryptoPresenter>(), WithdrawCryptoView {

    companion object {
        /**
         * Launches the screen. The option is stored under the same extra key that withdrawOption
         * reads back, so the two strings must stay identical.
         */
        @JvmStatic
        fun start(from: Activity, withdrawOption: MoneyTransferStep) {
            val intent = Intent(from, WithdrawCryptoActivity::class.java)
                .putExtra("WITHDRAW_OPTION_EXTRA", withdrawOption)
            from.startActivity(intent)
        }
    }

    private lateinit var binding: WithdrawCryptoBinding

    /**
     * Both limits stay null until showAmountLimits or showAmountLimitsError runs. Before that, a
     * crypto selection passes them to the presenter as null.
     */
    private var minLimit: BigDecimal? = null
    private var maxLimit: BigDecimal? = null
    private var selectedCurrency: Currency? = null
    /**
     * Set only by setSelectedCryptoCurrency. Until the presenter calls it, address changes and
     * submits send null.
     */
    private var selectedCryptoCurrency: String? = null
    /**
     * Captured once per activity instance, so presenter.initialize and the confirmation screen
     * receive the same value. A recreated activity gets a fresh one.
     */
    private val requestTimestamp = Date().time.toString()

    override val presenterClass: Class<WithdrawCryptoPresenter> = WithdrawCryptoPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    private val cryptoCurrencyAdapter = CryptoCurrencyAdapter()
    private val currencyAdapter = CurrencyAdapter()

    /**
     * Lazy, so the intent extra is read on first use, which happens in onCreate, after the
     * activity has its intent.
     */
    private val withdrawOption: MoneyTransferStep by lazy { getExtra<MoneyTransferStep>("WITHDRAW_OPTION_EXTRA") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_withdraw_crypto)
        setupToolbar(IdResources.toolbar, true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.cryptoCurrencySelect.adapter = cryptoCurrencyAdapter
        // The generic item is cast unchecked to WithdrawCryptoEvraRelModel. The cached limits and
        // wallet currency go along so the presenter can evaluate the choice against them.
        binding.cryptoCurrencySelect.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<WithdrawCryptoEvraRelModel> {
            override fun <T> onItemSelected(item: T) {
                presenter.onCryptoCurrencyItemSelected(item as WithdrawCryptoEvraRelModel, minLimit, maxLimit, selectedCurrency)
            }
        })
        binding.cryptoCurrencySelect.setPreselected(false)
        binding.addressInput.afterTextChanged {
            presenter.onAddressChanged(it, selectedCryptoCurrency)
        }
        binding.amountInput.afterTextChanged { presenter.onAmountChanged(it) }
        binding.currencySelect.adapter = currencyAdapter
        // The wallet currency picker is display-only. Its value reaches this class through
        // setSelectedCurrency, not through user selection.
        binding.currencySelect.isClickable = false
        binding.currencySelect.isEnabled = false
        binding.submitButton.setOnClickListener(this::onSubmitClicked)

        // Runs after every adapter and listener is attached, so anything the presenter pushes back
        // during initialization lands on a fully wired UI.
        presenter.initialize(withdrawOption, requestTimestamp)
        binding.executePendingBindings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The info menu is inflated only when the option has info items. Otherwise the default
        // menu handling applies and no info action exists.
        return if (withdrawOption.infoItems().isEmpty()) {
            super.onCreateOptionsMenu(menu)
        } else {
            menuInflater.inflate(MenuResources.menu_withdraw_info, menu)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == IdResources.action_info) {
            presenter.onInfoMenuClicked(withdrawOption)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showCryptoCurrencies(cryptoCurrencies: List<WithdrawCryptoEvraRelModel>) {
        cryptoCurrencyAdapter.setData(cryptoCurrencies)
    }

    override fun setSelectedCryptoCurrency(cryptoCurrency: String) {
        selectedCryptoCurrency = cryptoCurrency
        binding.addressInput.setEnabledState(true)
    }

    override fun showCurrencies(currencies: List<Currency>) {
        currencyAdapter.setData(currencies)
    }

    override fun showAmountLimits(limitsText: String, clickableParts: List<String>, minLimit: BigDecimal, maxLimit: BigDecimal) {
        // Each clickable part maps to its own listener. If the same part appears twice, associate
        // keeps the last entry, which is harmless because the listeners are interchangeable.
        val listeners = clickableParts.associate { part ->
            part to HelperLimitClickListener(presenter)
        }

        binding.amountInput.setHelperTextWithClickableParts(limitsText, listeners)

        this.minLimit = minLimit
        this.maxLimit = maxLimit
    }

    /**
     * Same as showAmountLimits, but the text is shown as an error. Both methods overwrite the
     * cached limits, so the latest call wins.
     */
    override fun showAmountLimitsError(limitsText: String, clickableParts: List<String>, minLimit: BigDecimal, maxLimit: BigDecimal) {
        val listeners = clickableParts.associate { part ->
            part to ErrorLimitClickListener(presenter)
        }

        binding.amountInput.setErrorWithClickableParts(limitsText, listeners)

        this.minLimit = minLimit
        this.maxLimit = maxLimit
    }

    /**
     * The address error is cleared along with the text, so a stale error icon doesn't stay on an
     * empty field.
     */
    override fun clearInputs() {
        binding.addressInput.text = null
        binding.addressInput.setErrorWithIcon(null, false)
        binding.amountInput.text = null
    }

    override fun showLearnMoreDialog(description: String) {
        val intent = navigation().browserNavigator().createIntent(
            this,
            Uri.parse("https://www.skrill.com/en/support/#/path/905761242")
        )
        WithdrawOptionDialog.newInstance(description, intent)
            .show(supportFragmentManager, WithdrawOptionDialog::class.java.name)
    }

    /**
     * Besides toggling the button, it reports the new state to the presenter. It sends the crypto
     * code, the payment method display name (empty string when null) and the raw amount text.
     */
    override fun setSubmitEnabled(isAllowed: Boolean) {
        binding.submitButton.setIsEnabled(isAllowed)
        presenter.onSubmitAvailabilityChanged(isAllowed, selectedCryptoCurrency, withdrawOption.paymentMethod().displayName().orEmpty(), binding.amountInput.text)
    }

    override fun showAddressHelperText(@StringRes errorMessageId: Int) {
        binding.addressInput.setHelperText(getString(errorMessageId))
    }

    override fun showAddressError() {
        binding.addressInput.setErrorWithIcon(getString(StringResources.withdraw_address_error), false)
    }

    override fun clearAddressError() {
        binding.addressInput.setErrorWithIcon(null, false)
    }

    /**
     * Each call adds another filter instead of replacing earlier ones. Repeated calls therefore
     * stack filters on the field.
     */
    override fun setAmountDecimalPlaces(minorUnitPlaces: Int) {
        binding.amountInput.addInputFilter(DecimalInputFilter(10, minorUnitPlaces))
    }

    override fun setSelectedCurrency(currency: Currency) {
        selectedCurrency = currency
    }

    override fun setTitle(title: String) {
        binding.toolbarLayout.tvToolbarBalance.text = title
    }

    override fun showWithdrawOptionTitle(title: String) {
        binding.header.setTitle(title)
    }

    override fun setAmount(amount: String) {
        binding.amountInput.text = amount
    }

    /**
     * Passes the same requestTimestamp that presenter.initialize received, so both steps share one
     * value.
     */
    override fun navigateToConfirmation(previewData: CryptoWithdrawPreviewData) {
        EvmeBexConfirmationActivity.start(this, previewData, requestTimestamp)
    }

    override fun navigateToStatusWithSkrillAction() {
        WithdrawStatusActivity.startWithActions(this, listOf(NextBestAction(ButtonAction.GO_TO_SKRILL)))
    }

    override fun navigateToStatusWithHomeAction() {
        WithdrawStatusActivity.start(this, nextBestActions = listOf(NextBestAction(ButtonAction.GO_HOME)))
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        submitWithdrawal()
    }

    /**
     * The amount text goes through DecimalFormatter.parseAmount before reaching the presenter. The
     * language comes from the first configured locale, and an IllegalStateException is thrown if
     * there is none.
     */
    private fun submitWithdrawal() {
        presenter.onWithdrawClicked(
            walletAmount = DecimalFormatter.parseAmount((binding.amountInput.text)),
            cryptoCurrency = selectedCryptoCurrency,
            payoutAddress = binding.addressInput.text,
            withdrawOption = withdrawOption,
            language = ConfigurationCompat.getLocales(resources.configuration)[0]?.language ?: throw IllegalStateException("Cannot find a locale")
        )
    }

    /**
     * This class and ErrorLimitClickListener behave identically: each forwards the clicked text to
     * onMinOrMaxAmountLimitClicked. Only the method that installs them differs.
     */
    private class HelperLimitClickListener(private val presenter: WithdrawCryptoPresenter) : (String) -> Unit {

        override fun invoke(p1: String) {
            presenter.onMinOrMaxAmountLimitClicked(p1)
        }
    }

    private class ErrorLimitClickListener(private val presenter: WithdrawCryptoPresenter) : (String) -> Unit {

        override fun invoke(p1: String) {
            presenter.onMinOrMaxAmountLimitClicked(p1)
        }
    }
}
