/*
 * Drives the onboarding screen by turning each user event into a view action passed to
 * applyAction. Back presses go through an OnBackPressedProcessor, whose stream is subscribed when
 * the view starts and decides between closing and showing an exit hint. Sign-up takes two steps.
 * First, requestCredentialHints asks the view to launch the repository's hint intent under request
 * code 203. Then handleActivityResult turns the returned credential into sign-up details.
 */
package com.solvibex.skrillpayments.v2.ui.litedashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.credentials.Credential
import com.solvibex.skrillpayments.core.data.credentials.UserCredentialsRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.OnBackPressedProcessor

class LiteOnboardingPresenter(tracker: Tracker, private val userCredentialsRepository: UserCredentialsRepository, private val onBackPressedProcessor: OnBackPressedProcessor) : BasePresenter<LiteOnboardingView>(tracker), LiteOnboardingPresenterContract {
    override fun onIntentSendError(e: IntentSender.SendIntentException) {
        // The error is only logged, and no view action follows.
        errorLogger().log(e)
    }

    override fun onLoginClicked() {
        applyAction(OpenPasswordLoginAction)
    }

    override fun handleBackPress() {
        // Only reports the press. The decision arrives later on the stream subscribed in
        // onViewStarted.
        onBackPressedProcessor.onBackPressed()
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // Each emitted flag picks the action: true closes the whole onboarding, false shows the
        // exit hint. The subscription is kept through addDisposable.
        addDisposable(onBackPressedProcessor.observeBackPresses().subscribe { allowTaskClose: Boolean -> applyAction(if (allowTaskClose) CloseOnboardingAction else ShowExitHintAction) })
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Sign-up receives these starting values unless the result is an OK answer to request 203.
        var email: String? = ""
        var firstName: String? = ""
        var lastName: String? = ""
        if (requestCode == CREDENTIAL_HINTS_REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // With no intent or no credential extra, the null-safe calls set all three fields to
            // null.
            val credential = intent?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
            email = credential?.id
            firstName = credential?.givenName
            lastName = credential?.familyName
        }

        // This runs for every result that reaches the method. Sign-up therefore opens even when
        // the picker is cancelled, using the starting values.
        applyAction(ProvideSignUpDetailsAction(email, firstName, lastName))
    }

    override fun requestCredentialHints(context: Context) {
        // The hint intent is built inside the lambda, so it is created when the action runs
        // against the view, not when this method is called.
        applyAction({ view -> view.launchCredentialIntent(userCredentialsRepository.getCredentialHintsIntent(context), CREDENTIAL_HINTS_REQUEST_CODE) })
    }

    /**
     * Carries the extracted details, so unlike the singleton actions it is a new instance for each
     * result.
     */
    private class ProvideSignUpDetailsAction(private val email: String?, private val firstName: String?, private val lastName: String?) : (LiteOnboardingView) -> Unit {
        override fun invoke(view: LiteOnboardingView) {
            view.openSignUp(email, firstName, lastName)
        }
    }

    private object CloseOnboardingAction : (LiteOnboardingView) -> Unit {
        override fun invoke(view: LiteOnboardingView) {
            view.close()
        }
    }

    private object OpenPasswordLoginAction : (LiteOnboardingView) -> Unit {
        override fun invoke(view: LiteOnboardingView) {
            view.openPasswordLogin()
        }
    }

    private object ShowExitHintAction : (LiteOnboardingView) -> Unit {
        override fun invoke(view: LiteOnboardingView) = view.showExitHint()
    }

    companion object {
        // Request code of the credential hint picker
        private const val CREDENTIAL_HINTS_REQUEST_CODE = 203
    }
}
