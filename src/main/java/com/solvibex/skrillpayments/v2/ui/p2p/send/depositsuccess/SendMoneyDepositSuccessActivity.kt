/*
 * Success screen shown after a deposit in the send-money flow, with a success image, a message and
 * one button. The button calls the presenter's onContinueClicked, which calls back
 * openAmountScreen here to open the send-money amount screen. start launches it with no extras and
 * does not finish the caller.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send.depositsuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupType
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyDepositSuccessBinding
import depositsuccess.SendMoneyDepositSuccessContract
import depositsuccess.SendMoneyDepositSuccessView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class SendMoneyDepositSuccessActivity : BaseMvpActivity<SendMoneyDepositSuccessView, SendMoneyDepositSuccessContract>(),
    SendMoneyDepositSuccessView {

    companion object {
        fun start(from: Context) {
            from.startActivity(Intent(from, SendMoneyDepositSuccessActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySendMoneyDepositSuccessBinding

    override val presenterClass: Class<SendMoneyDepositSuccessContract> =
        SendMoneyDepositSuccessContract::class.java

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_deposit_success)
        // The button group is set up as a single button whose label is the success status string
        // and whose click handler forwards to the presenter.
        binding.prepaidDepositSuccessButtons.buttonGroup.setButtonGroupType(
            ButtonGroupType.SingleButton(getString(R.string.send_money_deposit_status_success)) {
                presenter.onContinueClicked()
            }
        )

        // Title and image are set on the same component that holds the button group.
        with(binding.prepaidDepositSuccessButtons.imageWithDescriptionView) {
            setTitle(R.string.deposit_success_message)
            setImage(R.drawable.ic_success)
        }
    }

    override fun openAmountScreen() {
        // The amount screen is started with false as its second argument; this screen is not
        // finished here, so it stays below the amount screen.
        SendMoneyAmountActivity.start(this, false)
    }
}
