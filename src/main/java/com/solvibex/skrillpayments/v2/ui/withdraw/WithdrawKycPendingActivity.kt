/*
 * Shows a status screen saying a KYC check for withdrawal is still in progress, configured by
 * resource IDs passed as intent extras. The activity declares no layout or views of its own.
 * titleGravity and messageGravity center the text, and closeScreen ends the activity.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.ActivityCallbacks
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
class WithdrawKycPendingActivity : BaseMvpActivity2<Any, WithdrawKycPendingPresenterContract>(), ActivityCallbacks {

    companion object {

        @JvmStatic
        fun start(from: Activity) {
            // Each value is a resource ID stored under a fixed string key. This class reads none
            // of them itself, so a renamed key is not caught here.
            val bundle = Bundle()
            bundle.putInt("EXTRA_TITLE_RES_ID", R.string.deposit_kyc_title)
            bundle.putInt("EXTRA_MESSAGE_RES_ID", R.string.withdraw_kyc_in_progress_message)
            bundle.putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_transfer_pending)
            bundle.putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_transfer_pending_bg)
            bundle.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.action_back)
            bundle.putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.accent_80)
            val intent = Intent(from, WithdrawKycPendingActivity::class.java)
            intent.putExtras(bundle)
            from.startActivity(intent)
        }
    }

    override val presenterClass: Class<WithdrawKycPendingPresenterContract>
        get() = WithdrawKycPendingPresenterContract::class.java
    override val titleGravity: Int
        get() = Gravity.CENTER
    override val messageGravity: Int
        get() = Gravity.CENTER

    override fun onPrimaryButtonClicked() {}

    override fun closeScreen() {
        finish()
    }
}
