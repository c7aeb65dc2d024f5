/*
 * Shows the result screen for an accepted out-of-band prepaid card authentication. start puts a
 * PendingOobAuthUiModel into the intent, and onCreate reads it back and passes it to the
 * presenter. The presenter then calls the show methods to fill the screen. The dashboard button
 * goes through the presenter, which opens the dashboard and records an event.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.oob

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.PrepaidCard3dsAcceptedBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import app.prepaidcard.PendingOobAuthUiModel
class PrepaidCard3dsAcceptedActivity :
        BaseMvpActivity<PrepaidCard3dsAcceptedView, PrepaidCard3dsAcceptedPresenterContract>(),
        PrepaidCard3dsAcceptedView {

    private lateinit var binding: PrepaidCard3dsAcceptedBinding

    override val presenterClass: Class<PrepaidCard3dsAcceptedPresenterContract> =
            PrepaidCard3dsAcceptedPresenterContract::class.java


    override fun getAuthType(): AuthType = AuthType.NONE

    override fun showPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        // Stores the model in the layout binding so layout expressions can read it. notifyChange
        // then signals that every bound property has changed.
        binding.pendingOobAuth = pendingOobAuthUiModel
        binding.notifyChange()
    }

    override fun showAmount(formattedAmount: String) {
        binding.amountTextView.text = formattedAmount
    }

    override fun showMerchantName(merchantName: String) {
        binding.merchantNameTextView.text = merchantName
    }

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before loadPendingAuth below, because the show methods
        // write into it and an unset lateinit property would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_3ds_accepted)
        c.w(
                binding.goToDashboardButton, {
            presenter.onDashboardClicked()
        }
        )

        // A missing extra means the activity was not launched through start, so it fails right
        // away instead of showing an empty screen.
        val model = intent.getParcelableExtra<PendingOobAuthUiModel>("PENDING_OOB_AUTH_EXTRA")
                ?: throw IllegalStateException("Start this activity by using its static start() method.")

        presenter.trackScreen()
        presenter.loadPendingAuth(model)
    }

    companion object {

        // Opens the screen in a new task, clearing the existing back stack
        @JvmStatic
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            Intent(ctx, PrepaidCard3dsAcceptedActivity::class.java).apply {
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
