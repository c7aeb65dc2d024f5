/*
 * Success screen for rate alerts, centred through the gravity override. launch is its entry point
 * and fills the intent with resource ids. Resume and pause are passed to the presenter, which
 * starts and stops screen recording under this class's simple name. closeScreen finishes the
 * activity.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.fenretia.wallet.base.ui.BaseMvpActivity2
import com.fenretia.wallet.moneytransfer.MoneyTransferResources

class MoneyTransferRateAlertSuccessActivity
    : BaseMvpActivity2<RateAlertSuccessContract.RateAlertSuccessView, RateAlertSuccessContract.RateAlertSuccessPresenter>(),
        RateAlertSuccessContract.RateAlertSuccessView {

    override val gravity: Int
        get() = Gravity.CENTER

    override val presenterClass: Class<RateAlertSuccessContract.RateAlertSuccessPresenter> =
            RateAlertSuccessContract.RateAlertSuccessPresenter::class.java

    override fun onSecondaryButtonClicked() {

    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        // The simple name, "MoneyTransferRateAlertSuccessActivity", becomes the name of the
        // recorded screen.
        presenter.onViewResumed(javaClass.simpleName)
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        fun launch(context: Context) {
            // Only drawable, string and colour resource ids go into the intent, under literal
            // keys; renaming a key breaks the match with whatever reads it.
            context.startActivity(
                    Intent(context, MoneyTransferRateAlertSuccessActivity::class.java).apply {
                        putExtra("EXTRA_IMAGE_RES_ID", MoneyTransferResources.drawable.ic_rate_alert_success)
                        putExtra("EXTRA_BACKGROUND_RES_ID", MoneyTransferResources.drawable.bg_rate_alert_success)
                        putExtra("EXTRA_TITLE_RES_ID", MoneyTransferResources.MoneyTransferStrings.rate_alert_success_title)
                        putExtra("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", MoneyTransferResources.MoneyTransferStrings.rate_alert_success_button)
                        putExtra("EXTRA_STATUS_BAR_COLOR_ID", MoneyTransferResources.color.rate_alert_success_status_bar)
                    }
                                 )
        }
    }

}
