/*
 * Shows the failed stock-order screen: start() packs its title, message, image, button labels and
 * status bar color as resource-id extras, and the base activity class draws them. Button taps go
 * to the presenter, which calls back into closeScreen() or openDashboard() on this view, so this
 * activity makes no navigation choices of its own.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity

class StockExchangeFailedActivity : BaseMvpActivity2<StockExchangeFailedView,
    StockExchangeFailedPresenterContract>(), StockExchangeFailedView {
    companion object {
        @JvmStatic
        fun start(fromActivity: Activity) {
            // Only resource ids travel in the intent, not resolved strings or drawables, and
            // nothing in this class reads these extras back.
            val startIntent = Intent(fromActivity, StockExchangeFailedActivity::class.java)
            startIntent.putExtra(
                "EXTRA_TITLE_RES_ID",
                R.string.stock_exchange_failed_order_title
            )
            startIntent.putExtra(
                "EXTRA_MESSAGE_RES_ID",
                R.string.stock_exchange_failed_order_description
            )
            startIntent.putExtra(
                "EXTRA_IMAGE_RES_ID",
                R.drawable.ic_transaction_failed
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
                R.color.white
            )

            fromActivity.startActivity(startIntent)
        }
    }

    override val presenterClass: Class<StockExchangeFailedPresenterContract> get() {
        return StockExchangeFailedPresenterContract::class.java
    }

    /**
     * Reached through the presenter after a secondary button tap; finish() removes this screen
     * from the back stack.
     */
    override fun closeScreen() {
        finish()
    }

    override fun getTitleGravity(): Int {
        return Gravity.CENTER
    }

    override fun getTextGravity(): Int {
        return Gravity.CENTER
    }

    override fun openDashboard() {
        // Opens the dashboard at the R.id.action_crypto navigation item, and this screen is not
        // finished here.
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_crypto, this)
    }

    override fun onSecondaryButtonClick() {
        presenter.onCloseRequested()
    }

    /**
     * A primary tap goes through onNewExchangeRequested(), which the presenter turns into
     * openDashboard().
     */
    override fun onPrimaryButtonClick() {
        presenter.onNewExchangeRequested()
    }
}
