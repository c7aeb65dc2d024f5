/*
 * Runs the form for placing a limit order: two amount fields (firstAmountInput and
 * thirdAmountInput), a price field (secondAmountInput), percent chips, a fee and total details
 * group, and an info menu item. The activity acts as a passive view. Typing, focus changes, chip
 * taps and clicks go to presenter, and the presenter answers through the LimitOrderFormView
 * methods to fill labels, change decimal limits, toggle dropdowns or open other screens. Currency
 * lists, exchange options, fees text and balance info are kept in fields when the presenter sends
 * them. They are handed back to the presenter on the next matching user action.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.getOptionalStringExtra
import activityresult.getRequiredParcelableExtra
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.TradeSide
import app.crypto.option.CryptoOptionAction
import app.auth3.NextStep
import app.crypto2.PercentThreshold
import app.fxrate.IntegerIds
import app.fxrate.StringIds
import app.fxrate.ViewIds
import app.image.format
import app.image.setOnTextChangedListener
import app.binding2.TradeDetailsBinding
import limitorder.CurrencyWithPrecision
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import java.math.BigDecimal
import java.util.Date

class CryptoCreateLimitOrderActivity :
    InjectedCreateLimitOrderActivity<LimitOrderFormView, CryptoCreateLimitOrderContract>(),
    LimitOrderFormView, DialogCancelListener, NegativeButtonListener {

    /**
     * Every view callback reads this, so it must be assigned in onCreate before anything touches
     * the views; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: TradeDetailsBinding
    /**
     * Filled by showFromCurrencies and showToCurrencies and read only when a dropdown is tapped;
     * it stays null until the presenter sends a list, and that null is passed on as is.
     */
    private var fromCurrencies: List<Currency>? = null
    private var toCurrencies: List<Currency>? = null
    private var hasPendingSubmit = false

    /**
     * Does not cache the list: the search screen gets it directly, the first amount field serves
     * as the shared-element source, and the picked currency arrives in fromCurrencyLauncher.
     */
    override fun setFromCurrencies(fromCurrencies: List<Currency>) {
        fromCurrencyLauncher.launch(fromCurrencies, SearchActivity.getActivityOptions(this, binding.firstAmountInput))
    }

    override fun setToCurrencies(toCurrencies: List<Currency>) {
        toCurrencyLauncher.launch(toCurrencies, SearchActivity.getActivityOptions(this, binding.thirdAmountInput))
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.icon.isVisible = isVisible
    }

    override fun showAmountError(showError: Boolean) {
        binding.firstAmountInput.applyEnabledColors(showError)
    }

    /**
     * The disclaimer shows only while the rate error is on, so clearing the error also hides it.
     */
    override fun setRateError(showError: Boolean) {
        binding.thirdAmountInput.applyEnabledColors(showError)
        binding.disclaimer.isVisible = showError
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The currency picked from the first field's list goes to
     * showToCurrencyOptions with the cached exchangeOptions and feesInfo, either of which may
     * still be null.
     */
    private val fromCurrencyLauncher: ActivityResultLauncher<List<Currency>> = registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) { currency ->
        presenter.showToCurrencyOptions(currency, exchangeOptions, feesInfo)
    }
    /**
     * Mirror of the launcher above: a pick from the third field's list goes to
     * showFromCurrencyOptions.
     */
    private val toCurrencyLauncher: ActivityResultLauncher<List<Currency>> = registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) { currency ->
        presenter.showFromCurrencyOptions(currency, exchangeOptions, feesInfo)
    }

    override fun hideOptions() {
        binding.group.visibility = View.GONE
    }

    /**
     * Turns on the first field's dropdown; each tap sends whatever fromCurrencies holds at that
     * moment, not at the time of this call.
     */
    override fun hideError() {
        binding.firstAmountInput.setHasDropdown(true)
        binding.firstAmountInput.setDropDownClickListener { presenter.showFromCurrencies(fromCurrencies) }
    }

    /**
     * Changes only this field's filter, since each field owns its own DecimalInputFilter instance.
     */
    override fun setFromPrecision(precision: Int, hint: String) {
        binding.firstAmountInput.setHint(hint)
        fromAmountFilter.maxAfterDecimal = precision
    }

    /**
     * Cancelling a dialog that reports to this activity clears the inputs, just as its negative
     * button does in onNegativeClick.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.clearInputs()
    }

    override fun setAmount(amount: String) {
        binding.firstAmountInput.setHelperTextLeft(getString(StringIds.amountHelperText, amount))
    }

    override fun setFromAmount(amount: String) {
        binding.thirdAmountInput.setHelperTextLeft(getString(StringIds.amountHelperText, amount))
    }

    override fun showLimits(limits: String) {
        binding.thirdAmountInput.setHelperTextRight(limits)
    }

    override fun showLimitsError(limits: String) {
        binding.firstAmountInput.setHelperTextRight(limits)
    }

    override fun setFromAmountText(fromAmount: String) {
        binding.firstAmountInput.setAmount(fromAmount)
    }

    override fun setToAmount(toAmount: String) {
        binding.thirdAmountInput.setAmount(toAmount)
    }

    /**
     * The presenter is given the button's enabled state from before this call, and the button is
     * enabled only afterwards; swapping the two lines would always pass true.
     */
    override fun showFeeTotal(fee: BigDecimal, total: BigDecimal) {
        presenter.showOrderTotals(binding.button.isEnabled, fee, total)
        binding.button.setIsEnabled(true)
    }

    /**
     * Besides the ticker, icon and hint, the first field's decimal limit is reset to the
     * currency's precision.
     */
    override fun showFromCurrencyHint(fromCurrency: CurrencyWithPrecision, hint: String) {
        binding.firstAmountInput.run {
            setCurrencyText(fromCurrency.currency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(fromCurrency.currency.id))
            setHint(hint)
        }
        fromAmountFilter.maxAfterDecimal = fromCurrency.precisionOrDefault
    }

    override fun showToCurrencyHint(toCurrency: CurrencyWithPrecision, hint: String) {
        binding.thirdAmountInput.run {
            setCurrencyText(toCurrency.currency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(toCurrency.currency.id))
            setHint(hint)
        }
        toAmountFilter.maxAfterDecimal = toCurrency.precisionOrDefault
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, which is the only place
     * menuVisible is applied to the item.
     */
    override fun setTotalVisible(isVisible: Boolean) {
        menuVisible = isVisible
        invalidateOptionsMenu()
    }

    /**
     * Starts false, so the info menu item stays hidden until the presenter calls
     * setTotalVisible(true).
     */
    private var menuVisible = false

    /**
     * The rate appears both as the price field's right helper text and in the second details row,
     * and its scale becomes the price field's decimal limit.
     */
    override fun showRate(formattedRate: String, rateScale: Int, hint: String) {
        binding.secondAmountInput.setHelperTextRight(formattedRate)
        binding.secondAmountInput.setHint(hint)
        binding.secondDetailsItem.setRightLabel(formattedRate)
        rateFormatter.maxAfterDecimal = rateScale
    }

    override fun setToPrecision(precision: Int, hint: String) {
        binding.thirdAmountInput.setHint(hint)
        toAmountFilter.maxAfterDecimal = precision
    }

    override fun showSelectedInCurrency(selectedInCurrency: Currency) {
        binding.secondAmountInput.run {
            setCurrencyText(selectedInCurrency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(selectedInCurrency.id))
        }
    }

    override fun hideLimits() {
        binding.button.setIsEnabled(false)
    }

    /**
     * Resets the form: empties all three fields, hides the details group, disables the button and
     * clears both error states, which also hides the disclaimer.
     */
    override fun showSubmitting() {
        hasPendingSubmit = false
        binding.firstAmountInput.amountView.setText(null)
        binding.thirdAmountInput.amountView.setText(null)
        binding.secondAmountInput.amountView.setText(null)
        binding.group.visibility = View.GONE
        binding.button.setIsEnabled(false)
        setRateError(false)
        showAmountError(false)
    }

    /**
     * Fills the first and third details rows; the second row holds the rate set by showRate.
     */
    override fun showFeeAndTotal(@StringRes totalLabel: Int, formattedFee: String, formattedTotal: String) {
        binding.firstDetailsItem.setRightLabel(formattedFee)
        binding.thirdDetailsItem.setRightLabel(formattedTotal)
        binding.thirdDetailsItem.setLeftLabel(totalLabel)
        binding.group.visibility = View.VISIBLE
    }

    /**
     * Hides titleText, the same view that showErrorMessage makes visible.
     */
    override fun hideFeeAndTotal() {
        binding.titleText.visibility = View.GONE
    }

    /**
     * Undoes showInfoDialog: the message panel is hidden and the scroll form and button come back.
     */
    override fun showInitialState() {
        binding.message.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
    }

    /**
     * Opens crypto search in BUY mode without finishing this screen.
     */
    override fun hideLoading() {
        CryptoSearchActivity.start(this, CryptoOptionAction.BUY)
    }

    override fun showTradeSuccess() {
        finish()
    }

    /**
     * Kept only so the currency launchers can pass it back to the presenter.
     */
    override fun showExchangeOptions(exchangeOptions: List<CryptoExchangeOption>) {
        this.exchangeOptions = exchangeOptions
    }

    override fun setFeesInfo(feesInfo: String?) {
        this.feesInfo = feesInfo
    }

    override fun showFees(feesInfo: String) {
        BottomSheetLabel.newInstance(getString(StringIds.feesInfoTitle), feesInfo)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * Focuses the first amount field and puts the cursor after its current text.
     */
    override fun hideFees() {
        binding.firstAmountInput.amountView.run {
            requestFocus()
            setSelection(text.length)
        }
    }

    override fun resetForm() {
        ConfigurableDialogFragment
            .newOkDialogInstance(this, ComponentResources.string.error, StringIds.limitOrderErrorMessage)
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Enables the third field's dropdown; showError disables it again, the same pairing that
     * hideError and showFormError use for the first field.
     */
    override fun showSubmitButton() {
        binding.thirdAmountInput.run {
            setHasDropdown(true)
            setDropDownClickListener { presenter.showToCurrencies(toCurrencies) }
        }
    }

    override fun showToCurrencies(toCurrencies: List<Currency>) {
        this.toCurrencies = toCurrencies
    }

    override fun showFromCurrencies(fromCurrencies: List<Currency>) {
        this.fromCurrencies = fromCurrencies
    }

    /**
     * A new requestId is set before the success dialog is shown, so the next button tap sends a
     * different id to showTradeSession. Dialog id 101 reports its primary button and dismissal to
     * this activity.
     */
    override fun clearAmounts() {
        requestId = Date().time.toString()
        MessageDialogFragment.Builder(101)
            .withImageId(ComponentResources.drawable.ic_il_success)
            .withTitle(getString(StringIds.successDialogTitle))
            .withPrimaryButtonText(getString(StringIds.successDialogButton))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Cached for the menu item, which passes it to showMeltaRio.
     */
    override fun showBalanceInfo(meltaRioInfo: MeltaRioInfoUiModel) {
        this.meltaRioInfo = meltaRioInfo
    }

    /**
     * Opens the calculator for this pair with the BUY side, whatever orderType this screen was
     * started with.
     */
    override fun showBaseAndQuote(baseCurrencyId: String, quoteCurrencyId: String) {
        ExchangeCalculatorActivity.start(this, baseCurrencyId, quoteCurrencyId, TradeSide.BUY)
    }

    override fun showFormError() {
        binding.firstAmountInput.run {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun clearFocus() {
        currentFocus?.clearFocus()
    }

    override fun showError() {
        binding.thirdAmountInput.run {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun showErrorMessage(message: String) {
        binding.titleText.run {
            visibility = View.VISIBLE
            text = message
        }
    }

    override val presenterClass: Class<CryptoCreateLimitOrderContract> = CryptoCreateLimitOrderContract::class.java

    /**
     * The view must be inflated and set before the toolbar and listeners are bound, and all of
     * that happens before openTradeScreen. Reading orderType there runs its lazy lookup of the
     * required extra during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TradeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarLayout.toolbar.id, true)
        bindAmountInputs()
        bindPercentButtons()
        presenter.openTradeScreen(currencyId, orderType, requestId)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.clearInputs()
    }

    /**
     * Taken from the current time in milliseconds when the activity is created, and renewed after
     * each successful order. A recreated activity gets a new one.
     */
    private var requestId = Date().time.toString()
    /**
     * Read from the intent on first use; null when start was given a null id.
     */
    private val currencyId: String? by lazy {
        getOptionalStringExtra(EXTRA_CURRENCY_ID)
    }
    private val quoteCurrencyId: String? by lazy {
        getOptionalStringExtra(EXTRA_QUOTE_CURRENCY_ID)
    }
    /**
     * Resolved lazily from the Parcelable extra that start writes.
     */
    private val orderType: TradeSide by lazy {
        getRequiredParcelableExtra(EXTRA_ORDER_TYPE)
    }
    /**
     * Three separate filters share the same starting limits. The precision and rate callbacks
     * later overwrite maxAfterDecimal on each one independently.
     */
    private val fromAmountFilter = DecimalInputFilter(
        beforeDecimal = 10,
        afterDecimal = 8
    )
    private val toAmountFilter = DecimalInputFilter(
        beforeDecimal = 10,
        afterDecimal = 8
    )
    private val rateFormatter = DecimalInputFilter(
        beforeDecimal = 10,
        afterDecimal = 8
    )

    /**
     * The three fields below start null and are only set by presenter callbacks. Until those
     * callbacks run, the listeners that read them pass null.
     */
    private var feesInfo: String? = null
    private var exchangeOptions: List<CryptoExchangeOption>? = null
    private var meltaRioInfo: MeltaRioInfoUiModel? = null

    /**
     * Returning true shows the menu; whether its item is visible is decided in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(IntegerIds.limitOrderMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menuItem -> {
                // Passes meltaRioInfo even if showBalanceInfo has not yet run, so the presenter
                // may get null.
                presenter.showMeltaRio(meltaRioInfo)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Text changes in the first and third fields forward the text, with null turned into "",
     * together with whether that field has focus at that moment. Focus changes are reported
     * separately. Both fields share the transition name used as the shared-element source for the
     * currency search. The submit button sends the current requestId, and the icon sends the
     * cached feesInfo.
     */
    private fun bindAmountInputs() {
        binding.firstAmountInput.amountView.apply {
            addFilter(fromAmountFilter)
            setOnTextChangedListener { s -> presenter.onAmountFocusChanged(s ?: "", binding.firstAmountInput.amountView.hasFocus()) }
        }
        binding.thirdAmountInput.amountView.apply {
            addFilter(toAmountFilter)
            setOnTextChangedListener { s -> presenter.onPriceFocusChanged(s ?: "", binding.thirdAmountInput.amountView.hasFocus()) }
        }
        // setOnFocusChangeListener keeps only one listener per view, so setting another one later
        // would stop these presenter calls.
        binding.firstAmountInput.amountView.setOnFocusChangeListener { _, hasFocus ->
            presenter.onFeeFocusChanged(hasFocus)
        }
        binding.thirdAmountInput.amountView.setOnFocusChangeListener { _, hasFocus ->
            presenter.onRateFocusChanged(hasFocus)
        }
        binding.secondAmountInput.amountView.apply {
            addFilter(rateFormatter)
            setOnTextChangedListener { s ->
                presenter.showPrice(s ?: "")
            }
        }
        ViewCompat.setTransitionName(binding.firstAmountInput, "ANIMATION_SEARCH")
        ViewCompat.setTransitionName(binding.thirdAmountInput, "ANIMATION_SEARCH")
        binding.button.setOnClickListener {
            presenter.showTradeSession(requestId)
        }
        binding.icon.setOnClickListener {
            presenter.showFeesInfo(feesInfo)
        }
        binding.message.imageWithDescriptionView.setImage(ComponentResources.drawable.ic_il_crypto_empty)
    }

    /**
     * The chips do not follow their order: the second, third and fourth chips send 25, 50 and 75
     * percent, and the first chip sends 100.
     */
    private fun bindPercentButtons() {
        binding.includedSection.apply {
            secondChip.setOnClickListener {
                presenter.showPercentSelection(PercentThreshold.PERCENT_25)
            }
            thirdChip.setOnClickListener {
                presenter.showPercentSelection(PercentThreshold.PERCENT_50)
            }
            fourthChip.setOnClickListener {
                presenter.showPercentSelection(PercentThreshold.PERCENT_75)
            }
            firstChip.setOnClickListener {
                presenter.showPercentSelection(PercentThreshold.PERCENT_100)
            }
        }
    }

    /**
     * The safe calls leave the menu as it is when it or the item is missing.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(ViewIds.menuItem)?.isVisible = menuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * boldParts is spread into the vararg of format, so each string is passed as its own argument.
     */
    override fun showFormattedMessage(message: String, boldParts: List<String>) {
        BottomSheetLabel.newInstance(getString(StringIds.meltaRioTitle), format(this, message, *boldParts.toTypedArray()))
            .show(supportFragmentManager, "MeltaRioBottomSheet")
    }

    /**
     * Swaps the whole form for the message panel. Its single button asks the presenter for the
     * pair built from the two intent ids, which may be null. showInitialState reverses the swap.
     */
    override fun showInfoDialog(title: String, description: String, buttonText: String) {
        binding.scrollView.visibility = View.GONE
        binding.button.visibility = View.GONE
        binding.message.run {
            visibility = View.VISIBLE
            with(imageWithDescriptionView) {
                setTitle(title)
                setDescription(description)
            }
            buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    buttonText
                ) {
                    presenter.showCurrencyPair(currencyId, quoteCurrencyId)
                }
            )
        }
    }

    companion object {
        private const val EXTRA_CURRENCY_ID = "EXTRA_CURRENCY_ID"
        private const val EXTRA_QUOTE_CURRENCY_ID = "EXTRA_QUOTE_CURRENCY_ID"
        private const val EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE"
        /**
         * The cast picks the Parcelable overload of putExtra, which matches the Parcelable read in
         * orderType. Null currency ids are stored as null and read back as null.
         */
        fun start(context: Context, exchangeType: TradeSide, selectedCurrencyId: String?, quoteCurrencyId: String?) {
            context.startActivity(
                Intent(context, CryptoCreateLimitOrderActivity::class.java)
                    .putExtra(EXTRA_ORDER_TYPE, exchangeType as Parcelable)
                    .putExtra(EXTRA_CURRENCY_ID, selectedCurrencyId)
                    .putExtra(EXTRA_QUOTE_CURRENCY_ID, quoteCurrencyId)
            )
        }
    }
}
