/*
 * Screen for creating a crypto reserve, acting as the passive view of an MVP pair. User actions
 * (amount typing, currency, day and period choices, the done menu, the reserve button, back
 * presses, dialog closes) go to the presenter, which pushes data back through the view methods.
 * Those callbacks fill lateinit fields (currency ids, amount, fees, period type) that later
 * listeners read and send back to the presenter, so the presenter must set each one before the
 * input that reads it can fire. How the screen was opened travels as a StartedFrom extra and is
 * passed along on back, dialog close and confirm.
 */
package com.fenretia.wallet.crypto.ui.reserves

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
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCreateCryptoReserveBinding
import com.fenretia.wallet.crypto.ui.common.adapter.CryptoCurrencyAdapter
import com.fenretia.wallet.crypto.ui.reserves.adapter.ReservePeriodTypeAdapter
import com.fenretia.wallet.crypto.ui.reserves.model.CryptoReservePeriodTypeUiModel
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.gui.legacycomponents.spinner.StringAdapter
import com.fenretia.wallet.shared.currency.repository.model.Currency
import activityresult.DecimalInputFilter
import com.fenretia.wallet.utils.getExtra
import com.fenretia.wallet.utils.getStringExtra
import fees.FlatFeesData
import currencies.CurrenciesData
import java.math.BigDecimal
import java.util.Date
import kotlin.jvm.JvmStatic

internal class CreateCryptoReserveActivity :
    BaseMvpActivity<CreateCryptoReserveContract.View, CreateCryptoReserveContract.Presenter>(),
    CreateCryptoReserveContract.View,
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.DismissListener {

    /**
     * Wall-clock milliseconds as text, fixed for this activity instance; the same value goes to
     * initialize and onConfirm so both calls refer to one request.
     */
    private val requestId = Date().time.toString()
    private val amountInputFilter = DecimalInputFilter(10, 2)
    private val cryptoCurrenciesAdapter = CryptoCurrencyAdapter()
    private val userCurrenciesAdapter = CryptoCurrencyAdapter()
    private val daysAdapter = StringAdapter()
    private val periodTypesAdapter = ReservePeriodTypeAdapter()
    /**
     * Read from the intent on first use, which happens in a back press, dialog callback or
     * confirm, all after onCreate.
     */
    private val startedFromProvider by lazy { getExtra<StartedFrom>(STARTED_FROM_KEY) }

    private lateinit var binding: ActivityCreateCryptoReserveBinding

    /**
     * Reading any of these before the presenter or a view method fills it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cryptoCurrencyId: String
    private lateinit var userCurrencyId: String
    private lateinit var selectedPeriodType: String
    private lateinit var amount: BigDecimal

    /**
     * Filled by setFlatFees and showFee; the amount listener and onReadyToSubmit read them, so
     * those calls must come first.
     */
    private lateinit var flatFees: FlatFeesData
    private lateinit var feeAmount: BigDecimal

    /**
     * Mirrors the scale given to the input filter so each amount change reports it; stays 2 until
     * setDecimalScale runs.
     */
    private var decimalScale: Int = 2
    /**
     * One-based day count, changed by the days picker, updateDays or setDays and sent on confirm.
     */
    private var days = DEFAULT_PERIOD_DAYS

    /**
     * Parceled by constant name and rebuilt with valueOf, so a name that no constant matches, or a
     * null string, makes createFromParcel throw.
     */
    internal enum class StartedFrom : Parcelable {
        RESERVES,
        EXCHANGE;

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.name)
        }

        /**
         * Named CREATOR so Android finds the creator field it requires on Parcelable types.
         */
        companion object CREATOR : Parcelable.Creator<StartedFrom> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<StartedFrom>(size)
        }
    }

    override val presenterClass = CreateCryptoReserveContract.Presenter::class.java

    override fun getAuthType(): AuthType =
         AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setupListeners and initialize touch views; initialize
        // comes last so the presenter's first callbacks find the adapters attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_crypto_reserve)
        setupToolbar(R.id.toolbar, true)
        setupListeners()
        // An enabled callback takes over back handling, so the screen does not finish by itself;
        // the presenter decides, for example through closeScreen.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed(startedFromProvider)
        }

        presenter.initialize(getStringExtra(CURRENCY_ID_KEY), requestId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.done -> {
            presenter.onDoneClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Primary click and dismiss both go to onDialogDismissed, so either way of closing the info
     * dialog acts alike.
     */
    override fun onInfoDialogPrimaryClick(requestCode: Int) {
        presenter.onDialogDismissed(startedFromProvider)
    }

    override fun onDismiss(dialog: DialogInterface, requestCode: Int) {
        presenter.onDialogDismissed(startedFromProvider)
    }

    private fun setupListeners() {
        // Each text change sends the raw string with the current scale, user currency id and fees;
        // a change before setUserCurrencyId and setFlatFees have run would throw on those lateinit
        // reads.
        binding.amount.addInputFilter(amountInputFilter)
        binding.amount.afterTextChanged {
            presenter.onAmountChanged(
                it.toString(),
                decimalScale,
                userCurrencyId,
                flatFees
            )
        }
        // The sell picker gets no selection listener and is disabled in showCryptoCurrencies, so
        // only the presenter sets its value.
        binding.sellCurrency.setAdapter(userCurrenciesAdapter)
        binding.buyCurrency.setAdapter(cryptoCurrenciesAdapter)
        binding.buyCurrency.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Currency> {
            override fun <T> onItemSelected(item: T) {
                presenter.onCryptoCurrencySelected(item as Currency)
            }
        })
        binding.days.setAdapter(daysAdapter)
        binding.days.setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<String> {
            override fun <T> onItemSelected(item: T) {
                // Positions are zero-based while days start at one
                presenter.onDaysSelected((binding.days.selectedItemPosition ?: 0) + 1)
            }
        })
        binding.periodType.setAdapter(periodTypesAdapter)
        binding.periodType.setOnItemSelectedListener(object :
            SelectView.OnItemSelectedListener<CryptoReservePeriodTypeUiModel> {
            override fun <T> onItemSelected(item: T) {
                presenter.onPeriodTypeSelected((item as CryptoReservePeriodTypeUiModel).periodType)
            }
        })
        // Sends the stored fields, not the widgets' current state, so it relies on the listeners
        // and presenter callbacks having kept them current.
        binding.buttonReserve.setOnClickListener {
            presenter.onConfirm(
                cryptoCurrencyId,
                amount,
                selectedPeriodType,
                days,
                requestId,
                startedFromProvider
            )
        }
    }

    /**
     * If a selection survives the new list, days follows it one-based (position 0 gives 1 day);
     * otherwise the previous value, 1 by default, is kept.
     */
    private fun updateDays(days: List<String>) {
        daysAdapter.setData(days)
        binding.days.selectedItemPosition?.let { this.days = it + 1 }
    }

    override fun openReservesInfo() {
        CryptoReservesInfoActivity.start(this)
    }

    override fun onHelpClick() {
        component.helpLauncher().launch(this)
    }

    override fun setFlatFees(flatFees: FlatFeesData) {
        this.flatFees = flatFees
    }

    override fun setDecimalScale(decimalScale: Int) {
        // Both the filter and the stored copy change together, so typing limits and the scale
        // reported to the presenter stay equal.
        amountInputFilter.decimalScale = decimalScale
        this.decimalScale = decimalScale
    }

    override fun setUserCurrencyId(currencyId: String) {
        userCurrencyId = currencyId
    }

    /**
     * Fills the buy picker and takes cryptoCurrencyId from the selected currency, so that id is
     * set before any confirm.
     */
    override fun showUserCurrencies(currenciesData: CurrenciesData) {
        cryptoCurrenciesAdapter.setData(currenciesData.items)
        binding.buyCurrency.selectedItemPosition = currenciesData.selectedPosition
        cryptoCurrencyId = currenciesData.selectedCurrency.id
    }

    /**
     * Fills the sell picker and locks it; no id is stored here, as setUserCurrencyId supplies it.
     */
    override fun showCryptoCurrencies(currenciesData: CurrenciesData) {
        userCurrenciesAdapter.setData(currenciesData.items)
        binding.sellCurrency.selectedItemPosition = currenciesData.selectedPosition
        binding.sellCurrency.setEnabled(false)
    }

    override fun showMinAmountHelper(minAmount: String) {
        binding.amount.setHelperText(minAmount)
    }

    override fun showAmountError(minAmount: String) {
        binding.amount.setError(minAmount)
    }

    /**
     * The label shows the formatted text while the numeric value is kept for onReadyToSubmit.
     */
    override fun showFee(feeAmount: String, feeAmountValue: BigDecimal) {
        binding.fee.setRightLabel(feeAmount)
        this.feeAmount = feeAmountValue
    }

    override fun showTotal(totalAmount: String) {
        binding.total.setRightLabel(totalAmount)
    }

    override fun showDays(days: List<String>) {
        updateDays(days)
    }

    /**
     * The enabled state is read before enabling, so the presenter can tell a first switch to ready
     * (false) from a repeated one (true); the stored ids, amount, fee and period type must all be
     * set by now.
     */
    override fun onReadyToSubmit() {
        val isSubmitVisibleBefore = binding.buttonReserve.isEnabled
        binding.buttonReserve.isEnabled = true
        binding.submitArea.visibility = View.VISIBLE

        presenter.onSubmitStateChanged(
            isSubmitVisibleBefore,
            cryptoCurrencyId,
            userCurrencyId,
            amount,
            feeAmount,
            selectedPeriodType
        )
    }

    /**
     * Disabling the button as well as hiding the area makes the next onReadyToSubmit report false
     * again.
     */
    override fun hideSubmitArea() {
        binding.buttonReserve.isEnabled = false
        binding.submitArea.visibility = View.GONE
    }

    override fun setCryptoCurrencyId(currencyId: String) {
        cryptoCurrencyId = currencyId
    }

    override fun setAmount(enteredAmount: BigDecimal) {
        this.amount = enteredAmount
    }

    /**
     * Defaults to the first period type, so selectedPeriodType is set even if the user never picks
     * one.
     */
    override fun showPeriodTypes(periodTypes: List<CryptoReservePeriodTypeUiModel>) {
        periodTypesAdapter.setData(periodTypes)
        selectedPeriodType = periodTypesAdapter.getItem(0).periodType
    }

    override fun setPeriodType(periodType: String) {
        selectedPeriodType = periodType
    }

    override fun setDays(days: Int) {
        this.days = days
    }

    /**
     * This activity is both click and dismiss listener, so either path ends in onDialogDismissed;
     * INFO_DIALOG_ID is the request code passed back.
     */
    override fun showInfoDialog(@StringRes buttonText: Int) {
        InfoDialogFragment.Builder(INFO_DIALOG_ID)
            .setImageId(R.drawable.ic_crypto_reserve)
            .setBackgroundImageId(R.drawable.ic_info_dialog_background)
            .setTitle(getString(R.string.crypto_before_reserve_title))
            .setDescription("")
            .setPrimaryButtonText(getString(buttonText))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
            .setStatusBarColor(ColorUtils.getColor(this, R.color.color_info_dialog_status_bar))
            .build()
            .show(supportFragmentManager, "InfoDialogFragment")
    }

    /**
     * Both error dialogs share the ok_dialog tag and differ only in their message.
     */
    override fun showFeeErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error_message_title,
            R.string.crypto_create_reserve_negative_fee
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun showAmountErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error_message_title,
            R.string.crypto_create_reserve_negative_total
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Reached when the presenter decides, since back presses and dialog closes do not finish the
     * screen directly.
     */
    override fun closeScreen() {
        finish()
    }

    companion object {
        private const val DEFAULT_PERIOD_DAYS = 1

        private const val CURRENCY_ID_KEY = "currencyId"
        private const val STARTED_FROM_KEY = "startedFrom"
        private const val INFO_DIALOG_ID = 101

        @JvmStatic
        fun start(context: Context, currencyId: String?, startedFrom: StartedFrom) {
            context.startActivity(
                Intent(context, CreateCryptoReserveActivity::class.java)
                    .putExtra(CURRENCY_ID_KEY, currencyId)
                    .putExtra(STARTED_FROM_KEY, startedFrom as Parcelable)
            )
        }
    }
}
