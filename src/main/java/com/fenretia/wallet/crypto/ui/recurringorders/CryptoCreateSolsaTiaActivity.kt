/*
 * Runs the screen that collects a currency, an amount, a period type and a day for an order, then
 * passes them on. The activity acts as a passive view. User input goes to the presenter, and the
 * presenter calls the show* methods back, which either update widgets or store values in fields.
 * The button click then hands those stored fields to presenter.showOrderDetails. Part of that
 * state is bundled as CryptoSolsaTiaState in onSaveInstanceState and given back to the presenter
 * through showSavedState in onCreate. Back press, dialog cancel and negative click all route to
 * the presenter with startedFrom instead of finishing directly.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import activityresult.DecimalInputFilter
import activityresult.addFilter
import extensions.formatDecimal
import activityresult.getRequiredParcelableExtra
import activityresult.getOptionalStringExtra
import app.auth3.NextStep
import app.binding2.AmountEntryFormBinding
import app.crypto2.FeesUiModel
import res.Ids
import res.Menus
import res.Strings
import app.image.setOnTextChangedListener
import app.listadapters.CurrencySpinnerAdapter
import app.navigation.Navigator
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.legacycomponents.spinner.StringAdapter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import solsatia.CryptoSolsaTiaPeriodTypeUiModel as PeriodTypeUiModel
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import java.math.BigDecimal
import java.util.Date

class CryptoCreateSolsaTiaActivity :
    HiltBaseCreateSolsaTiaActivity<SolsaTiaFormView, CryptoCreateSolsaTiaContract>(),
    SolsaTiaFormView,
    DialogCancelListener,
    NegativeButtonListener {
    companion object {

        /**
         * Both extras are read back by this activity. currencyId may be null and is read as
         * optional, while startedFrom is read as required by the lazy property below.
         */
        @JvmStatic
        fun start(context: Context, selectedCurrencyId: String?, startedFrom: StartedFrom) {
            context.startActivity(
                Intent(context, CryptoCreateSolsaTiaActivity::class.java)
                    .putExtra("currencyId", selectedCurrencyId)
                    .putExtra("startedFrom", startedFrom as Parcelable)
            )
        }
    }

    /**
     * Parcels by constant name only: writeToParcel writes name and the creator reads it back with
     * valueOf. Both sides must stay in step, and renaming a constant changes which strings valueOf
     * accepts.
     */
    enum class StartedFrom : Parcelable {

        RESERVES,
        EXCHANGE;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class StartedFromCreator : Parcelable.Creator<StartedFrom> {
            override fun createFromParcel(parcel: Parcel): StartedFrom {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StartedFrom?> {
                return arrayOfNulls(size)
            }

        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<StartedFrom> = StartedFromCreator()

        }
    }

    private lateinit var binding: AmountEntryFormBinding

    /**
     * Set by showQuoteCurrency. Its id is sent as cryptoCurrency on submit and is also saved in
     * the state bundle.
     */
    private var selectedCurrency: Currency? = null

    /**
     * Filled only by showFee and read by showCurrencyPicker, so the presenter has to call showFee
     * first.
     */
    private lateinit var feeAmount: BigDecimal

    private var minAmount: BigDecimal? = null

    private var selectedQuoteCurrency: Currency? = null

    private var baseCurrencies: List<Currency>? = null

    /**
     * Set by showBaseCurrencySelection and passed to every amount preview. It stays null until the
     * presenter picks a currency.
     */
    private var baseCurrency: Currency? = null

    private lateinit var amount: BigDecimal

    private lateinit var selectedPeriodType: String

    /**
     * Kept 1-based. setDays and DaySelectedListener both add 1 to the spinner position, so
     * position 0 gives day 1, matching this default.
     */
    private var selectedDay: Int = 1

    /**
     * Milliseconds since the epoch at construction. It is not saved in the bundle, so a recreated
     * activity sends a new value as both the showSavedState request id and the tradeSessionId.
     */
    private val requestId: String = Date().time.toString()

    private var fees: FeesUiModel? = null

    private var feeFactor: BigDecimal? = null

    /**
     * Its maxAfterDecimal is overwritten with the base currency's decimal places whenever
     * showBaseCurrencySelection runs.
     */
    private val amountLimiter = DecimalInputFilter(10, 2)

    private val dayAdapter = StringAdapter()

    private val periodTypeAdapter = CurrencySpinnerAdapter()

    lateinit var dashboardFlow: Navigator

    /**
     * Lazy so the intent is read only after the activity is attached. start() always puts the
     * extra.
     */
    private val startedFrom by lazy {
        getRequiredParcelableExtra<StartedFrom>("startedFrom")
    }

    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered before the activity is started. The picked currency goes straight to the
     * presenter.
     */
    private val currencyLauncher = registerForActivityResult(
        CryptoCurrencySearchActivity.CurrencySearchContract()
    ) { currency ->
        presenter.showBaseCurrency(currency)
    }

    // Exposes the presenter to the day selection listener.
    internal fun presenterOf(): CryptoCreateSolsaTiaContract = presenter

    /**
     * The order matters. The binding must exist before setupViews, and showSavedState runs last so
     * that presenter callbacks find the views wired. savedState is null on a first launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AmountEntryFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(ComponentResources.id.toolbar, true)
        setupViews()

        // Replaces the default back behaviour: the activity does not finish itself, and the
        // presenter decides where to go based on startedFrom.
        onBackPressedDispatcher.addCallback(this) {
            presenter.showStartedFrom(startedFrom)
        }

        presenter.showSavedState(
            selectedCurrencyId = getOptionalStringExtra("currencyId"),
            requestId,
            savedState = savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    "KEY_STATE",
                    CryptoSolsaTiaState::class.java
                )
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(Menus.solsaTiaMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == Ids.menuAction) {
            presenter.hideProgress()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupViews() {
        binding.amountInput.amountView.addFilter(amountLimiter)

        // Sends the raw text on every change, together with whatever baseCurrency, fees and
        // feeFactor hold at that moment; any of these may still be null.
        binding.amountInput.amountView.setOnTextChangedListener { value ->
            presenter.showAmountPreview(value.toString(), baseCurrency, fees, feeFactor)
        }

        // binding.input is the same view passed to SearchActivity.getActivityOptions in
        // showCurrencies.
        ViewCompat.setTransitionName(binding.input, "ANIMATION_SEARCH")

        // With no key listener the field cannot be typed into; it only displays the chosen
        // currency.
        binding.input.etInputText.keyListener = null

        binding.selectFirst.adapter = dayAdapter

        binding.selectFirst.onItemSelectedListener = DaySelectedListener(binding, this)

        binding.selectSecond.adapter = periodTypeAdapter

        // The generic T is erased, so the item is cast to PeriodTypeUiModel before its periodType
        // is forwarded.
        binding.selectSecond.onItemSelectedListener = object : SelectView.OnItemSelectedListener<PeriodTypeUiModel> {
            override fun <T> onItemSelected(item: T) {
                presenter.showPeriodType(periodType = (item as PeriodTypeUiModel).periodType)
            }
        }

        // amount and selectedPeriodType are lateinit and are read here. showEnteredAmount and
        // showPeriodTypes must have run before the user taps.
        binding.button.setOnClickListener {
            presenter.showOrderDetails(
                cryptoCurrency = selectedCurrency?.id,
                enteredAmount = amount,
                periodType = selectedPeriodType,
                periodDay = selectedDay,
                tradeSessionId = requestId,
                startedFrom = startedFrom
            )
        }
    }

    /**
     * Example: a currency with 8 decimal places limits input to 8 digits after the point and shows
     * zero formatted to 8 places as the hint.
     */
    override fun showBaseCurrencySelection(currency: Currency) {
        baseCurrency = currency
        amountLimiter.maxAfterDecimal = currency.decimalPlaces
        binding.amountInput.apply {
            setCurrencyText(currency.tickerOrCurrencyId)
            setCurrencyImageResource(CurrencyMapper.getIconResIdForCurrency(currency.id))
            setHint(BigDecimal.ZERO.formatDecimal(currency.decimalPlaces))
        }
    }

    override fun showQuoteCurrency(currency: Currency) {
        with(binding.input) {
            setText(currency.tickerOrCurrencyId)
            setImageStart(CurrencyMapper.getIconResIdForCurrency(currency.id))
        }
        selectedCurrency = currency
    }

    override fun showMinimumAmount(minAmount: String) {
        binding.amountInput.setHelperTextRight(minAmount)
    }

    override fun showTotalAmount(totalAmount: String) {
        binding.itemSecond.setRightLabel(totalAmount)
    }

    /**
     * Only stores the values and redraws nothing. All four are kept so they can later be passed to
     * the presenter or written to the saved state.
     */
    override fun showLimits(
        minAmount: BigDecimal,
        selectedQuoteCurrency: Currency,
        baseCurrencies: List<Currency>,
        feeFactor: BigDecimal
    ) {
        this.minAmount = minAmount
        this.selectedQuoteCurrency = selectedQuoteCurrency
        this.baseCurrencies = baseCurrencies
        this.feeFactor = feeFactor
    }

    override fun showFee(feeAmount: String, feeAmountValue: BigDecimal) {
        binding.itemFirst.setRightLabel(feeAmount)
        this.feeAmount = feeAmountValue
    }

    override fun showFeeFactor(feeFactor: BigDecimal) {
        this.feeFactor = feeFactor
    }

    override fun showFees(fees: FeesUiModel) {
        this.fees = fees
    }

    override fun showCurrencyOptions(baseCurrencies: List<Currency>) {
        this@CryptoCreateSolsaTiaActivity.baseCurrencies = baseCurrencies
    }

    override fun showCurrencies(currencies: List<Currency>) {
        currencyLauncher.launch(currencies, SearchActivity.getActivityOptions(this, binding.input))
    }

    /**
     * Defaults the selection to the first item, so the list must not be empty.
     */
    override fun showPeriodTypes(periodTypes: List<PeriodTypeUiModel>) {
        periodTypeAdapter.setData(periodTypes)
        selectedPeriodType = periodTypeAdapter.getItem(0).periodType
    }

    override fun showPeriodTypeSelection(periodType: String) {
        selectedPeriodType = periodType
    }

    override fun showDays(days: List<String>) {
        setDays(days)
    }

    override fun showDay(day: Int) {
        this.selectedDay = day
    }

    override fun showMinimumError() {
        CryptoRecurringOrdersInfoActivity.start(this)
    }

    /**
     * Turns the read-only currency field into a dropdown-style control whose tap asks the
     * presenter for the stored baseCurrencies. showNextStep removes the icon and the click again.
     */
    override fun showAmountError() {
        with(binding.input) {
            setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            setImageEnd(ComponentResources.drawable.ic_ui_arrow_down_indicative)
            etInputText.setOnClickListener { presenter.showBaseCurrencies(baseCurrencies) }
        }
    }

    /**
     * Captures the button's enabled state before forcing it on, so the presenter learns whether it
     * changed. showDaySelection reverses both view changes.
     */
    override fun showCurrencyPicker() {
        val wasEnabled = binding.button.isEnabled
        binding.apply {
            button.isEnabled = true
            group.visibility = View.VISIBLE
        }
        presenter.showSummary(
            isOldStateEnabled = wasEnabled,
            baseCurrency = selectedCurrency?.id,
            quoteCurrency = baseCurrency?.id,
            amount = amount,
            feeAmount = feeAmount,
            frequency = selectedPeriodType
        )
    }

    override fun showDaySelection() {
        binding.apply {
            button.isEnabled = false
            group.visibility = View.GONE
        }
    }

    override fun showError(showError: Boolean) {
        binding.amountInput.applyEnabledColors(showError)
    }

    /**
     * Uses the same tag as clearErrors; only the message differs.
     */
    override fun showReview() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            Strings.reviewErrorMessage
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun clearErrors() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ComponentResources.string.error,
            Strings.orderErrorMessage
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showSubmitEnabled() {
        finish()
    }

    override val presenterClass: Class<CryptoCreateSolsaTiaContract> get() {
        return CryptoCreateSolsaTiaContract::class.java
    }

    override val nextStep: NextStep get() {
        return NextStep.PIN
    }

    /**
     * If the spinner reports no selected position, selectedDay keeps its previous value.
     */
    private fun setDays(days: List<String>) {
        dayAdapter.setData(days)
        binding.selectFirst.selectedItemPosition?.let { selectedDay = it + 1 }
    }

    override fun showEnteredAmount(enteredAmount: BigDecimal) {
        amount = enteredAmount
    }

    /**
     * Saves only these six fields. amount, selectedPeriodType, selectedDay and baseCurrency are
     * not in the bundle, so the presenter must supply them again after restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "KEY_STATE",
            CryptoSolsaTiaState(
                minAmount,
                baseCurrencies,
                selectedCurrency,
                selectedQuoteCurrency,
                feeFactor,
                fees
            )
        )
    }

    override fun showNextStep() {
        with(binding.input) {
            setEndIconMode(TextInputLayout.END_ICON_NONE)
            etInputText.setOnClickListener(null)
        }
    }

    override fun hideLoading() {
        dashboardFlow.openSupportTab(this)
    }

    /**
     * Shows the success dialog with id 101 and registers this activity as its listener.
     * onCancelled and onNegativeClick below both send the user back through showSourceScreen.
     */
    override fun showButtonText(@StringRes buttonText: Int) {

        MessageDialogFragment
            .Builder(101)
            .withImageId(ComponentResources.drawable.ic_il_success)
            .withTitle(getString(Strings.orderCreatedTitle))
            .withPrimaryButtonText(getString(buttonText))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")


    }

    /**
     * The dialog id is ignored, so any dialog cancelled with this activity as listener leads back
     * to the source screen.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.showSourceScreen(startedFrom)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.showSourceScreen(startedFrom)
    }
}
