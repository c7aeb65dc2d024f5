/*
 * Shows the successful stock-order screen and routes its buttons through the presenter back to
 * openCalculator() or openDashboard(). start() stores the display resource ids plus the trade
 * direction and base currency id as extras. The last two are read lazily and are used only to
 * reopen the calculator with the same settings.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity

class StockExchangeSuccessfulActivity :
    BaseMvpActivity2<StockExchangeSuccessfulView, StockExchangeSuccessfulPresenterContract>(),
    StockExchangeSuccessfulView {

    /**
     * Defaults to true when the extra is absent.
     */
    private val isBuyStock: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_BUY_STOCK", true)
    }
    /**
     * Read lazily, so a missing extra throws only the first time openCalculator() runs, not when
     * the screen launches.
     */
    private val baseCurrencyId: String by lazy {
        intent.getStringExtra("EXTRA_BASE_CURRENCY_ID") ?: throw IllegalStateException(
            "You should start this activity by using its static " +
                    "method start()!"
        )
    }

    companion object {
        @JvmStatic
        fun start(fromActivity: Activity, isBuyStock: Boolean, baseCurrencyId: String) {
            val startIntent = Intent(fromActivity, StockExchangeSuccessfulActivity::class.java)
            startIntent.putExtra(
                "EXTRA_TITLE_RES_ID",
                R.string.stock_exchange_successful_order_title
            )
            startIntent.putExtra(
                "EXTRA_IMAGE_RES_ID",
                R.drawable.ic_money_success
            )
            startIntent.putExtra(
                "EXTRA_BACKGROUND_RES_ID",
                R.drawable.ic_onboarding_background_v2
            )
            startIntent.putExtra(
                "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID",
                R.string.exchange_success_new_exchange_label
            )
            startIntent.putExtra(
                "EXTRA_SECONDARY_BUTTON_TEXT_RES_ID",
                R.string.exchange_success_go_to_dashboard_label
            )
            startIntent.putExtra(
                "EXTRA_STATUS_BAR_COLOR_ID",
                R.color.secondary_80
            )
            // These two extras are the only ones this class reads back, in openCalculator(). The
            // display extras above are never read here.
            startIntent.putExtra("EXTRA_IS_BUY_STOCK", isBuyStock)
            startIntent.putExtra("EXTRA_BASE_CURRENCY_ID", baseCurrencyId)

            fromActivity.startActivity(startIntent)
        }
    }

    override fun openCalculator() {
        // Reopens the calculator with the same direction and base currency. finish() then drops
        // this screen so that Back does not return to it.
        StockExchangeCalculatorActivity.start(this, isBuyStock, baseCurrencyId)
        finish()
    }

    override val presenterClass: Class<StockExchangeSuccessfulPresenterContract> get() {
        return StockExchangeSuccessfulPresenterContract::class.java
    }

    override fun getTitleGravity(): Int {
        return Gravity.CENTER
    }

    override fun getTextGravity(): Int {
        return Gravity.CENTER
    }

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this)
    }

    /**
     * The secondary button leads to openCalculator() and the primary one leads to openDashboard(),
     * both through the presenter.
     */
    override fun onSecondaryButtonClick() {
        presenter.onOpenCalculatorRequested()
    }

    override fun onPrimaryButtonClick() {
        presenter.onNewExchangeRequested()
    }
}
