/*
 * Previews a stock buy or sell order and submits it, behind PIN authentication. start() puts
 * isBuy, the amount to spend as a string and the base and quote IDs into the Intent, and lazy
 * properties read them on first use. onCreate asks the presenter to load the preview, and the
 * presenter fills the screen through the show* callbacks. showReceiveAmount stores the amount that
 * a later submit sends, and the presenter ends the flow through navigateToSuccess or
 * navigateToFailure. Each clickable link calls presenter.openPage, and openWebPage takes the same
 * URL and title pair to open WebActivity.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.StockExchangePreviewBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.stocks.calculator.StockExchangeFailedActivity
import com.solvibex.skrillpayments.v2.ui.stocks.calculator.StockExchangeSuccessfulActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.utils.LimitValidator
import com.fenretia.wallet.utils.MoneyFormatter

import java.math.BigDecimal

class StockExchangePreviewActivity : BaseMvpActivity<StockExchangePreviewView, StockExchangePreviewContract>(),
    StockExchangePreviewView {

    private lateinit var binding: StockExchangePreviewBinding
    /**
     * Set only in showReceiveAmount; a submit tap before that callback has run is ignored.
     */
    private lateinit var amountToReceive: BigDecimal

    private val learnMoreUrl = "https://www.google.com/"
    private val termsUrl = "https://www.google.com/"
    private val privacyUrl = "https://www.google.com/"

    /**
     * Found inside the included dvDayTradesInfo view, because it is not a direct binding field;
     * showAmountToSpend and showSoldAmount both write to it.
     */
    private lateinit var tvDayTradesDisclaimer: TextView

    override val presenterClass: Class<StockExchangePreviewContract> = StockExchangePreviewContract::class.java

    /**
     * Defaults to true when the extra is absent, so a launch without it previews a buy.
     */
    private val isBuy: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_BUY, true) }

    private val baseCurrencyId: String by lazy {
        intent.getStringExtra(EXTRA_BASE_CURRENCY_ID)
            ?: throw IllegalStateException("EXTRA_BASE_CURRENCY_ID missing! You should start StockExchangePreviewActivity by using its static start() method!")
    }

    private val quoteCurrencyId: String by lazy {
        intent.getStringExtra(EXTRA_QUOTE_CURRENCY_ID)
            ?: throw IllegalStateException("EXTRA_QUOTE_CURRENCY_ID missing! You should start StockExchangePreviewActivity by using its static start() method!")
    }

    /**
     * BigDecimal(String) keeps the exact digits: "12.50" becomes 12.50 with scale 2. A string that
     * is not a plain decimal, such as "12,50", throws NumberFormatException on first access.
     */
    private val amountToSpend: BigDecimal by lazy {
        val amountToSpend = intent.getStringExtra(EXTRA_AMOUNT_TO_SPEND)
            ?: throw IllegalStateException("EXTRA_AMOUNT_TO_SPEND missing! You should start StockExchangePreviewActivity by using its static start() method!")
        BigDecimal(amountToSpend)
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_exchange_preview)
        setupToolbar(R.id.toolbar, true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Assigned before loadPreview so the view is ready if the presenter calls back during that
        // call.
        tvDayTradesDisclaimer = binding.dvDayTradesInfo.findViewById(R.id.tv_disclaimer_text)

        // This is the first read of the lazy extras, so a missing extra or a bad amount throws
        // here, during onCreate.
        presenter.loadPreview(isBuy, amountToSpend, baseCurrencyId, quoteCurrencyId)
        setupTermsAndPrivacy()
        setupSubmitButton()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            if (!::amountToReceive.isInitialized) return@setOnClickListener
            // The spend amount comes from the Intent and the receive amount from the presenter;
            // the same isBuy flag goes to both loadPreview and submitOrder.
            presenter.submitOrder(baseCurrencyId, quoteCurrencyId, amountToSpend, amountToReceive, isBuy)
        }
    }

    override fun showPricePerShare(symbol: String, exchangeRateFormatted: String) {
        binding.tvOrderPricePerShareValue.text =
            getString(R.string.stock_exchange_price_template, symbol, exchangeRateFormatted)
    }

    /**
     * Buy layout: a "spend" label and hidden regulatory-fee rows. showSoldAmount is the sell
     * counterpart, so whichever one the presenter calls decides the layout.
     */
    override fun showAmountToSpend(amountToSpendFormatted: String) {
        binding.tvOrderAmountLabel.text = getString(R.string.stock_exchange_preview_spend)
        binding.tvOrderAmountValue.text = amountToSpendFormatted
        binding.tvRegulatoryFeeLabel.visibility = View.GONE
        binding.tvRegulatoryFeeValue.visibility = View.GONE
        tvDayTradesDisclaimer.text = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_buy)
        showBuyDisclaimer()
    }

    override fun showReceiveAmount(receiveAmount: BigDecimal, currencyId: String) {
        this.amountToReceive = receiveAmount
        // Formats the stored value using the currency ID the presenter supplied, not one of the
        // Intent IDs.
        binding.tvOrderAmountReceiveValue.text = MoneyFormatter.formatWithCurrency(amountToReceive, currencyId)
    }

    override fun showSoldAmount(amountToSpendFormatted: String) {
        binding.tvOrderAmountLabel.text = getString(R.string.stock_exchange_preview_sold)
        binding.tvOrderAmountValue.text = amountToSpendFormatted
        binding.tvRegulatoryFeeLabel.visibility = View.VISIBLE
        binding.tvRegulatoryFeeValue.visibility = View.VISIBLE
        val regulatoryFee = BigDecimal.ZERO
        // The fee is formatted in the quote currency with two decimal places, so the zero value
        // here shows as a two-decimal zero amount.
        binding.tvRegulatoryFeeValue.text = MoneyFormatter.formatWithDecimals(regulatoryFee, quoteCurrencyId, 2)
        tvDayTradesDisclaimer.text = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_sell)
        showSellDisclaimer()
    }

    /**
     * finish() removes the preview, so Back from the result screen does not return to an order
     * that was already submitted.
     */
    override fun navigateToSuccess() {
        StockExchangeSuccessfulActivity.start(this, isBuy, baseCurrencyId)
        finish()
    }

    override fun navigateToFailure() {
        StockExchangeFailedActivity.start(this)
        finish()
    }

    override fun showDayTradesLeft() {
        binding.tvDayTradesLeftValue.text = getString(
            R.string.stock_exchange_preview_day_trades_left_value,
            BigDecimal.ZERO,
            BigDecimal.ZERO
        )
    }

    /**
     * The same learn-more string goes into the format argument and into linkifyLearnMore, so the
     * clickable part matches text that is really in the view.
     */
    private fun showBuyDisclaimer() {
        val learnMore = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_learn_more)
        tvDayTradesDisclaimer.text = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_buy, learnMore)
        linkifyLearnMore(learnMore)
    }

    private fun showSellDisclaimer() {
        val learnMore = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_learn_more)
        tvDayTradesDisclaimer.text = getString(R.string.stock_exchange_preview_day_trades_disclaimer_info_sell, learnMore)
        linkifyLearnMore(learnMore)
    }

    /**
     * Builds a new link builder on each call. A tap on the phrase asks the presenter to open
     * learnMoreUrl under the disclaimer title.
     */
    private fun linkifyLearnMore(learnMore: String) {
        val linkBuilder = LimitValidator()
        linkBuilder.addClickablePart(learnMore, R.color.primary_500) { presenter.openPage(learnMoreUrl, R.string.stock_exchange_preview_day_trades_disclaimer_title) }
        linkBuilder.applyTo(tvDayTradesDisclaimer)
    }

    /**
     * Both phrases are placed into one template, and each is registered as its own clickable part
     * with its own URL and title resource before the builder is applied to the same view.
     */
    private fun setupTermsAndPrivacy() {
        val terms = getString(R.string.stock_exchange_preview_terms_and_privacy_info_terms)
        val privacy = getString(R.string.stock_exchange_preview_terms_and_privacy_info_privacy)
        binding.tvTermsPrivacy.text =
            getString(R.string.stock_exchange_preview_terms_and_privacy_info, terms, privacy)

        val linkBuilder = LimitValidator()
        linkBuilder.addClickablePart(terms, R.color.primary_500) { presenter.openPage(termsUrl, R.string.stock_exchange_preview_terms_and_privacy_info_terms) }
        linkBuilder.addClickablePart(privacy, R.color.primary_500) { presenter.openPage(privacyUrl,R.string.stock_exchange_preview_terms_and_privacy_info_privacy) }
        linkBuilder.applyTo(binding.tvTermsPrivacy)
    }

    /**
     * Uri.parse does not validate its input; it builds a Uri from any string it is given.
     */
    override fun openWebPage(url: String, titleResId: Int) {
        val uri = Uri.parse(url)
        startActivity(WebActivity.createIntent(this, uri, titleResId))
    }

    companion object {

        private const val EXTRA_IS_BUY = "extra_is_buy"
        private const val EXTRA_BASE_CURRENCY_ID = "extra_base_currency_id"
        private const val EXTRA_QUOTE_CURRENCY_ID = "extra_quote_currency_id"
        private const val EXTRA_AMOUNT_TO_SPEND = "extra_amount_to_spend"

        /**
         * The amount travels as a String and is parsed into a BigDecimal on arrival, which keeps
         * its exact decimal digits. The keys written here must match the lazy reads above.
         */
        @JvmStatic
        fun start(from: Context, isBuy: Boolean, amountToSpend: String, baseCurrencyId: String, quoteCurrencyId: String) {
            val intent = Intent(from, StockExchangePreviewActivity::class.java)
            intent.putExtra(EXTRA_IS_BUY, isBuy)
            intent.putExtra(EXTRA_AMOUNT_TO_SPEND, amountToSpend)
            intent.putExtra(EXTRA_BASE_CURRENCY_ID, baseCurrencyId)
            intent.putExtra(EXTRA_QUOTE_CURRENCY_ID, quoteCurrencyId)
            from.startActivity(intent)
        }
    }
}
