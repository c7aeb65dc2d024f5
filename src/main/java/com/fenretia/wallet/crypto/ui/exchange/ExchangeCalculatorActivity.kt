/*
 * Runs the crypto exchange form: send and receive amount inputs, currency pickers, percent
 * shortcut buttons, a live rate, fee and balance details, and one toolbar menu item. User input
 * goes to the presenter, and the presenter drives the screen back through the ExchangeFormView
 * methods. Each of those methods updates views, opens another screen or dialog, or stores a value
 * in a field. The stored fields feed the currency dropdowns and the menu action, and they make up
 * the state that onSaveInstanceState writes and onCreate hands to setupExchange after recreation.
 */
package com.fenretia.wallet.crypto.ui.exchange

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.getRequiredParcelableExtra
import activityresult.getOptionalStringExtra
import activityresult.getRequiredStringExtra as requireStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.auth3.NextStep
import app.binding2.FormLayoutBinding
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.exchange.BalancesUiModel
import app.crypto.exchange.CryptoExchangeState
import app.crypto2.FeesUiModel
import app.crypto2.PercentThreshold
import app.crypto.model.TradeSide
import app.image.format
import app.image.setOnTextChangedListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import app.deposit3.DepositInput
import app.deposit3.DepositLauncher
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import dialog.listener.DialogCancelListener
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import resources.MenuIds
import app.fxrate.StringIds
import resources.ViewIds

/**
 * The generic arguments tie this activity to the ExchangeCalculatorContract presenter, and the
 * class also receives dialog cancellations through DialogCancelListener.
 */
class ExchangeCalculatorActivity :
    InjectedExchangeCalculatorActivity<ExchangeFormView, ExchangeCalculatorContract>(),
    ExchangeFormView, DialogCancelListener {

    companion object {
        /**
         * quoteCurrencyId may be null, which is why it is read back with getOptionalStringExtra.
         * exchangeType is cast to Parcelable so the Parcelable overload of putExtra is used. That
         * cast throws ClassCastException at runtime if TradeSide does not implement Parcelable.
         */
        fun start(
            context: Context,
            baseCurrencyId: String,
            quoteCurrencyId: String?,
            exchangeType: TradeSide
        ) = context.startActivity(
            Intent(context, ExchangeCalculatorActivity::class.java)
                .putExtra("EXTRA_BASE_CURRENCY_ID", baseCurrencyId)
                .putExtra("EXTRA_QUOTE_CURRENCY_ID", quoteCurrencyId)
                .putExtra("EXTRA_EXCHANGE_TYPE", exchangeType as Parcelable)
        )
    }

    /**
     * Assigned in onCreate before any listener is bound or the presenter is set up. Every view
     * method reads it, so none of them may run earlier.
     */
    private lateinit var binding: FormLayoutBinding

    /**
     * These fields are written only by presenter callbacks. onSaveInstanceState persists all of
     * them except meltaRioInfo, and each stays null until its callback has run.
     */
    private var fromCurrency: Currency? = null
    private var toCurrency: Currency? = null
    private var fees: FeesUiModel? = null
    private var balances: BalancesUiModel? = null
    private var meltaRioInfo: MeltaRioInfoUiModel? = null
    /**
     * fromCurrencies backs the send-field dropdown installed by showNoConnection, and toCurrencies
     * backs the receive-field dropdown installed by showFeesLoading.
     */
    private var fromCurrencies: List<Currency>? = null
    private var toCurrencies: List<Currency>? = null

    /**
     * Set by showFeeInfo. It is passed to the presenter when a currency is picked and when the
     * info icon is tapped, so it can still be null at those points.
     */
    private var feesInfo: String? = null
    /**
     * Applied to the menu item in onPrepareOptionsMenu. setPreviewVisible changes it and then
     * invalidates the menu.
     */
    private var menuVisible = false
    /**
     * Millisecond timestamp taken when the instance is created. A recreated activity gets a new
     * value, which is then passed to setupExchange and to the preview screen.
     */
    private val requestId: String = Date().time.toString()

    /**
     * The lazy delegates read the intent extras on first access, which happens inside onCreate.
     */
    private val baseCurrencyId by lazy { requireStringExtra("EXTRA_BASE_CURRENCY_ID") }
    private val quoteCurrencyId by lazy { getOptionalStringExtra("EXTRA_QUOTE_CURRENCY_ID") }
    private val exchangeType by lazy { getRequiredParcelableExtra<TradeSide>("EXTRA_EXCHANGE_TYPE") }

    /**
     * Both filters are attached to the amount fields in bindAmountInputs. showFromCurrencyHint and
     * showToCurrencyHint then replace maxAfterDecimal with the chosen currency's decimalPlaces.
     */
    private val fromAmountFilter = DecimalInputFilter(10, 8)
    private val toAmountFilter = DecimalInputFilter(10, 8)

    /**
     * Must be injected before onCreate registers depositLauncher. Otherwise the lateinit access
     * throws.
     */
    @Inject
    lateinit var depositFlow: DepositLauncher
    private lateinit var depositLauncher: ActivityResultLauncher<DepositInput>

    /**
     * Registered during construction because AndroidX allows activity-result registration only
     * before the activity is started. The picked result goes to updateFeeCurrency together with
     * the current feesInfo.
     */
    private val fromCurrencyPicker =
        registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) {
            presenter.updateFeeCurrency(it, feesInfo)
        }

    /**
     * Same registration rule as the send picker. The picked result goes to showCurrencyFees.
     */
    private val toCurrencyPicker =
        registerForActivityResult(CryptoCurrencySearchActivity.CurrencySearchContract()) {
            presenter.showCurrencyFees(it, feesInfo)
        }

    override fun setToAmount(toAmount: String) {
        binding.receiveAmountInput.setAmount(toAmount)
    }

    /**
     * Makes acknowledgeButton visible and removes actionButton from the layout. showSubmitButton
     * does the reverse.
     */
    override fun hideSubmitButton() {
        binding.acknowledgeButton.visibility = View.VISIBLE
        binding.actionButton.visibility = View.GONE
    }

    /**
     * The field takes focus first. The cursor is then placed after the new text, so for "0.5" the
     * selection lands at index 3.
     */
    override fun setAvailableBalance(value: String) {
        binding.sendAmountInput.apply {
            amountView.requestFocus()
            setAmount(value)
            amountView.setSelection(amountView.text.length)
        }
    }

    /**
     * Turns on the send field's dropdown, which opens the fromCurrencies list cached by
     * setFromCurrencyList. That list may still be null.
     */
    override fun showNoConnection() {
        binding.sendAmountInput.apply {
            setHasDropdown(true)
            setDropDownClickListener { presenter.showFromCurrencies(fromCurrencies) }
        }
    }

    /**
     * Starts the deposit flow with a default DepositInput. Its result reaches
     * presenter.showExchangeResult through the launcher built in onCreate.
     */
    override fun showEmptyBalances() = depositLauncher.launch(DepositInput())
    override fun showBalance(balance: String) {
        binding.sendAmountInput.setHelperTextLeft(getString(StringIds.crypto_exchange_available_balance, balance))
    }

    override fun showBalances(balances: BalancesUiModel) {
        this.balances = balances
    }

    /**
     * Removes the receive field's dropdown and its click handler.
     */
    override fun showLoadingBalances() {
        binding.receiveAmountInput.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun showFees(fees: FeesUiModel) {
        this.fees = fees
    }

    /**
     * Opens the chart screen directly with the given currencies, price and buy flag.
     */
    override fun showExchangeRate(
        baseCurrency: Currency,
        quoteCurrency: Currency,
        currentPrice: BigDecimal,
        isCryptoBuy: Boolean
    ) =
        ExchangeChartActivity.start(this, baseCurrency, quoteCurrency, currentPrice, isCryptoBuy)

    override fun showSegregation(meltaRioInfo: MeltaRioInfoUiModel) {
        this.meltaRioInfo = meltaRioInfo
    }

    override val presenterClass: Class<ExchangeCalculatorContract>
        get() = ExchangeCalculatorContract::class.java
    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * Runs after every invalidateOptionsMenu. It hides or shows the item according to menuVisible.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(ViewIds.menuItem)?.isVisible = menuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here rather than at construction because it needs the injected depositFlow.
        // That still happens before the activity is started.
        depositLauncher = depositFlow.registerDepositResultLauncher(this, presenter::showExchangeResult)
        binding = FormLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(ComponentResources.id.toolbar, true)
        // Clears the toolbar title. setTitleRes can set it later.
        title = null

        bindPercentButtons()
        bindAmountInputs()

        // Called only after the listeners are bound. On recreation it receives the
        // CryptoExchangeState saved under "KEY_STATE"; on first launch it receives null.
        presenter.setupExchange(
            baseCurrencyId,
            quoteCurrencyId,
            exchangeType,
            requestId,
            savedInstanceState?.let {
                BundleCompat.getParcelable(it, "KEY_STATE", CryptoExchangeState::class.java)
            }
        )

        // Each button and label forwards its click to the presenter, and the presenter decides
        // what the screen does next.
        binding.actionButton.setOnClickListener { presenter.showLoading() }
        binding.liveRate.setOnClickListener { presenter.resetForm() }
        binding.icon.setOnClickListener { presenter.showFeesText(feesInfo) }
        binding.acknowledgeButton.setOnButtonClickListener { presenter.hideLoading() }
    }

    /**
     * Each button sends its own PercentThreshold constant, from 25 to 100, to the presenter.
     */
    private fun bindPercentButtons() {
        binding.infoRow.percent25Button.setOnClickListener {
            presenter.setPercentButtonType(PercentThreshold.PERCENT_25)
        }
        binding.infoRow.percent50Button.setOnClickListener {
            presenter.setPercentButtonType(PercentThreshold.PERCENT_50)
        }
        binding.infoRow.percent75Button.setOnClickListener {
            presenter.setPercentButtonType(PercentThreshold.PERCENT_75)
        }
        binding.infoRow.percent100Button.setOnClickListener {
            presenter.setPercentButtonType(PercentThreshold.PERCENT_100)
        }
    }

    /**
     * Both inputs share the "ANIMATION_SEARCH" transition name, which pairs with the activity
     * options passed when a picker is launched from that input.
     */
    private fun bindAmountInputs() {
        ViewCompat.setTransitionName(binding.sendAmountInput, "ANIMATION_SEARCH")
        binding.sendAmountInput.amountView.apply {
            addFilter(fromAmountFilter)
            // Text typed in the send field goes to setQuoteAmount, and a null text becomes an
            // empty string.
            setOnTextChangedListener { presenter.setQuoteAmount(it.orEmpty()) }
            setOnFocusChangeListener { _, hasFocus -> presenter.setAmountFocus(hasFocus) }
        }

        ViewCompat.setTransitionName(binding.receiveAmountInput, "ANIMATION_SEARCH")
        binding.receiveAmountInput.amountView.apply {
            addFilter(toAmountFilter)
            // Text typed in the receive field goes to setBaseAmount, and a null text becomes an
            // empty string.
            setOnTextChangedListener { presenter.setBaseAmount(it.orEmpty()) }
            setOnFocusChangeListener { _, hasFocus -> presenter.setQuoteFocus(hasFocus) }
        }
    }

    /**
     * Returning true makes the menu shown. Its item's visibility is set separately in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.crypto_toolbar_menu, menu)
        return true
    }

    /**
     * The menu item passes the cached meltaRioInfo to the presenter, which is null until
     * showSegregation has run. Any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        ViewIds.menuItem -> {
            presenter.showMeltaRio(meltaRioInfo)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Only stores the list. setFromCurrencies is the method that opens the picker.
     */
    override fun setFromCurrencyList(fromCurrencies: List<Currency>) {
        this.fromCurrencies = fromCurrencies
    }

    /**
     * Besides updating the label, icon and hint, it limits the send field's digits after the
     * decimal point to the currency's decimalPlaces.
     */
    override fun showFromCurrencyHint(fromCurrency: Currency, hint: String) {
        binding.sendAmountInput.apply {
            setCurrencyText(fromCurrency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(fromCurrency.id))
            setHint(hint)
        }
        fromAmountFilter.maxAfterDecimal = fromCurrency.decimalPlaces
        this.fromCurrency = fromCurrency
    }

    override fun setFromAmount(value: String) {
        binding.sendAmountInput.setAmount(value)
    }

    /**
     * Opens the receive-currency picker immediately, animating from the receive input.
     * setToCurrencyOptions only stores a list.
     */
    override fun setToCurrencyList(toCurrencies: List<Currency>) =
        toCurrencyPicker.launch(
            toCurrencies,
            SearchActivity.getActivityOptions(this, binding.receiveAmountInput)
        )

    override fun showSubmitButton() {
        binding.acknowledgeButton.visibility = View.GONE
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * Turns on the receive field's dropdown, which opens the cached toCurrencies list.
     */
    override fun showFeesLoading() {
        binding.receiveAmountInput.apply {
            setHasDropdown(true)
            setDropDownClickListener {
                presenter.showToCurrencies(toCurrencies)
            }
        }
    }

    override fun showToCurrencyHint(toCurrency: Currency, hint: String) {
        binding.receiveAmountInput.apply {
            setCurrencyText(toCurrency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(toCurrency.id))
            setHint(hint)
        }
        toAmountFilter.maxAfterDecimal = toCurrency.decimalPlaces
        this.toCurrency = toCurrency
    }

    /**
     * Shows a bottom sheet with the fees title and the given text.
     */
    override fun showFeesDescription(feesInfo: String) =
        BottomSheetLabel.newInstance(getString(StringIds.crypto_exchange_fees_title), feesInfo)
            .show(supportFragmentManager, "BottomSheetLabel")

    override fun showLimits(limitsText: String) =
        binding.sendAmountInput.setHelperTextRight(limitsText)

    override fun setToCurrencyOptions(toCurrencies: List<Currency>) {
        this.toCurrencies = toCurrencies
    }

    /**
     * Passes boldParts to format as varargs and shows the result under the segregation title.
     */
    override fun showBoldMessage(message: String, boldParts: List<String>) =
        BottomSheetLabel.newInstance(
            getString(StringIds.crypto_exchange_balance_segregation_title),
            format(this, message, *boldParts.toTypedArray())
        ).show(supportFragmentManager, "MeltaRioBottomSheet")

    /**
     * Forwards the flag to applyEnabledColors on the send input.
     */
    override fun setSubmitEnabled(enabled: Boolean) = binding.sendAmountInput.applyEnabledColors(enabled)

    override fun setFromCurrencies(fromCurrencies: List<Currency>) {
        fromCurrencyPicker.launch(
            fromCurrencies,
            SearchActivity.getActivityOptions(this, binding.sendAmountInput)
        )
    }

    /**
     * Passes null to setAmount on both fields.
     */
    override fun hideKeyboard() {
        binding.sendAmountInput.setAmount(null)
        binding.receiveAmountInput.setAmount(null)
    }

    /**
     * Forwards the stored exchangeType and this instance's requestId together with the preview
     * response.
     */
    override fun showPreview(exchangePreview: ExchangePreviewResponse) =
        ExchangePreviewActivity.start(this, exchangePreview, exchangeType, requestId)

    /**
     * Removes the send field's dropdown and its click handler.
     */
    override fun hideLimits() {
        binding.sendAmountInput.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    /**
     * Shows a success dialog with id 1001 that includes the given amount. Its primary button only
     * dismisses the dialog.
     */
    override fun setAmountText(amount: String) = MessageDialogFragment.Builder(1001)
        .withImageId(ComponentResources.drawable.ic_il_success)
        .withTitle(getString(StringIds.crypto_exchange_success_title))
        .withDescription(getString(StringIds.crypto_exchange_success_description, amount))
        .withPrimaryButtonText(getString(StringIds.crypto_exchange_close))
        .withPrimaryButtonDismissal(true)
        .build()
        .show(supportFragmentManager, "MessageDialogFragment")

    override fun showFormattedRate(formattedExchangeRate: String) {
        binding.liveRate.setText(formattedExchangeRate)
    }

    /**
     * The flag must be set before invalidateOptionsMenu, because the resulting
     * onPrepareOptionsMenu call reads it.
     */
    override fun setPreviewVisible(isVisible: Boolean) {
        menuVisible = isVisible
        invalidateOptionsMenu()
    }

    /**
     * The old state is read before the change, so the presenter gets both values. For example, a
     * button going from disabled to enabled reports (false, true).
     */
    override fun setProgressEnabled(isEnabled: Boolean) {
        val wasEnabled = binding.actionButton.isEnabled
        binding.actionButton.setIsEnabled(isEnabled)
        presenter.setCurrencyEnabled(wasEnabled, isEnabled)
    }

    override fun showFeeInfo(feesInfo: String) {
        this.feesInfo = feesInfo
    }

    /**
     * Makes the disclaimer visible and sets its text. hideFeeFields hides it again.
     */
    override fun showFeeText(text: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.setText(text)
    }

    override fun hideFeeFields() {
        binding.disclaimer.visibility = View.GONE
    }

    /**
     * Shows a failure dialog with id 1002. Its primary button reports to this activity, and both
     * buttons dismiss it.
     */
    override fun showFeeFields() {
        MessageDialogFragment.Builder(1002)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_trn_failure)
            .withTitle(getString(StringIds.crypto_exchange_failure_title))
            .withDescription(getString(StringIds.crypto_exchange_failure_description))
            .withPrimaryButtonText(getString(StringIds.crypto_exchange_failure_action))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(StringIds.crypto_exchange_close))
            .withSecondaryButtonDismissal(true)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Shows an OK dialog with the generic error title and the exchange error message.
     */
    override fun hidePreview() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            StringIds.crypto_exchange_error_message
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun setTitleRes(@StringRes titleResId: Int) {
        setTitle(titleResId)
    }

    /**
     * Ignores dialogId, so a cancel from any dialog routed here clears the fees in the presenter.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.clearFees()
    }

    /**
     * Shows or hides the info icon that opens the fees text.
     */
    override fun setBalancesVisible(isVisible: Boolean) {
        binding.icon.isVisible = isVisible
    }

    /**
     * Written under the same "KEY_STATE" key that onCreate reads back. The typed text of both
     * amount fields is kept as well, so a restored form shows what the user entered. requestId and
     * meltaRioInfo are not part of this state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A field with no Editable stores null for its amount.
        outState.putParcelable(
            "KEY_STATE",
            CryptoExchangeState(
                fromCurrency = fromCurrency,
                fromCurrencies = fromCurrencies,
                toCurrency = toCurrency,
                toCurrencies = toCurrencies,
                fees = fees,
                balances = balances,
                fromAmount = binding.sendAmountInput.amountView.text?.toString(),
                toAmount = binding.receiveAmountInput.amountView.text?.toString(),
                feesInfo = feesInfo
            )
        )
    }
}
