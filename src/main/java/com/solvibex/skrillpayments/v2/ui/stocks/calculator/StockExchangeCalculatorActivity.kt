/*
 * Runs a buy-or-sell stock amount calculator that hands every user action to its presenter and
 * shows whatever the presenter sends back through the StockCalculatorView callbacks. The launch
 * extras fix the direction and base currency for the whole screen, and the last known source
 * balance is kept in a field that survives recreation. Button listeners are attached in onCreate,
 * but the amount-field listeners are attached only when the presenter calls
 * configureDecimalPlaces, so typed amounts reach the presenter only after that call. The exchange
 * rate and quote currency are stored on the binding and read back from it each time the presenter
 * is called.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityStockExchangeCalculatorBinding
import activityresult.DecimalInputFilter
import com.solvibex.skrillpayments.utils.KeyboardUtils
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.stocks.chart.StockExchangeChartActivity
import com.solvibex.skrillpayments.v2.ui.stocks.preview.StockExchangePreviewActivity
import com.fenretia.wallet.utils.doAfterTextChanged
import com.fenretia.wallet.utils.setClickListener
import java.math.BigDecimal

class StockExchangeCalculatorActivity :
    BaseMvpActivity<StockCalculatorView, StockCalculatorContract>(), StockCalculatorView {

    companion object {
        private const val EXTRA_IS_BUY_STOCK = "EXTRA_IS_BUY_STOCK"
        private const val EXTRA_BASE_CURRENCY_ID = "EXTRA_BASE_CURRENCY_ID"
        private const val EXTRA_FROM_BALANCE = "EXTRA_FROM_BALANCE"

        /**
         * Sets both extras that the lazy properties below read; starting the activity without the
         * base currency id makes baseCurrencyId throw on its first read.
         */
        @JvmStatic
        fun start(from: Context, isBuyStock: Boolean, baseCurrencyId: String) {
            val intent = Intent(from, StockExchangeCalculatorActivity::class.java)
            intent.putExtra(EXTRA_IS_BUY_STOCK, isBuyStock)
            intent.putExtra(EXTRA_BASE_CURRENCY_ID, baseCurrencyId)
            from.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityStockExchangeCalculatorBinding

    /**
     * Starts at zero and is replaced by setFromBalance or by the value saved across recreation;
     * the percent buttons send it as the balance to take a share of.
     */
    private var fromBalance = BigDecimal.ZERO

    // True when the last amount the user typed was the target amount
    private var toAmountEdited: Boolean = false

    /**
     * Read lazily from the launch intent; when the extra is missing, the screen defaults to buy.
     */
    private val buyStockFlag: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_BUY_STOCK, true)
    }

    /**
     * Throws on first access if the extra is absent; onCreate reads it when it calls initialize,
     * so a wrongly started activity fails there.
     */
    private val baseCurrencyId: String by lazy {
        intent.getStringExtra(EXTRA_BASE_CURRENCY_ID)
            ?: throw IllegalStateException("You should start this activity by using its static method start()!")
    }

    override val presenterClass: Class<StockCalculatorContract> = StockCalculatorContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_exchange_calculator)
        setupToolbar(R.id.toolbar, true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Restores the balance that onSaveInstanceState stored in its string form, so the percent
        // buttons have a value before the presenter sends a fresh balance.
        if (savedInstanceState != null) {
            fromBalance = savedInstanceState.getString(EXTRA_FROM_BALANCE)?.toBigDecimal()
        }
        bindButtonListeners()
        // Runs after the binding and button listeners exist, because the presenter answers by
        // calling the setters below.
        presenter.initialize(buyStockFlag, baseCurrencyId)
    }

    private fun bindButtonListeners() {
        binding.apply {
            // Each percent button sends the current balance and the binding's quote currency; the
            // presenter works out the resulting amount.
            btnPercent25.setClickListener {
                presenter.onPercentClicked(
                    BalancePercent.PER_25,
                    fromBalance,
                    buyStockFlag,
                    quoteCurrency
                )
            }
            btnPercent50.setClickListener {
                presenter.onPercentClicked(
                    BalancePercent.PER_50,
                    fromBalance,
                    buyStockFlag,
                    quoteCurrency
                )
            }
            btnPercent75.setClickListener {
                presenter.onPercentClicked(
                    BalancePercent.PER_75,
                    fromBalance,
                    buyStockFlag,
                    quoteCurrency
                )
            }
            btnPercent100.setClickListener {
                presenter.onPercentClicked(
                    BalancePercent.PER_100,
                    fromBalance,
                    buyStockFlag,
                    quoteCurrency
                )
            }
            tvExchangeRate.setClickListener { presenter.onExchangeRateClicked(buyStockFlag, baseCurrencyId) }
            // Sends the raw text of the from field; the quote currency id is null while
            // setQuoteCurrency has not yet run.
            btnContinue.setClickListener {
                presenter.onContinueClicked(
                    buyStockFlag,
                    etFromAmount.text.toString(),
                    baseCurrencyId,
                    quoteCurrency?.id
                )
            }
        }
    }

    private fun bindAmountListeners() {
        binding.apply {
            etFromAmount.doAfterTextChanged {
                // Only the focused field reports changes, so when the presenter writes a computed
                // value into the other field, that field's listener ignores it and no update loop
                // starts.
                if (etFromAmount.hasFocus()) {
                    // Records which side the user typed last, so a later rate change can recompute
                    // from that side.
                    toAmountEdited = false
                    presenter.onFromAmountChanged(
                        buyStockFlag,
                        exchangeRate,
                        quoteCurrency,
                        etFromAmount.text.toString()
                    )
                }
            }
            etToAmount.doAfterTextChanged {
                if (etToAmount.hasFocus()) {
                    toAmountEdited = true
                    presenter.onToAmountChanged(
                        buyStockFlag,
                        exchangeRate,
                        quoteCurrency,
                        etToAmount.text.toString()
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a string and parsed back with toBigDecimal in onCreate, which keeps the exact
        // decimal value and scale.
        outState.putString(EXTRA_FROM_BALANCE, fromBalance.toString())
    }

    override fun setQuoteCurrency(quoteCurrency: Currency) {
        binding.quoteCurrency = quoteCurrency
    }

    override fun setFromCurrency(fromCurrency: String) {
        binding.tvFromCurrency.text = fromCurrency
    }

    override fun setToCurrency(toCurrency: String) {
        binding.tvToCurrency.text = toCurrency
    }

    override fun showExchangeRate(
        exchangeRate: BigDecimal,
        exchangeRateLabel: String,
        baseCurrency: String
    ) {
        binding.apply {
            // Kept on the binding because both amount listeners read exchangeRate from it when
            // they call the presenter.
            this.exchangeRate = exchangeRate
            tvExchangeRate.text = getString(
                R.string.stock_exchange_price_template,
                baseCurrency,
                exchangeRateLabel
            )
            // Recalculates with the new rate; both current texts and toAmountEdited are passed so
            // the presenter can keep the side the user typed and recompute the other one.
            presenter.onExchangeRateUpdated(
                buyStockFlag,
                exchangeRate,
                quoteCurrency,
                etFromAmount.text.toString(),
                etToAmount.text.toString(),
                toAmountEdited
            )
        }
    }

    override fun setFromAmount(fromAmount: String) {
        // setText fires the field's after-text-changed listener, but the focus check there stops
        // it from calling the presenter unless the field is focused.
        binding.etFromAmount.setText(fromAmount)
    }

    override fun setToAmount(toAmount: String) {
        binding.etToAmount.setText(toAmount)
    }

    override fun setFromBalance(fromBalance: BigDecimal) {
        this.fromBalance = fromBalance
    }

    override fun setFromBalanceText(fromBalanceText: String) {
        binding.tvFromBalance.text = fromBalanceText
    }

    override fun showTotal(totalAmount: String) {
        binding.apply {
            tvTotalLabel.visibility = View.VISIBLE
            tvTotalAmount.visibility = View.VISIBLE
            tvTotalAmount.text = totalAmount
        }
    }

    override fun hideTotal() {
        binding.apply {
            // INVISIBLE keeps the views' layout space, so the other fields do not move when the
            // total is shown or hidden; the text is also cleared.
            tvTotalLabel.visibility = View.INVISIBLE
            tvTotalAmount.visibility = View.INVISIBLE
            tvTotalAmount.text = ""
        }
    }

    override fun showRegulatoryFee(feeAmount: String) {
        binding.apply {
            tvRegulatoryFeeLabel.visibility = View.VISIBLE
            tvRegulatoryFeeAmount.visibility = View.VISIBLE
            tvRegulatoryFeeAmount.text = feeAmount
        }
    }

    override fun hideRegulatoryFee() {
        binding.apply {
            // Same handling as hideTotal: the space is kept and the old fee text is cleared.
            tvRegulatoryFeeLabel.visibility = View.INVISIBLE
            tvRegulatoryFeeAmount.visibility = View.INVISIBLE
            tvRegulatoryFeeAmount.text = ""
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.btnContinue.isEnabled = isEnabled
    }

    override fun setSellTitle(title: String) {
        // The title is the localized verb, one space, then the text from the presenter;
        // setBuyTitle builds it the same way.
        binding.tvToolbarTitle.text = getString(R.string.sell) + " " + title
    }

    override fun setBuyTitle(title: String) {
        binding.tvToolbarTitle.text = getString(R.string.buy) + " " + title
    }

    override fun configureDecimalPlaces(
        fromAmountDecimalPlaces: Int,
        toAmountDecimalPlaces: Int
    ) {
        // The filters are added before bindAmountListeners runs, so every listener that gets
        // attached works with input that the filters already limit to the given decimal places.
        KeyboardUtils.addFilter(binding.etFromAmount, DecimalInputFilter(10, fromAmountDecimalPlaces))
        KeyboardUtils.addFilter(binding.etToAmount, DecimalInputFilter(10, toAmountDecimalPlaces))
        bindAmountListeners()
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun focusFromAmount() {
        binding.etFromAmount.requestFocus()
    }

    override fun openPreview(
        isBuyStock: Boolean,
        amountToSpend: String,
        baseCurrencyId: String,
        quoteCurrencyId: String
    ) {
        // Passes along the values the presenter supplies; this screen keeps no state for the
        // preview.
        StockExchangePreviewActivity.start(
            this,
            isBuyStock,
            amountToSpend,
            baseCurrencyId,
            quoteCurrencyId
        )
    }

    override fun openChart(isBuyStock: Boolean, baseCurrencyId: String) {
        // Opened when the exchange rate text is tapped, with the same direction and base currency
        // as this screen.
        StockExchangeChartActivity.start(this, isBuyStock, baseCurrencyId)
    }
}
