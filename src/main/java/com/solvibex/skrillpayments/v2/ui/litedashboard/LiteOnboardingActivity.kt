/*
 * Onboarding screen offering login or sign-up, with no authentication required. Button clicks,
 * back presses and activity results go to the presenter, which answers through the view methods
 * here. Sign-up first launches the credential hint picker through launchCredentialIntent. The
 * picker's result comes back through onActivityResult to the presenter, which then calls
 * openSignUp with whatever details it extracted.
 */
package com.solvibex.skrillpayments.v2.ui.litedashboard

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.databinding.ActivityLiteOnboardingBinding as LiteOnboardingBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivity

class LiteOnboardingActivity : BaseMvpActivity<LiteOnboardingView, LiteOnboardingPresenterContract>(), LiteOnboardingView {

    override val presenterClass: Class<LiteOnboardingPresenterContract>
        get() = LiteOnboardingPresenterContract::class.java

    override fun getAuthType(): AuthType = AuthType.NONE

    /**
     * Assigned in onCreate by setContentView, and the click listeners are wired through it there.
     */
    private lateinit var dataBinding: LiteOnboardingBinding

    override fun openPasswordLogin() {
        PasswordLoginActivity.start(this)
    }

    override fun openSignUp(email: String?, firstName: String?, lastName: String?) {
        SignUpActivity.start(this, email, firstName, lastName)
    }

    override fun close() {
        // Finishes this activity together with the activities below it in the task that share its
        // affinity.
        finishAffinity()
    }

    override fun launchCredentialIntent(intent: PendingIntent, requestCode: Int) {
        try {
            // Sends no fill-in intent and uses zero flag masks and values. The picker's result
            // returns in onActivityResult under the given request code.
            startIntentSenderForResult(intent.intentSender, requestCode, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
            // A failed send is only handed to the presenter, and the user stays on this screen.
            presenter.onIntentSendError(e)
        }
    }

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        presenter.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lite_onboarding)

        dataBinding.loginButton.setOnClickListener { presenter.onLoginClicked() }
        // The activity passes itself as the Context the presenter needs to build the hint intent.
        dataBinding.signUpButton.setOnClickListener { presenter.requestCredentialHints(this@LiteOnboardingActivity) }
    }

    companion object {
        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, LiteOnboardingActivity::class.java))
        }
    }
}
