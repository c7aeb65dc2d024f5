/*
 * Shows a confirmation screen for sending money to a bank account, with a fixed title and caption.
 * The confirm button asks the presenter to submit. When the presenter reports the transfer as
 * completed, the screen closes and the money-transfer flow starts. The close icon only finishes
 * the activity, and the verification step given to the base class is a PIN.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.p2p.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneySendToBankAccountBinding
import app.auth3.NextStep
import activityresult.bindContentView
import navigation.MoneyTransferLauncher

class SendMoneySendToBankAccountActivity : SendMoneyBankAccountBaseActivity<SendMoneySendToBankAccountView, SendMoneySendToBankAccountPresenter>(), SendMoneySendToBankAccountView {

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this
            // screen. The caller is finished before the launch, so it does not stay under this
            // screen.
            val intent = Intent(activity, SendMoneySendToBankAccountActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.finish()
            activity.startActivity(intent)
            // Slides the new screen up while the old one stays in place.
            activity.overridePendingTransition(ComponentsR.anim.slide_up_slow, ComponentsR.anim.do_not_move)
        }
    }

    lateinit var moneyTransferFlow: MoneyTransferLauncher

    private lateinit var binding: ActivitySendMoneySendToBankAccountBinding

    private val titleRes = R.string.send_money_to_account
    private val subtitleRes = R.string.instant_p2p_money_transfer_caption

    override val presenterClass = SendMoneySendToBankAccountPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before the run block below touches its views.
        binding = bindContentView(ActivitySendMoneySendToBankAccountBinding::inflate)
        binding.run {
            secondText.setText(titleRes)
            firstText.setText(subtitleRes)
            firstImage.setOnClickListener(this@SendMoneySendToBankAccountActivity::onCloseClick)
            button.setOnClickListener(this@SendMoneySendToBankAccountActivity::onConfirmClick)
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onConfirmClick(v: View) {
        presenter.submit()
    }

    override fun onTransferCompleted() {
        // Finishes this screen before starting the money-transfer flow, so back navigation from
        // that flow does not return here.
        finish()
        moneyTransferFlow.startMoneyTransferFlow(this)
    }

    /**
     * Always PIN for this screen.
     */
    override fun getVerificationType(): NextStep = NextStep.PIN
}
