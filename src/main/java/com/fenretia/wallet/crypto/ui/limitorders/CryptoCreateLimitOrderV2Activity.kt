/*
 * Runs a screen for placing a crypto limit order and acts as the passive view of its presenter.
 * onCreate reads the currency id and order type from the launching intent and hands them to the
 * presenter. The presenter then pushes currency lists, selected currencies, hints and visibility
 * back through the view methods. Currency lists are cached in fields so that dropdown clicks can
 * return them to the presenter, and picker results come back together with the current selected
 * id. The error state replaces the content and footer with a message view whose button asks the
 * presenter to retry.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import com.fenretia.wallet.base.ui.BaseActivity
import android.os.Bundle
import androidx.core.view.isVisible
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupType
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.shared.currency.repository.model.Currency
import common.AmountFormatter
import common.getObjectExtra
import common.getStringExtra
import cryptosearch.CurrencySearchMode
import databinding.CryptoCreateLimitOrderBinding
import java.util.Date
import options.AnchorOptions
import orders.OrderType
import resources.R
import security.ScreenSecurityMode

class CryptoCreateLimitOrderV2Activity :
    BaseActivity<CryptoCreateLimitOrderView, CryptoCreateLimitOrderPresenter>(),
    CryptoCreateLimitOrderView {

    companion object

    override val presenterClass: Class<CryptoCreateLimitOrderPresenter> =
        CryptoCreateLimitOrderPresenter::class.java

    private lateinit var binding: CryptoCreateLimitOrderBinding
    /**
     * Set by the presenter and sent back with every picker result; it stays null until
     * setSelectedCurrencyId is called.
     */
    private var selectedCurrencyId: String? = null
    /**
     * Null until the presenter calls setFromCurrencies; the from dropdown click passes whatever is
     * stored at that moment, which may be null.
     */
    private var fromCurrencies: List<Currency>? = null
    private var toCurrencies: List<Currency>? = null

    /**
     * Registered as a property initialiser, so it exists before the activity starts, as
     * registerForActivityResult requires. The callback reads selectedCurrencyId when the result
     * arrives, not when the picker was opened.
     */
    private val fromCurrencyLauncher = registerForActivityResult(
        CryptoCurrencySearchActivity.CurrencySearchContract()
    ) { currency ->
        presenter.onFromCurrencySelected(currency, selectedCurrencyId)
    }

    private val toCurrencyLauncher = registerForActivityResult(
        CryptoCurrencySearchActivity.CurrencySearchContract()
    ) { currency ->
        presenter.onToCurrencySelected(currency, selectedCurrencyId)
    }

    // Identifies this order request by the screen's creation time.
    private val requestId: String = Date().time.toString()
    /**
     * Lazy, so the intent extra is read on first use inside onCreate rather than at construction,
     * when no intent is attached yet.
     */
    private val baseCurrencyId: String by lazy { getStringExtra("EXTRA_CURRENCY_ID") }
    /**
     * Read only when the error view's retry button is pressed.
     */
    private val quoteCurrencyId: String by lazy { getStringExtra("EXTRA_QUOTE_CURRENCY_ID") }
    private val orderType: OrderType by lazy { getObjectExtra("EXTRA_ORDER_TYPE") }

    /**
     * decimalPlaces is overwritten with the chosen currency's precision in setFromCurrency, so the
     * constructor value applies only until a currency is set.
     */
    private val fromAmountFormatter = AmountFormatter(10, 8)
    private val toAmountFormatter = AmountFormatter(10, 8)

    override fun getScreenSecurityMode(): ScreenSecurityMode = ScreenSecurityMode.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before presenter.initialize, because presenter callbacks reach
        // the lateinit binding and would fail if it were still unset.
        binding = CryptoCreateLimitOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(R.string.trading_placeBuyOrder, visibleTrackingState = true)
        presenter.initialize(
            baseCurrencyId = baseCurrencyId,
            orderType = orderType,
            requestId = requestId,
        )
    }

    override fun setFromCurrencies(fromCurrencies: List<Currency>) {
        this.fromCurrencies = fromCurrencies
    }

    override fun setToCurrencies(toCurrencies: List<Currency>) {
        this.toCurrencies = toCurrencies
    }

    override fun openCurrencySearch() {
        CryptoSearchActivity.start(
            context = this,
            mode = CurrencySearchMode.BUY,
        )
    }

    override fun showFromCurrencies(fromCurrencies: List<Currency>) {
        // Opens the picker anchored to the from amount field; its result arrives in
        // fromCurrencyLauncher's callback.
        fromCurrencyLauncher.launch(
            fromCurrencies,
            AnchorOptions.fromAnchor(context = this, anchor = binding.aivFromAmount),
        )
    }

    override fun showToCurrencies(toCurrencies: List<Currency>) {
        toCurrencyLauncher.launch(
            toCurrencies,
            AnchorOptions.fromAnchor(context = this, anchor = binding.aivToAmount),
        )
    }

    override fun setSelectedCurrencyId(selectedCurrencyId: String?) {
        this.selectedCurrencyId = selectedCurrencyId
    }

    override fun disableFromDropdown() {
        // Clearing the listener stops click handling as well as hiding the arrow.
        binding.aivFromAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun disableToDropdown() {
        binding.aivToAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun enableFromDropdown() {
        binding.aivFromAmount.apply {
            setHasDropdown(true)
            // The lambda reads fromCurrencies at click time, so a later setFromCurrencies call
            // takes effect without enabling the dropdown again.
            setDropDownClickListener {
                presenter.onFromCurrencyDropdownClick(fromCurrencies)
            }
        }
    }

    override fun enableToDropdown() {
        binding.aivToAmount.apply {
            setHasDropdown(true)
            setDropDownClickListener {
                presenter.onToCurrencyDropdownClick(toCurrencies)
            }
        }
    }

    override fun setFromCurrency(fromCurrency: Currency, hint: String) {
        binding.aivFromAmount.apply {
            setCurrencyText(fromCurrency.symbol)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(fromCurrency.code))
            setHint(hint)
        }

        // Keeps the formatter's decimal count in step with the currency shown in the field.
        fromAmountFormatter.decimalPlaces = fromCurrency.precision
    }

    override fun setToCurrency(toCurrency: Currency, hint: String) {
        binding.aivToAmount.apply {
            setCurrencyText(toCurrency.symbol)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(toCurrency.code))
            setHint(hint)
        }

        toAmountFormatter.decimalPlaces = toCurrency.precision
    }

    override fun setSelectedInCurrency(selectedInCurrency: Currency) {
        binding.aivSelectedIn.apply {
            setCurrencyText(selectedInCurrency.symbol)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(selectedInCurrency.code))
        }
    }

    override fun setFeesInfoVisible(isVisible: Boolean) {
        binding.ivFeesInfo.isVisible = isVisible
    }

    override fun setToAmountHelperText(amount: String) {
        // The rate string is the argument of a format resource, and the result is shown as the
        // field's left helper text.
        binding.aivToAmount.helperTextLeft = getString(R.string.publicApi_order_exchangeRate_inline, amount)
    }

    override fun openExchangeCalculator(baseCurrencyId: String, quoteCurrencyId: String) {
        // The exchange type is always BUY here, whatever orderType the screen was started with.
        ExchangeCalculatorActivity.start(
            context = this,
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            exchangeType = OrderType.BUY,
        )
    }

    override fun showContent() {
        // Hides the message view and shows the content and footer together; showError switches the
        // same three views the other way.
        binding.messageView.isVisible = false
        binding.content.isVisible = true
        binding.footer.isVisible = true
    }

    override fun showError(title: String, description: String, buttonText: String) {
        binding.content.isVisible = false
        binding.footer.isVisible = false
        binding.messageView.apply {
            isVisible = true
            imageWithDescriptionView.apply {
                setTitle(title)
                setDescription(description)
            }
            // The retry button passes the ids taken from the intent extras rather than any state
            // held by the presenter.
            buttonGroup.buttonGroupType = ButtonGroupType.SingleButton(
                text = buttonText,
                onClick = { _ -> presenter.onRetry(baseCurrencyId = baseCurrencyId, quoteCurrencyId = quoteCurrencyId) },
            )
        }
    }
}
