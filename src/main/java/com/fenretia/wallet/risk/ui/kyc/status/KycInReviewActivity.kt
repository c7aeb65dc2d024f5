/*
 * Screen shown while KYC is in review. It keeps a returning-from-background flag across recreation
 * and hands it to the presenter on every onStart. It routes system back presses to the presenter.
 * It also exposes close, close-all and error-toast actions for the presenter to call.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.resources3.ResourceIds
import com.fenretia.wallet.risk.databinding.ActivityKycInReviewBinding

internal class KycInReviewActivity :
    BaseKycInReviewActivity<KycInReviewView, KycInReviewPresenter>(),
    KycInReviewView {

    override val presenterClass: Class<KycInReviewPresenter> = KycInReviewPresenter::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    /**
     * Set to true through onReturnedFromBackground and never reset in this class. It is saved and
     * restored, so once set it stays true across recreation.
     */
    private var returningFromBackground: Boolean = false

    companion object {
        private const val EXTRA_IS_RETURNING_FROM_BACKGROUND = "EXTRA_IS_RETURNING_FROM_BACKGROUND"

        @MethodMarker
        fun start(context: Context) {
            val intent = Intent(context, KycInReviewActivity::class.java)
            // CLEAR_TOP: if an instance of this activity is already in the task, the activities
            // above it are removed rather than another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here as well as in onRestoreInstanceState so the value is ready before onStart
        // runs. A fresh launch has no bundle, so the flag starts false.
        returningFromBackground =
            savedInstanceState?.getBoolean(EXTRA_IS_RETURNING_FROM_BACKGROUND) ?: false
        // Registered with this activity as lifecycle owner, so back presses reach
        // presenter.handleBack only while the activity is at least started.
        registerBackCallback()
        bindContentView(ActivityKycInReviewBinding::inflate)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.handleBack()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        returningFromBackground = savedInstanceState.getBoolean(EXTRA_IS_RETURNING_FROM_BACKGROUND)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_RETURNING_FROM_BACKGROUND, returningFromBackground)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the first launch, and passes the current flag as
        // shouldCheckVerificationStatus.
        presenter.checkVerificationStatus(returningFromBackground)
    }

    override fun onReturnedFromBackground() {
        returningFromBackground = true
    }

    override fun close() {
        finish()
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity.
     */
    override fun closeAll() = finishAffinity()

    override fun showError() {
        Toast.makeText(this, ResourceIds.generic_error, Toast.LENGTH_SHORT).show()
    }
}
