/*
 * Shows a fixed title and description with two buttons: close finishes the screen, and continue
 * goes to the presenter, which calls back openMoneyTransfer. That callback hands off to the money
 * transfer flow through moneyTransferRouter. That router must be assigned before continue is
 * clicked.
 */
package com.solvibex.skrillpayments.v2.ui.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneySendToBankAccountBinding as SendMoneySendToBankAccountBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferRouter

class SendMoneySendToBankAccountActivity : BaseMvpActivity<SendMoneySendToBankAccountView, SendMoneySendToBankAccountContract>(), SendMoneySendToBankAccountView {

    private lateinit var binding: SendMoneySendToBankAccountBinding
    override val presenterClass: Class<SendMoneySendToBankAccountContract> = SendMoneySendToBankAccountContract::class.java
    override fun getAuthType(): AuthType = AuthType.PIN

    private val titleRes = R.string.p2p_send_to_bank_account_title
    private val descriptionRes = R.string.p2p_send_to_bank_account_description

    lateinit var moneyTransferRouter: MoneyTransferRouter

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, SendMoneySendToBankAccountActivity::class.java).apply {
                // Assigning flags replaces any flags already on the intent. CLEAR_TOP removes
                // activities above an existing instance of this screen in the task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // The caller is finished, so Back from this screen does not return to it.
            activity.finish()
            activity.startActivity(intent)
            // Called right after startActivity so these animations apply to this transition.
            activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_send_to_bank_account)
        binding.tvSendToBankAccountTitle.setText(titleRes)
        binding.tvSendToBankAccountDescription.setText(descriptionRes)

        c.w(binding.addBankAccountClose, View.OnClickListener { finish() })
        c.w(binding.buttonAddBankAccount, View.OnClickListener { presenter.onContinueClicked() })
    }

    override fun openMoneyTransfer() {
        // This screen is finished first, so it is not left on the back stack under the money
        // transfer flow.
        finish()
        moneyTransferRouter.start(this)
    }
}
