/*
 * Shows a fixed title and description for sending money to a bank account, with a close button and
 * a continue button. Continue is passed to the presenter's onContinue, which calls back
 * closeAndNavigate here. That call finishes this screen and starts the bank account flow through
 * the navigator.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import annotations.Ignore
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneySendToBankAccountBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import sendtobankaccount.SendMoneySendToBankAccountContract
import sendtobankaccount.SendMoneySendToBankAccountView

class SendMoneySendToBankAccountActivity: BaseMvpActivity<SendMoneySendToBankAccountView, SendMoneySendToBankAccountContract>(), SendMoneySendToBankAccountView {

    companion object {
        @Ignore
        fun start(activity: Activity) {
            // CLEAR_TOP brings an existing instance of this screen in the task to the top and
            // removes the activities above it, so repeated starts do not stack copies.
            val intent = Intent(activity, SendMoneySendToBankAccountActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // The caller is finished before the launch, so it leaves the back stack;
            // overridePendingTransition must follow startActivity to apply the slide-up entry
            // animation.
            activity.finish()
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    private lateinit var binding: ActivitySendMoneySendToBankAccountBinding

    override val presenterClass: Class<SendMoneySendToBankAccountContract> =
        SendMoneySendToBankAccountContract::class.java

    private val titleRes: Int = R.string.p2p_send_to_bank_account_title
    private val descriptionRes: Int = R.string.p2p_send_to_bank_account_description

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_send_to_bank_account)
        binding.tvTitle.setText(titleRes)
        binding.tvDescription.setText(descriptionRes)
        // Close only finishes the screen and does not involve the presenter.
        binding.ivCloseButton.setOnClickListener { finish() }
        // Continue goes through the presenter rather than navigating directly.
        binding.btCreatePlan.setOnClickListener { presenter.onContinue() }
    }

    override fun closeAndNavigate() {
        // This screen is finished first, then the bank account navigator starts its flow using
        // this activity as the context.
        finish()
        navigator().bankAccountNavigator().start(this)
    }
}
