/*
 * Runs the screen for creating a crypto price alert: the user picks a base currency and a quote
 * currency from a search screen, types a price, then submits. The presenter drives each step
 * through the CryptoAlertSetupView callbacks. This activity caches what those callbacks deliver
 * (lists, exchange options, selections, entered price, buy rate) and passes the cached values back
 * on later presenter calls. The binding is inflated in onCreate before the presenter is first
 * called.
 */
package com.fenretia.wallet.crypto.ui.alerts

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.getOptionalStringExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.binding2.AmountInputFormBinding
import app.crypto.model.CryptoExchangeOption
import com.solvibex.skrillpayments.R
import app.image.setOnTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import java.math.BigDecimal
import java.util.Date

class CryptoCreateAlertActivity :
    Hilt_CryptoCreateAlertActivity<CryptoAlertSetupView, CryptoCreateAlertContract>(),
    CryptoAlertSetupView,
    DialogCancelListener,
    NegativeButtonListener {

    companion object {
        @MethodMarker
        fun start(context: Context, selectedCurrencyId: String?) {
            context.startActivity(
                Intent(context, CryptoCreateAlertActivity::class.java).putExtra(
                    "extraCurrencyId",
                    selectedCurrencyId
                )
            )
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts; the picked
     * currency goes to the presenter with the exchange options received so far, which may be null.
     */
    private val baseCurrencyLauncher = registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) {
        presenter.showSelectedBaseCurrency(it, exchangeOptions)
    }

    /**
     * The picked quote currency is sent with the current base selection, which is null if no base
     * has been picked.
     */
    private val quoteCurrencyLauncher = registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) {
        presenter.showSelectedQuoteCurrency(it, selectedBaseCurrency)
    }

    private lateinit var binding: AmountInputFormBinding

    private var exchangeOptions: List<CryptoExchangeOption>? = null
    private var selectedBaseCurrency: Currency? = null
    private var selectedQuoteCurrency: Currency? = null
    private var enteredPrice: String? = null
    private var buyRate: BigDecimal? = null
    private var baseCurrencies: List<Currency>? = null
    private var quoteCurrencies: List<Currency>? = null
    /**
     * Epoch milliseconds taken once per instance, so openTradeScreen and showAlertSummary receive
     * the same value.
     */
    private val timestamp: String = Date().time.toString()

    /**
     * Attached to the price field in setupViews; its after-decimal limit is overwritten with the
     * quote currency's rate scale in showQuoteCurrencyRate.
     */
    private val rateDecimals = DecimalInputFilter(10, 8)

    override val presenterClass: Class<CryptoCreateAlertContract> = CryptoCreateAlertContract::class.java

    override fun getAuthType() = NextStep.PIN

    override fun showExchangeOptions(cryptoExchangeOptions: List<CryptoExchangeOption>) {
        exchangeOptions = cryptoExchangeOptions
    }

    /**
     * Both dialog callbacks reset the form through the presenter, whatever dialog id reports them.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.clearForm()
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.clearForm()
    }

    override fun setBaseCurrency(selectedBaseCurrency: Currency) {
        this.selectedBaseCurrency = selectedBaseCurrency
        binding.inputView.apply {
            setText(selectedBaseCurrency.tickerOrCurrencyId)
            setImageStart(CurrencyMapper.getIconResIdForCurrency(selectedBaseCurrency.id))
        }
    }

    override fun showQuoteChoices(quoteCurrencies: List<Currency>) {
        this.quoteCurrencies = quoteCurrencies
    }

    override fun showEmptyState() {
        val messageDialogFragment = MessageDialogFragment.Builder(101)
            .withImageId(ComponentResources.drawable.ic_il_success)
            .withTitle(getString(R.string.crypto_alert_created_title))
            .withPrimaryButtonText(getString(R.string.crypto_alert_created_button))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
        messageDialogFragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showQuoteCurrencyRate(
        selectedQuoteCurrency: Currency,
        selectedQuoteCurrencyRateScale: Int,
        hint: String
    ) {
        this.selectedQuoteCurrency = selectedQuoteCurrency
        // Updates the shared filter in place, so the new limit applies to the next edits of the
        // price field.
        rateDecimals.maxAfterDecimal = selectedQuoteCurrencyRateScale
        binding.amountInput.apply {
            setCurrencyText(selectedQuoteCurrency.tickerOrCurrencyId)
            setCurrencyImageResource(
                CurrencyMapper.getIconResIdForCurrency(selectedQuoteCurrency.id))
            setHint(hint)
        }
    }

    /**
     * Removes the arrow and the click handler, so the base currency field cannot open the picker.
     */
    override fun showLoadingState() {
        binding.inputView.apply {
            setEndIconMode(TextInputLayout.END_ICON_NONE)
            etInputText.setOnClickListener(null)
        }
    }

    /**
     * Restores the arrow and click handler; a tap sends the cached base list, which is null until
     * showBaseCurrencies has run.
     */
    override fun showError() {
        binding.inputView.apply {
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setImageEnd(ComponentResources.drawable.ic_ui_arrow_down_indicative)
            etInputText.setOnClickListener {
                presenter.showBaseCurrencies(baseCurrencies)
            }
        }
    }

    override fun showQuoteCurrencyList(quoteCurrencies: List<Currency>) {
        quoteCurrencyLauncher.launch(
            quoteCurrencies, SearchActivity.getActivityOptions(
                this,
                binding.amountInput
            )
        )
    }

    override fun showProgress8() {
        finish()
    }

    /**
     * Disables the submit button; showEnteredPrice is the only method here that enables it again.
     */
    override fun hideProgress() {
        binding.button.setIsEnabled(false)
    }

    /**
     * Keeps the raw text for submission, enables the button, then asks for the price on the
     * current pair; either id is null while that currency is unchosen.
     */
    override fun showEnteredPrice(enteredPrice: String, enteredPriceValue: BigDecimal) {
        this.enteredPrice = enteredPrice
        binding.button.isEnabled = true
        presenter.showPrice(selectedBaseCurrency?.id, selectedQuoteCurrency?.id, enteredPriceValue)
    }

    /**
     * The buy rate is kept for the submit click and may be null.
     */
    override fun showFormattedRate(formattedRate: String, buyRate: BigDecimal?) {
        binding.amountInput.setHelperTextRight(formattedRate)
        this.buyRate = buyRate
    }

    /**
     * Only shows an error dialog; no field or cached value is cleared.
     */
    override fun clearPrice() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this, ComponentResources.string.error,
            R.string.crypto_alert_error_message
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Hides the quote dropdown and drops its listener, so the quote currency cannot be changed.
     */
    override fun showPriceError() {
        binding.amountInput.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    /**
     * Re-enables the dropdown; its click sends the list last given to showQuoteChoices, which may
     * still be null.
     */
    override fun showAlertSaved() {
        binding.amountInput.apply {
            setHasDropdown(true)
            setDropDownClickListener(View.OnClickListener {
                presenter.showQuoteCurrencies(quoteCurrencies)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content must be set before openTradeScreen, because the presenter's callbacks write to
        // binding.
        binding = AmountInputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(ComponentResources.ViewIds.toolbar, true)
        setupViews()

        presenter.openTradeScreen(
            getOptionalStringExtra("extraCurrencyId"),
            timestamp
        )
    }

    /**
     * Only caches the list; the click handler set in showError is its only reader.
     */
    override fun showBaseCurrencies(baseCurrencies: List<Currency>) {
        this.baseCurrencies = baseCurrencies
    }

    override fun showBaseChoices(baseCurrencies: List<Currency>) {
        baseCurrencyLauncher.launch(
            baseCurrencies, SearchActivity.getActivityOptions(
                this,
                binding.inputView
            )
        )
    }

    override fun hidePriceInput() {
        binding.amountInput.setAmount(null)
    }

    private fun setupViews() {
        // A null key listener blocks typing, so the base field changes only through the picker
        // result.
        binding.inputView.etInputText.keyListener = null
        ViewCompat.setTransitionName(binding.inputView, "ANIMATION_SEARCH")
        binding.amountInput.amountView.addFilter(rateDecimals)
        // Each edit passes the decimal filter before reaching presenter.onAmountChanged.
        binding.amountInput.amountView.setOnTextChangedListener(presenter::onAmountChanged)
        ViewCompat.setTransitionName(binding.amountInput, "ANIMATION_SEARCH")
        // Submit sends the cached selections, the raw entered text and the buy rate, any of which
        // may be null, with the timestamp used when the screen opened.
        binding.button.setOnClickListener {
            presenter.showAlertSummary(
                selectedBaseCurrency?.id,
                selectedQuoteCurrency?.id,
                enteredPrice,
                buyRate,
                timestamp
            )
        }
    }
}
