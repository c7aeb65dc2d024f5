/*
 * Shows the outcome of code verification and closes the screen with RESULT_OK once the user
 * continues. A tap on the single button goes to the presenter, and the presenter calls
 * closeWithSuccess back on this view. The nested contract starts the activity and returns its raw
 * result code to the caller.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.auth3.NextStep
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationStatusBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity showing the status of the code verification.
 */
@AndroidEntryPoint
class CodeVerificationStatusActivity : HiltCodeVerificationStatusActivity<CodeVerificationStatusView, CodeVerificationStatusPresenter>(), CodeVerificationStatusView {

    override fun getAuthType(): NextStep = NextStep.PIN
    override val presenterClass: Class<CodeVerificationStatusPresenter>
        get() = CodeVerificationStatusPresenter::class.java

    private lateinit var binding: ActivityCodeVerificationStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned here, before the click listener below reads it.
        binding = bindContentView(ActivityCodeVerificationStatusBinding::inflate)

        // The click only notifies the presenter; the screen closes when the presenter calls
        // closeWithSuccess on this view.
        binding.button.setOnClickListener { presenter.onContinue() }
    }

    override fun closeWithSuccess() {
        // parseResult returns this code unchanged, so the launcher's callback receives RESULT_OK
        // (-1).
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Contract for starting [CodeVerificationStatusActivity].
     */
    class VerificationStatusContract : ActivityResultContract<VerificationStatusContract.Input, Int>() {

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, CodeVerificationStatusActivity::class.java)
        }

        /**
         * Without closeWithSuccess, for example after a back press, the caller receives Android's
         * default RESULT_CANCELED (0).
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }

        data class Input(val showDataPreferencesOnboarding: Boolean)
    }
}
