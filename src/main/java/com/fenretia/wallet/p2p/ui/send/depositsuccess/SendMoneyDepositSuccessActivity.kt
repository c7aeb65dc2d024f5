/*
 * Confirmation screen shown after a deposit and opened with start. onCreate binds the layout and
 * sets up a single continue button. A click on that button goes to the presenter, which calls back
 * goToAmount to return to the existing amount screen.
 */
package com.fenretia.wallet.p2p.ui.send.depositsuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyDepositSuccessBinding
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import activityresult.bindContentView

internal class SendMoneyDepositSuccessActivity :
    SendMoneyDepositSuccessBaseActivity<DepositSuccessView, DepositSuccessPresenterContract>(),
    DepositSuccessView {

    private lateinit var binding: ActivitySendMoneyDepositSuccessBinding
    override val presenterClass: Class<DepositSuccessPresenterContract> =
        DepositSuccessPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivitySendMoneyDepositSuccessBinding::inflate)
        // Clicks go to presenter.continueToAmount, which both navigates through the view and
        // records an analytics event.
        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(ResourceIdsSecondary.continueButtonTitle)
            ) { presenter.continueToAmount() }
        )
        binding.messageView.imageWithDescriptionView.apply {
            setTitle(ResourceIdsSecondary.depositSuccessTitle)
            setImage(R.drawable.ic_il_success)
        }
    }

    override fun goToAmount() {
        // Navigation reuses an existing SendMoneyAmountActivity through goToExistingInstance
        // instead of starting a fresh one from here.
        SendMoneyAmountActivity.goToExistingInstance(this, false)
    }

    override fun getAuthMethod(): NextStep = NextStep.PIN

    companion object {
        /**
         * No extras are passed, since the screen reads nothing from its caller.
         */
        fun start(from: Context) {
            from.startActivity(Intent(from, SendMoneyDepositSuccessActivity::class.java))
        }
    }
}
