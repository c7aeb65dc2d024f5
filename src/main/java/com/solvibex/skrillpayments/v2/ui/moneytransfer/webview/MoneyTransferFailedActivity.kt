/*
 * Shows a failed-transfer screen with Retry and Close buttons and passes both taps to its
 * presenter, which responds by calling openMoneyTransfer, navigateBack or a no-internet error. The
 * system back press is redirected to navigateBack, which opens the dashboard instead of finishing
 * this screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.webview

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import databinding.ActivityMoneyTransferFailedBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class MoneyTransferFailedActivity : BaseMvpActivity<MoneyTransferFailedView, MoneyTransferFailedPresenterContract>(), MoneyTransferFailedView {
    companion object

    override val presenterClass: Class<MoneyTransferFailedPresenterContract> get() {
        return MoneyTransferFailedPresenterContract::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
        val binding = DataBindingUtil.setContentView<ActivityMoneyTransferFailedBinding>(
            this, R.layout.activity_money_transfer_failed
        )

        // The taps go to the presenter rather than acting directly, so a retry is checked against
        // connectivity first.
        c_2.C(binding.buttonRetry) { onRetryClicked(it) }
        c_2.C(binding.buttonClose) { onCloseClicked(it) }
    }

    override fun openMoneyTransfer() {
        // Reopens at the calculator without prefilled data, then finishes so this failure screen
        // is not left underneath.
        MoneyTransferActivity.openCalculator(this)
        finish()
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun navigateBack() {
        // Opens the dashboard without finishing this activity.
        getNavigation().dashboard().open(this)
    }

    private fun registerBackHandler() {
        // The callback is tied to this activity's lifecycle and replaces the default back
        // behaviour, which would otherwise finish the screen.
        onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    private fun onRetryClicked(v: View) {
        getPresenter().onRetryClicked()
    }

    private fun onCloseClicked(v: View) {
        getPresenter().onExitClicked()
    }
}
