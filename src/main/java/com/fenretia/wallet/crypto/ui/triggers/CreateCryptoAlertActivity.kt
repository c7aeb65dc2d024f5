/*
 * Screen where the user picks a base currency and a quote currency, enters a price, and submits a
 * crypto price alert. The presenter drives it through view callbacks. Those callbacks cache the
 * exchange options, the selections, the entered text and the rate in fields that the selection
 * listeners and the submit button read back. The order matters: exchangeOptions must be set before
 * a base selection reaches its listener, selectedBaseCurrency before a quote selection, and both
 * currencies and enteredPrice before submit. Otherwise the lateinit read throws. Success shows an
 * info dialog, and closing it in either way reports back to the presenter.
 */
package com.fenretia.wallet.crypto.ui.triggers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCreateCryptoAlertBinding
import com.fenretia.wallet.crypto.ui.common.adapter.CurrencyAdapter
import com.fenretia.wallet.crypto.ui.triggers.adapter.BaseCurrencyAdapter
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.shared.currency.repository.model.Currency
import activityresult.DecimalInputFilter
import com.fenretia.wallet.utils.getStringExtra
import app.crypto.model.CryptoExchangeOption
import currenciesdata.CurrenciesData
import java.math.BigDecimal
import java.util.Date

class CreateCryptoAlertActivity : BaseMvpActivity<CreateCryptoAlertContract.View, CreateCryptoAlertContract.Presenter>(),
    CreateCryptoAlertContract.View, InfoDialogListener.PrimaryButtonClicked, InfoDialogListener.DismissListener {

    companion object {

        private const val INFO_DIALOG_ID = 101
        /**
         * Key under which start() stores the currency id, which onCreate reads back and passes to
         * the presenter. The id may be null.
         */
        private const val EXTRA_CURRENCY_ID = "extraCurrencyId"

        @JvmStatic
        fun start(context: Context, currencyId: String?) {
            context.startActivity(
                Intent(context, CreateCryptoAlertActivity::class.java)
                    .putExtra(EXTRA_CURRENCY_ID, currencyId)
            )
        }
    }

    override val presenterClass = CreateCryptoAlertContract.Presenter::class.java
    private lateinit var binding: ActivityCreateCryptoAlertBinding
    private lateinit var exchangeOptions: List<CryptoExchangeOption>
    private lateinit var selectedBaseCurrency: Currency
    private lateinit var selectedQuoteCurrency: Currency
    private lateinit var enteredPrice: String
    private var rate: BigDecimal? = null
    /**
     * Milliseconds since epoch as text, fixed for this activity instance, so onViewReady and
     * onSubmit send the same session id.
     */
    private val sessionId = Date().time.toString()
    private val baseCurrencyAdapter = BaseCurrencyAdapter()
    private val quoteCurrencyAdapter = CurrencyAdapter()
    /**
     * One filter instance stays attached to the price input. onQuoteCurrencySelected later resets
     * its decimals, so the allowed fraction digits follow the chosen quote currency.
     */
    private val priceInputFilter = DecimalInputFilter(10, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_crypto_alert)
        setViewVisible(R.id.create_crypto_alert_view, true)
        setupViews()
        // Runs after setupViews so the listeners are in place before the presenter starts pushing
        // data to the view.
        presenter.onViewReady(getStringExtra(EXTRA_CURRENCY_ID), sessionId)
    }


    override fun getAuthType(): AuthType = AuthType.PIN

    private fun setupViews() {
        with(binding) {
            baseCurrencySelect.apply {
                setPreselected(false)
                setAdapter(baseCurrencyAdapter)
                setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Currency> {
                    override fun <T> onItemSelected(item: T) {
                        // Passes the exchangeOptions cached by setExchangeOptions. If a selection
                        // arrives before that call, reading the lateinit field throws.
                        presenter.onBaseCurrencySelected(item as Currency, exchangeOptions)
                    }
                })
            }
            quoteCurrencySelect.apply {
                setPreselected(false)
                setAdapter(quoteCurrencyAdapter)
                setOnItemSelectedListener(object : SelectView.OnItemSelectedListener<Currency> {
                    override fun <T> onItemSelected(item: T) {
                        // Relies on setSelectedBaseCurrency having run first, since
                        // selectedBaseCurrency is lateinit.
                        presenter.onQuoteCurrencySelected(item as Currency, selectedBaseCurrency)
                    }
                })
            }
            priceInput.apply {
                addInputFilter(priceInputFilter)
                // Every text change goes to the presenter, which reports a usable price back
                // through onPriceEntered.
                afterTextChanged(presenter::onAmountChanged)
            }
            submitButton.setOnClickListener {
                // Reads three lateinit fields, so it needs both currencies chosen and a price
                // entered. The rate may still be null and is passed as it is.
                presenter.onSubmit(
                    baseCurrencyId = selectedBaseCurrency.id,
                    quoteCurrencyId = selectedQuoteCurrency.id,
                    priceAmount = enteredPrice,
                    priceRate = rate,
                    sessionId = sessionId
                )
            }
        }
    }

    override fun showCurrencies(currenciesData: CurrenciesData) {
        baseCurrencyAdapter.setData(currenciesData.currencies)
        // Selects the position chosen by the presenter from the currencies it supplied.
        binding.baseCurrencySelect.setSelectedItemPosition(currenciesData.selectedPosition)
    }

    override fun setExchangeOptions(cryptoExchangeOptions: List<CryptoExchangeOption>) {
        exchangeOptions = cryptoExchangeOptions
    }

    override fun setSelectedBaseCurrency(selectedBaseCurrency: Currency) {
        this.selectedBaseCurrency = selectedBaseCurrency
    }

    override fun showQuoteCurrencies(quoteCurrencies: List<Currency>) {
        quoteCurrencyAdapter.setData(quoteCurrencies)
        // An empty list leaves the quote selection untouched, so selectedQuoteCurrency keeps its
        // earlier value or stays unset.
        if (quoteCurrencies.isNotEmpty()) {
            binding.quoteCurrencySelect.setSelectedItemPosition(0)
        }
    }

    override fun onQuoteCurrencySelected(selectedQuoteCurrency: Currency, maxDecimalPoints: Int) {
        this.selectedQuoteCurrency = selectedQuoteCurrency
        // Changes only future input. Text already in the field is not filtered again.
        priceInputFilter.setDecimals(maxDecimalPoints)
    }

    override fun showFormattedRate(formattedRate: String, rate: BigDecimal?) {
        binding.priceInput.setHelperText(formattedRate)
        // Stored for submit. A null rate is kept as it is and sent as priceRate.
        this.rate = rate
    }

    override fun onPriceEntered(enteredPrice: String, enteredPriceValue: BigDecimal) {
        // Captures the button state before it is enabled. For the first valid price the presenter
        // gets false, and for later edits it gets true, until disableSubmitButton resets it.
        val priceEntered = binding.submitButton.isEnabled
        this.enteredPrice = enteredPrice
        binding.submitButton.isEnabled = true
        presenter.onPriceChanged(priceEntered, selectedBaseCurrency.id, selectedQuoteCurrency.id, enteredPriceValue)
    }

    override fun disableSubmitButton() {
        // After this, the next onPriceEntered reports false to the presenter again.
        binding.submitButton.setIsEnabled(false)
    }

    override fun clearPriceInput() {
        binding.priceInput.setText("")
    }

    override fun showInfoDialog() {
        // The activity is both the primary-button listener and the dismiss listener, so either way
        // out of the dialog ends in presenter.onInfoDialogDismissed.
        InfoDialogFragment.Builder(INFO_DIALOG_ID).apply {
            setImageId(R.drawable.ic_crypto_alert_created)
            setBackgroundImageId(R.drawable.bg_crypto_alert_created)
            setDescription("")
            setTitle(getString(R.string.crypto_alert_created_title))
            setPrimaryButtonText(getString(R.string.crypto_go_to_alerts))
            setPrimaryButtonClickListener(this@CreateCryptoAlertActivity)
            setDismissListener(this@CreateCryptoAlertActivity)
            setStatusBarColor(
                ColorUtils.getColor(this@CreateCryptoAlertActivity, R.color.crypto_alert_created_status_bar)
            )
        }.build().show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.crypto_create_alert_dialog_title,
            R.string.crypto_create_alert_dialog_message
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun closeScreen() {
        finish()
    }

    override fun onInfoDialogPrimaryClick(which: Int) {
        // Same presenter call as onDismiss, so tapping the button and dismissing the dialog lead
        // to the same result.
        presenter.onInfoDialogDismissed()
    }

    override fun onDismiss(dialog: DialogInterface, which: Int) {
        presenter.onInfoDialogDismissed()
    }
}
