/*
 * Runs the screen where the user enters a crypto order: a from amount, a to amount and a price,
 * with currency pickers, percentage shortcuts and a continue button. Every edit, tap or selection
 * goes to the presenter with a snapshot of all three input texts. The presenter answers through
 * the View2 setters, which fill the fields, cache values and show summaries and limit messages.
 * onCreate wires the adapters, inputs and buttons before calling presenter.onViewCreated, but the
 * currency selectors are wired only once setFiatWalletData delivers the fiat currency and flat
 * fees that their listeners pass on. Several lateinit fields are filled only by presenter
 * callbacks, and the listeners that read them assume those callbacks came first.
 */
package com.fenretia.wallet.crypto.ui.triggers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.bottomsheet.LabelBottomSheet
import com.fenretia.wallet.components.util.getColorCompat
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.crypto.databinding.ActivityCreateCryptoOrderBinding
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.AmountPercentage.PERCENT_100
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.AmountPercentage.PERCENT_25
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.AmountPercentage.PERCENT_50
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.AmountPercentage.PERCENT_75
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.InputSource
import com.fenretia.wallet.crypto.ui.triggers.CryptoOrderContract.OrderType
import com.fenretia.wallet.crypto.ui.triggers.adapter.CurrencySpinnerAdapter
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.shared.currency.repository.model.Currency
import activityresult.DecimalInputFilter
import com.fenretia.wallet.utils.getStringExtraOrNull
import com.fenretia.wallet.utils.requireParcelableExtra
import app.crypto.model.CryptoExchangeRate
import cryptodomain.FlatFeesData
import cryptoorder.CryptoOrderInputs
import java.math.BigDecimal
import java.util.Date

class CreateCryptoOrderActivity :
    BaseMvpActivity<CryptoOrderContract.View2, CryptoOrderContract.Presenter>(),
    CryptoOrderContract.View2, InfoDialogListener.PrimaryButtonClicked, InfoDialogListener.DismissListener {

    /**
     * Epoch milliseconds at construction, as a string, fixed for the life of this activity
     * instance, so onViewCreated and onCreateOrderClicked receive the same id. A new instance gets
     * a new value.
     */
    private val requestId = Date().time.toString()

    override val presenterClass: Class<CryptoOrderContract.Presenter> =
        CryptoOrderContract.Presenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    /**
     * Read from the launch intent on first access; start() writes this extra as a Parcelable.
     */
    private val orderType: OrderType by lazy {
        requireParcelableExtra(EXTRA_ORDER_TYPE)
    }

    /**
     * Picks whether limit messages draw as error or helper text. Only showErrorState and
     * showHelperState change it.
     */
    private var hasError = false
    /**
     * Supplied by the presenter through setSelectedAddress and handed back as gatewayId and to
     * onFeesInfoClicked. May be null.
     */
    private var selectedAddress: String? = null
    /**
     * Kotlin throws if a lateinit field is read before it is assigned. The rate comes from
     * showCryptoPrice, the max amount from setMaxFromAmount, and fees and fiat currency from
     * setFiatWalletData. Each must arrive before the first continue tap, percent tap, text change
     * or currency selection that reads it.
     */
    private lateinit var cryptoExchangeRate: CryptoExchangeRate
    private lateinit var maxFromAmount: BigDecimal
    private lateinit var flatFeesData: FlatFeesData
    private lateinit var fiatCurrency: Currency

    private lateinit var binding: ActivityCreateCryptoOrderBinding

    /**
     * Falls back to the adapter's first item when the spinner's selection is not a Currency, so
     * callers always get a value if the adapter has data.
     */
    private val selectedFromCurrency: Currency
        get() {
            val o = binding.fromCurrencySpinner.selectedItem
            return (o as? Currency) ?: fromCurrencyAdapter.getItem(0)
        }

    private val selectedToCurrency: Currency
        get() {
            val o = binding.toCurrencySpinner.selectedItem
            return (o as? Currency) ?: toCurrencyAdapter.getItem(0)
        }

    // Whether the user last edited the to-amount field rather than the from-amount field.
    private var toAmountFocused = false

    /**
     * Remembers the last limit message and its clickable amounts, so showHelperState and
     * showErrorState can redraw the same text when switching modes. lastMaxLimit is null after a
     * min-only message.
     */
    private var lastErrorMessage: String? = null
    private var lastMinLimit: String? = null
    private var lastMaxLimit: String? = null

    /**
     * Cached from the last showFeeSummary and reported in onContinueStateChanged. Both stay zero
     * until a summary has been shown.
     */
    private var total: BigDecimal = BigDecimal.ZERO
    private var fee: BigDecimal = BigDecimal.ZERO

    /**
     * Reports which field has focus, not which field changed. If the presenter calls setToAmount
     * while the user types in the from field, the to listener sends INPUT_FROM_AMOUNT. With no
     * input focused, the result is INPUT_OTHER.
     */
    private fun resolveInputSource(binding: ActivityCreateCryptoOrderBinding): InputSource {
        return when {
            binding.fromAmountInput.hasFocus() -> InputSource.INPUT_FROM_AMOUNT
            binding.toAmountInput.hasFocus() -> InputSource.INPUT_TO_AMOUNT
            binding.exchangeRateInput.hasFocus() -> InputSource.INPUT_CRYPTO_PRICE
            else -> InputSource.INPUT_OTHER
        }
    }

    private val fromCurrencyAdapter = CurrencySpinnerAdapter()
    private val toCurrencyAdapter = CurrencySpinnerAdapter()
    private val inCurrencyAdapter = CurrencySpinnerAdapter()

    private val fromAmountFilter = DecimalInputFilter(quotient = 10, remainder = 8)
    private val toAmountFilter = DecimalInputFilter(quotient = 10, remainder = 8)
    private val cryptoPriceFilter = DecimalInputFilter(quotient = 10, remainder = 8)

    /**
     * The in-currency spinner is disabled, so it only shows the currency set by
     * setSelectedInCurrency.
     */
    private fun setupAdapters(binding: ActivityCreateCryptoOrderBinding) {
        binding.fromCurrencySpinner.apply {
            adapter = fromCurrencyAdapter
        }
        binding.toCurrencySpinner.apply {
            adapter = toCurrencyAdapter
        }
        binding.inCurrencySpinner.apply {
            adapter = inCurrencyAdapter
            isEnabled = false
        }
    }

    /**
     * Each listener sends all three texts, with the changed field taken from the callback value
     * (null becomes empty) and the other two read from the views.
     */
    private fun setupInputListeners(binding: ActivityCreateCryptoOrderBinding) {
        with(binding) {
            fromAmountInput.addInputFilter(fromAmountFilter)
            toAmountInput.addInputFilter(toAmountFilter)
            exchangeRateInput.addInputFilter(cryptoPriceFilter)
            fromAmountInput.afterTextChanged { fromAmount ->

                if (fromAmountInput.hasFocus()) {
                    toAmountFocused = false
                }

                presenter.onFromAmountChanged(
                    orderType = orderType,
                    source = resolveInputSource(binding),
                    inputs = CryptoOrderInputs(
                        fromAmount = fromAmount.orEmpty(),
                        cryptoPrice = exchangeRateInput.text,
                        toAmount = toAmountInput.text
                    ),
                    fromCurrency = selectedFromCurrency,
                    toCurrency = selectedToCurrency,
                    toAmountFocused = toAmountFocused,
                    flatFees = flatFeesData,
                )
            }

            toAmountInput.afterTextChanged { toAmount ->
                if (toAmountInput.hasFocus()) {
                    toAmountFocused = true
                }

                presenter.onToAmountChanged(
                    orderType = orderType,
                    source = resolveInputSource(binding),
                    inputs = CryptoOrderInputs(
                        fromAmount = fromAmountInput.text,
                        cryptoPrice = exchangeRateInput.text,
                        toAmount = toAmount.orEmpty()
                    ),
                    fromCurrency = selectedFromCurrency,
                    toCurrency = selectedToCurrency,
                    toAmountFocused = toAmountFocused,
                    flatFees = flatFeesData,
                )
            }

            // A price edit leaves toAmountFocused as it was and forwards its current value.
            exchangeRateInput.afterTextChanged { price ->

                presenter.onCryptoPriceChanged(
                    orderType = orderType,
                    source = resolveInputSource(binding),
                    inputs = CryptoOrderInputs(
                        fromAmount = fromAmountInput.text,
                        cryptoPrice = price.orEmpty(),
                        toAmount = toAmountInput.text
                    ),
                    fromCurrency = selectedFromCurrency,
                    toCurrency = selectedToCurrency,
                    toAmountFocused = toAmountFocused,
                    flatFees = flatFeesData,
                )

            }
        }
    }

    /**
     * All four buttons pass the same currency and maxFromAmount and differ only in the percentage.
     */
    private fun setupPercentButtons(binding: ActivityCreateCryptoOrderBinding) = with(binding) {
        percentButtons.percent25.setOnClickListener {
            presenter.onPercentClicked(
                selectedFromCurrency,
                maxFromAmount,
                PERCENT_25
            )
        }
        percentButtons.percent50.setOnClickListener {
            presenter.onPercentClicked(
                selectedFromCurrency,
                maxFromAmount,
                PERCENT_50
            )
        }
        percentButtons.percent75.setOnClickListener {
            presenter.onPercentClicked(
                selectedFromCurrency,
                maxFromAmount,
                PERCENT_75
            )
        }
        percentButtons.percent100.setOnClickListener {
            presenter.onPercentClicked(
                selectedFromCurrency,
                maxFromAmount,
                PERCENT_100
            )
        }
    }
    /**
     * Called from setFiatWalletData rather than onCreate, because the listeners forward
     * fiatCurrency and flatFeesData. Each call registers a new listener on both spinners.
     */
    private fun setupCurrencySelectors(binding: ActivityCreateCryptoOrderBinding) = with(binding) {
        fromCurrencySpinner.run {
            setPreselected(false)
            setOnItemSelectedListener(
                object : SelectView.OnItemSelectedListener<Currency> {
                    override fun <T> onItemSelected(item: T) {
                        val fromCurrency = item as Currency
                        presenter.onFromCurrencySelected(
                            fromCurrency = fromCurrency,
                            toCurrency = selectedToCurrency,
                            fiatWalletAccountCurrency = fiatCurrency,
                            orderType = orderType,
                            flatFees = flatFeesData,
                            gatewayId = selectedAddress
                        )
                        // The from filter's precision follows the newly chosen currency's
                        // minorUnit. This is set after the presenter call, while setFromCurrency
                        // sets it directly.
                        fromAmountFilter.currencyPrecision = fromCurrency.minorUnit
                    }
                }
            )
        }
        toCurrencySpinner.run {
            setPreselected(false)
            setOnItemSelectedListener(
                object : SelectView.OnItemSelectedListener<Currency> {
                    override fun <T> onItemSelected(item: T) {
                        val toCurrency = item as Currency
                        presenter.onToCurrencySelected(
                            fromCurrency = selectedFromCurrency,
                            toCurrency = toCurrency,
                            fiatWalletAccountCurrency = fiatCurrency,
                            orderType = orderType,
                            flatFees = flatFeesData,
                            gatewayId = selectedAddress
                        )
                        // Same precision update for the to filter, taken from the chosen to
                        // currency.
                        toAmountFilter.currencyPrecision = toCurrency.minorUnit
                    }
                }
            )
        }
    }

    /**
     * The continue tap sends the current texts plus the cached rate and this instance's requestId.
     * The fee info tap sends only the selected address.
     */
    private fun setupButtons(binding: ActivityCreateCryptoOrderBinding) = with(binding) {
        continueButton.setOnClickListener {
            presenter.onCreateOrderClicked(
                fromCurrency = selectedFromCurrency,
                toCurrency = selectedToCurrency,
                inputs = CryptoOrderInputs(
                    fromAmount = fromAmountInput.text,
                    cryptoPrice = exchangeRateInput.text,
                    toAmount = toAmountInput.text,
                ),
                cryptoExchangeRate = cryptoExchangeRate,
                orderType = orderType,
                requestId = requestId
            )
        }

        feesInfoIcon.setOnClickListener {
            presenter.onFeesInfoClicked(selectedAddress)
        }
    }

    /**
     * binding must exist before the setup helpers run. presenter.onViewCreated comes last, so
     * anything the presenter pushes back lands on adapters and listeners that are already in
     * place.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_crypto_order)
        setupToolbar(R.id.toolbar, true)

        setupAdapters(binding)
        setupInputListeners(binding)
        setupPercentButtons(binding)
        setupButtons(binding)

        presenter.onViewCreated(
            currencyId = getStringExtraOrNull(EXTRA_CURRENCY_ID),
            orderType = orderType,
            requestId = requestId
        )
    }

    /**
     * Keeps the base toolbar setup but hides the title; the toolbar shows a balance through
     * setToolbarBalance.
     */
    override fun setupToolbar(toolbarId: Int, showBackButton: Boolean) {
        super.setupToolbar(toolbarId, showBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun setToolbarBalance(amount: String) {
        binding.toolbarLayout.tvToolbarBalance.text = amount
    }

    override fun setFromCurrencies(fromCurrencies: List<Currency>) =
        fromCurrencyAdapter.setData(fromCurrencies)

    /**
     * Moves the spinner selection and the from filter's precision together, so the input accepts
     * the new currency's minor units.
     */
    override fun setFromCurrency(fromCurrency: Currency) = with(binding) {
        fromCurrencySpinner.selectedItem = fromCurrency
        fromAmountFilter.currencyPrecision = fromCurrency.minorUnit
    }

    /**
     * The label is needed because the parameter shadows the field of the same name.
     */
    override fun setMaxFromAmount(maxFromAmount: BigDecimal) {
        this@CreateCryptoOrderActivity.maxFromAmount = maxFromAmount
    }

    override fun setToCurrencies(toCurrencies: List<Currency>) =
        toCurrencyAdapter.setData(toCurrencies)

    /**
     * Counterpart of setFromCurrency for the to side.
     */
    override fun setToCurrency(toCurrency: Currency) = with(binding) {
        toCurrencySpinner.selectedItem = toCurrency
        toAmountFilter.currencyPrecision = toCurrency.minorUnit
    }

    override fun setFromAmount(fromAmount: String) {
        binding.fromAmountInput.text = fromAmount
    }

    override fun setToAmount(toAmount: String) = with(binding) {
        toAmountInput.text = toAmount
    }

    override fun setInCurrencies(inCurrencies: List<Currency>) =
        inCurrencyAdapter.setData(inCurrencies)

    override fun setSelectedInCurrency(selectedInCurrency: Currency) {
        binding.inCurrencySpinner.selectedItem = selectedInCurrency
    }

    /**
     * The result is the localized label, a colon and the amount, e.g. "<label>: 0.5".
     */
    override fun setToAmountHelperText(amount: String) = with(binding) {
        val helperText = "${getString(R.string.crypto_to_amount_helper_label)}: $amount"
        toAmountInput.setHelperText(helperText)
    }

    /**
     * Stores the rate object for the continue tap, and shows the same formatted text as input
     * helper text and as the rate row's right label.
     */
    override fun showCryptoPrice(cryptoExchangeRate: CryptoExchangeRate, formattedRate: String) =
        with(binding) {
            exchangeRateInput.setHelperText(formattedRate)
            exchangeRateRow.setRightLabel(formattedRate)
            this@CreateCryptoOrderActivity.cryptoExchangeRate = cryptoExchangeRate
        }

    /**
     * Caches the raw fee and total before drawing, so a later setContinueEnabled reports the
     * values behind the visible summary.
     */
    override fun showFeeSummary(
        fee: BigDecimal,
        totalLabel: String,
        total: BigDecimal,
        formattedFee: String,
        formattedTotal: String
    ) {
        this.total = total
        this.fee = fee
        binding.feeRow.setRightLabel(formattedFee)
        binding.totalRow.setRightLabel(formattedTotal)
        binding.totalRow.setLeftLabel(totalLabel)
        binding.summary.visibility = VISIBLE
    }

    override fun hideSummary() {
        binding.summary.visibility = GONE
    }

    override fun showInfoMessage(message: String) = with(binding.infoMessage) {
        visibility = VISIBLE
        text = message
    }

    override fun hideInfoMessage() {
        binding.infoMessage.visibility = GONE
    }

    override fun setSelectedAddress(id: String?) {
        selectedAddress = id
    }

    /**
     * Stores the fiat data and only then installs the currency selectors, whose listeners read it.
     */
    override fun setFiatWalletData(
        fiatWalletAccountCurrency: Currency,
        flatFees: FlatFeesData
    ) {
        fiatCurrency = fiatWalletAccountCurrency
        flatFeesData = flatFees
        setupCurrencySelectors(binding)
    }

    /**
     * Reads the old state before changing it, so the presenter gets both ends of the transition.
     * It is also called when nothing changes, e.g. false to false.
     */
    override fun setContinueEnabled(enabled: Boolean) = with(binding.continueButton) {
        val oldEnabled = isEnabled
        setIsEnabled(enabled)
        presenter.onContinueStateChanged(
            fromButtonEnabled = oldEnabled,
            toButtonEnabled = enabled,
            orderType = orderType,
            fromCurrencyId = selectedFromCurrency.id,
            toCurrencyId = selectedToCurrency.id,
            total = total,
            fee = fee
        )
    }

    /**
     * The primary button and a dismissal lead to the same presenter call. The actionId is not
     * used.
     */
    override fun onInfoDialogPrimaryClick(actionId: Int) = presenter.onInfoDismissed()

    override fun onDismiss(dialog: DialogInterface, actionId: Int) = presenter.onInfoDismissed()

    /**
     * Built with ACTION_ID_1 as its action id and an empty description. This activity handles both
     * the button click and the dismissal.
     */
    override fun showLimitOrdersDialog() {
        InfoDialogFragment.Builder(ACTION_ID_1)
            .setImageId(R.drawable.limit_orders_image)
            .setBackgroundImageId(R.drawable.limit_orders_background)
            .setDescription("")
            .setTitle(getString(R.string.limit_error_title))
            .setPrimaryButtonText(getString(R.string.crypto_go_to_limit_orders))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
            .setStatusBarColor(getColorCompat(R.color.dialog_status_bar))
            .build()
            .show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The presenter uses this to return the cursor to the from field. Focus also changes the
     * source that resolveInputSource reports.
     */
    override fun focusFromAmount() {
        binding.fromAmountInput.requestFocus()
    }

    /**
     * Clears the focus flag, the three inputs, the message and the summary, and disables continue.
     * lastErrorMessage and the remembered limits are kept, so showHelperState redraws the last
     * limit message as plain helper text.
     */
    override fun resetForm() = with(binding) {
        toAmountFocused = false
        exchangeRateInput.text = null
        fromAmountInput.text = null
        toAmountInput.text = null
        infoMessage.visibility = GONE
        summary.visibility = GONE
        continueButton.setIsEnabled(false)
        showHelperState()
    }

    override fun setFeesInfoVisible(isVisible: Boolean) = with(binding) {
        feesInfoIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * The bottom sheet's title is the exchange rate string, and the presenter's text is its body.
     */
    override fun showFeesInfo(feesInfo: String) {
        LabelBottomSheet.newInstance(
            title = getString(R.string.crypto_exchange_rate),
            label = feesInfo
        ).show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * Empty text when no limit message exists yet. listOfNotNull drops a missing max, so after
     * showMinLimitError("10") only "10" becomes a link, and every link calls onLimitAmountClicked.
     */
    override fun showHelperState() {
        hasError = false
        val messageText = lastErrorMessage ?: ""

        val clickableMap = listOfNotNull(lastMinLimit, lastMaxLimit)
            .associateWith { presenter::onLimitAmountClicked }

        binding.fromAmountInput.setHelperTextWithClickableParts(messageText, clickableMap)
    }

    /**
     * Same redraw as showHelperState, but as an error, and it sets hasError so later limit
     * messages also draw as errors.
     */
    override fun showErrorState() {
        hasError = true
        val messageText = lastErrorMessage ?: ""

        val clickableMap = listOfNotNull(lastMinLimit, lastMaxLimit)
            .associateWith { presenter::onLimitAmountClicked }

        binding.fromAmountInput.setErrorWithClickableParts(messageText, clickableMap)

    }

    /**
     * Draws in the current mode, then remembers the message. lastMaxLimit is cleared so a later
     * redraw does not link a max from an earlier range message.
     */
    override fun showMinLimitError(minLimit: String) {
        val text = getString(R.string.crypto_min_limit_format, minLimit)
        val linksMap = mapOf(minLimit to presenter::onLimitAmountClicked)

        if (hasError) {
            binding.fromAmountInput.setErrorWithClickableParts(text, linksMap)
        } else {
            binding.fromAmountInput.setHelperTextWithClickableParts(text, linksMap)
        }
        lastErrorMessage = text
        lastMinLimit = minLimit
        lastMaxLimit = null
    }

    /**
     * With minLimit "10" and maxLimit "500", both amounts become links. Equal strings collapse
     * into one map key, so only one link is kept.
     */
    override fun showLimitRangeError(minLimit: String, maxLimit: String) {
        val text = getString(R.string.crypto_limit_range_format, minLimit, maxLimit)
        val linksMap = mapOf(
            minLimit to presenter::onLimitAmountClicked,
            maxLimit to presenter::onLimitAmountClicked
        )
        if (hasError) {
            binding.fromAmountInput.setErrorWithClickableParts(text, linksMap)
        } else {
            binding.fromAmountInput.setHelperTextWithClickableParts(text, linksMap)
        }
        lastErrorMessage = text
        lastMinLimit = minLimit
        lastMaxLimit = maxLimit
    }

    /**
     * The dialog gets this activity as its first argument and fixed title and message resources;
     * no result from it is handled here.
     */
    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.crypto_ok_dialog_title,
            R.string.crypto_ok_dialog_message
        ).show(supportFragmentManager, "ok_dialog")
    }

    companion object {
        private const val EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE"
        private const val EXTRA_CURRENCY_ID = "EXTRA_CURRENCY_ID"

        /**
         * The cast picks the Parcelable overload of putExtra, which matches how orderType is read
         * back. fromWallet may be null and is read back with getStringExtraOrNull.
         */
        fun start(
            context: Context,
            orderType: OrderType,
            fromWallet: String?,
        ) {
            val intent = Intent(context, CreateCryptoOrderActivity::class.java)
                .putExtra(EXTRA_ORDER_TYPE, orderType as Parcelable)
                .putExtra(EXTRA_CURRENCY_ID, fromWallet)
            context.startActivity(intent)
        }
        /**
         * Action id of the limit orders dialog. The click and dismiss callbacks receive it but do
         * not check it.
         */
        private const val ACTION_ID_1 = 101
    }
}
