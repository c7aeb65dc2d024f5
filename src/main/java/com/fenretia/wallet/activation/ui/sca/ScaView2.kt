/*
 * Presenter contract for the strong customer authentication screens, bound to a
 * ScaVerificationView through AuthPresenterContract. Most calls take a DepositSuggestedActions
 * screen type alongside nullable challenge data, recipients or event ids.
 */
package com.fenretia.wallet.activation.ui.sca

import android.content.Intent
import android.view.Menu
import androidx.activity.result.ActivityResult
import activation.sca.ScaChallengeData
import app.auth3.NextStep
import com.fenretia.wallet.activation.ui.login.AuthPresenterContract
import com.fenretia.wallet.activation.ui.sca.ScaVerificationType as DepositSuggestedActions

interface ScaView2 : AuthPresenterContract<ScaVerificationView> {

    fun setupMenu(menu: Menu)

    fun handleActivityResult(result: ActivityResult)

    /**
     * Returns the NextStep for the given screen type.
     */
    fun getScaController(screenType: DepositSuggestedActions): NextStep

    fun openSmsVerification(screenType: DepositSuggestedActions, clientEventId: String?, eventId: String?, mobileNumber: String?)

    fun openMobileVerification(screenType: DepositSuggestedActions, mobileNumber: String?, scaChallengeData: ScaChallengeData?, allowAlternativeMethod: Boolean)

    fun navigateBack()

    fun showError(exception: Exception)

    fun showScaChallenge(screenType: DepositSuggestedActions, scaChallengeData: ScaChallengeData?, allowAlternativeMethod: Boolean)

    fun handleResultCode(resultCode: Int)

    /**
     * Sends verification code to the given recipient.
     */
    fun sendCodeTo(screenType: DepositSuggestedActions, recipient: String?, isRetry: Boolean)

    /**
     * Submits the entered code together with any challenge data. redirectId may be null, and the
     * flag marks registration that follows sign-up.
     */
    fun submitVerificationCode(screenType: DepositSuggestedActions, verificationCode: String, scaChallengeData: ScaChallengeData?, isScaRegistrationAfterSignup: Boolean, redirectId: String?)

    fun trackAnalyticsEvent(screenType: DepositSuggestedActions, analyticsEvent: String)

    fun showCode(code: String?)

    fun dismissDialog()

    fun trackScreenEvent(screenType: DepositSuggestedActions, clientEventId: String?, eventId: String?)

    fun launchIntent(intent: Intent)
}
