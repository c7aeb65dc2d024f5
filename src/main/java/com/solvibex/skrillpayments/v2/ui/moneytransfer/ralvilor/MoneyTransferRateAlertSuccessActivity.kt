/*
 * Shows a centred confirmation screen after a rate alert is created. Its image, background, title,
 * button text and status-bar colour arrive as resource IDs in intent extras set by launch. The
 * primary button only closes the screen, and the secondary button does nothing.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.ActivityCallbacks
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
class MoneyTransferRateAlertSuccessActivity :
    BaseMvpActivity2<Any, RateAlertSuccessContract>(), ActivityCallbacks {

    override val presenterClass: Class<RateAlertSuccessContract> =
        RateAlertSuccessContract::class.java

    override fun getContentGravity(): Int = Gravity.CENTER

    override fun onSecondaryButtonClick() {
        //no-op
    }

    override fun onPrimaryButtonClick() {
        finish()
    }

    companion object {
        fun launch(from: Context) {
            // No secondary-button text is put here, unlike the title and primary button. launch is
            // not @JvmStatic, so Java callers reach it through Companion.
            val intent = Intent(from, MoneyTransferRateAlertSuccessActivity::class.java).apply {
                putExtra(
                    "EXTRA_IMAGE_RES_ID",
                    R.drawable.ic_verification_success
                )
                putExtra(
                    "EXTRA_BACKGROUND_RES_ID",
                    R.drawable.ic_onboarding_background_v2
                )
                putExtra(
                    "EXTRA_TITLE_RES_ID",
                    R.string.rate_alert_created_successfully
                )
                putExtra(
                    "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID",
                    R.string.ok
                )
                putExtra("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
            }
            from.startActivity(intent)
        }
    }
}
