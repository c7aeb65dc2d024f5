/*
 * Shows a static "KYC pending" screen after a deposit attempt. start packs title, message, image,
 * background, button text and status-bar colour into the launch intent as resource ids.
 * BaseMvpActivity2 pairs the activity with a DepositKycContract presenter. The only user action
 * here closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.deposit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.ActivityCallbacks
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import kotlin.jvm.JvmStatic

class DepositKycPendingActivity : BaseMvpActivity2<Any, DepositKycContract>(), ActivityCallbacks {

    /**
     * The base activity uses this class to get the matching presenter, DepositKycPendingPresenter.
     */
    override val presenterClass: Class<DepositKycContract> = DepositKycContract::class.java

    override fun getTitleGravity(): Int {
        return Gravity.CENTER
    }

    override fun getMessageGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Retry has no meaning on an informational screen, so it does nothing.
     */
    override fun onRetry() {
        /* Nothing to do here */
    }

    /**
     * The primary button ("back") just closes the screen and returns to whichever activity
     * launched it.
     */
    override fun onFinishRequested() {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(fromActivity: Activity) {
            // Each value is a resource id, not resolved text. The keys are plain string literals,
            // so renaming one here alone breaks the pairing with whatever reads it.
            val bundle = Bundle().apply {
                putInt("EXTRA_TITLE_RES_ID", R.string.deposit_kyc_title)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.deposit_kyc_description)
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_transfer_pending)
                putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_transfer_pending_bg)
                putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.action_back)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.accent_80)
            }

            val intent = Intent(fromActivity, DepositKycPendingActivity::class.java)
                    .putExtras(bundle)

            // Started without a request code, so the caller gets no result back.
            fromActivity.startActivity(intent)
        }
    }

}
