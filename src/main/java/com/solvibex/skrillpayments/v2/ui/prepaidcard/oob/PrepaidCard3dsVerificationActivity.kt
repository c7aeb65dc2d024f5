/*
 * Shows a pending out-of-band prepaid card authentication and lets the user accept or decline it.
 * start puts a PendingOobAuthUiModel into the intent, and onCreate passes it to the presenter,
 * which fills in the merchant name, amount and card image through the view methods. The accept and
 * decline buttons read the model back from the binding and send its transaction id and
 * verification code to the presenter. The presenter answers with showAccepted or showDeclined, and
 * each of these opens the matching result screen with the same model.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.oob

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.PrepaidCard3dsVerificationBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import app.prepaidcard.PendingOobAuthUiModel
class PrepaidCard3dsVerificationActivity : BaseMvpActivity<PrepaidCard3dsVerificationView, PendingOobAuthActions>(), PrepaidCard3dsVerificationView {

    private lateinit var binding: PrepaidCard3dsVerificationBinding

    override val presenterClass: Class<PendingOobAuthActions> = PendingOobAuthActions::class.java

    override fun getAuthType(): AuthType = AuthType.NONE

    override fun showPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        // The model stored here is the one that the button handlers, showAccepted and showDeclined
        // read back, so it must be set before any of them can act.
        binding.pendingOobAuth = pendingOobAuthUiModel
        binding.notifyChange()
    }

    override fun showAmount(amount: String) {
        binding.amountTextView.text = amount
    }

    override fun showMerchantName(merchantName: String) {
        binding.merchantNameTextView.text = merchantName
    }

    override fun setCardImage(cardImageResourceId: Int) {
        binding.cardImageView.setImageResource(cardImageResourceId)
    }

    override fun showAccepted() {
        // If no model has been bound yet, nothing is started. The result screen's start sets
        // NEW_TASK and CLEAR_TASK.
        binding.pendingOobAuth?.let {
            PrepaidCard3dsAcceptedActivity.start(ctx = this, pendingOobAuthUiModel = it)
        }
    }

    override fun showDeclined() {
        // Passes on the same bound model, so the declined screen shows the same merchant and
        // amount.
        binding.pendingOobAuth?.let {
            PrepaidCard3dsDeclinedActivity.start(ctx = this, pendingOobAuthUiModel = it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_3ds_verification)
        c.w(
                binding.acceptButton, {
            // Taps made before loadPendingAuth binds a model do nothing, because pendingOobAuth is
            // still null until then.
            binding.pendingOobAuth?.let { model ->
                presenter.acceptVerification(
                        transactionId = model.transactionId,
                        verificationCode = model.verificationCode
                )
            }
        }
        )
        c.w(
                binding.declineButton, {
            binding.pendingOobAuth?.let { model ->
                presenter.declineVerification(
                        transactionId = model.transactionId,
                        verificationCode = model.verificationCode
                )
            }
        }
        )

        // The handlers above look the model up only when they run, so wiring them before this read
        // is fine. A missing extra fails right away.
        val model = intent.getParcelableExtra<PendingOobAuthUiModel>("PENDING_OOB_AUTH_EXTRA")
                ?: throw IllegalStateException("Create intent to start this activity by using its static createIntent() method.")

        presenter.trackScreen()
        presenter.loadPendingAuth(model)
    }

    companion object {

        // Opens the screen in a new task, clearing the existing back stack
        @JvmStatic
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            Intent(ctx, PrepaidCard3dsVerificationActivity::class.java).apply {
                // NEW_TASK also lets ctx be an application or service context rather than an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // This key must match the one that onCreate reads.
                putExtra("PENDING_OOB_AUTH_EXTRA", pendingOobAuthUiModel)
                ctx.startActivity(this)
            }
        }
    }
}
