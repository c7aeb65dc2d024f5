/*
 * Implements DeepLinkNavigator by sending each navigation request to a start helper on one of
 * three injected activity companions. Login, account home and external deep links go to
 * AccountLoginActivity, internal deep links go to PasswordLoginActivity, and fallback deep links
 * go to LiteOnboardingActivity. The stored context is used only to build the remote SCA intent,
 * while the navigation methods start from the Context the caller passes in.
 * registerDeepLinkLauncher must be called while the activity can still register result callbacks,
 * which AndroidX allows only before the activity reaches STARTED.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.auth.DeepLinkNavigator
import activation.sca.PasswordVerificationInput
import activation.sca.VerificationResult
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.sca.ScaLoginAttemptActivity
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Default navigator hooking into activation screens.
 *
 * [registerDeepLinkLauncher] registers the result contract of [PasswordLoginActivity].
 *
 * @param context to be used to build the SCA login attempt intent
 * @param passwordLoginActivityCompanion companion object for [PasswordLoginActivity]
 * @param accountLoginActivityCompanion companion object for [AccountLoginActivity]
 * @param liteOnboardingActivityCompanion companion object for [LiteOnboardingActivity]
 */
class LoginNavigatorImpl(
    private val context: Context,
    private val passwordLoginActivityCompanion: PasswordLoginActivity.Companion,
    private val accountLoginActivityCompanion: AccountLoginActivity.Companion,
    private val liteOnboardingActivityCompanion: LiteOnboardingActivity.Companion,
) : DeepLinkNavigator {

    override fun openLogin(from: Context) {
        accountLoginActivityCompanion.startFresh(from)
    }

    override fun openDeepLink(from: Context, configuration: UriDeepLinkConfiguration) {
        accountLoginActivityCompanion.startWithDeepLinkConfiguration(
            from,
            configuration
        )
    }

    /**
     * Opens the same screen as openLogin, but through startAsNewTask rather than startFresh.
     */
    override fun openAccountHome(from: Context) {
        accountLoginActivityCompanion.startAsNewTask(from)
    }

    override fun openDeepLinkInternal(from: Context, configuration: UriDeepLinkConfiguration) {
        passwordLoginActivityCompanion.startWithDeepLinkConfiguration(from, configuration)
    }

    /**
     * remoteData is passed on unchanged, and the intent is only built here, so the caller decides
     * when to launch it.
     */
    override fun buildRemoteIntent(remoteData: Map<String, String>): Intent {
        return ScaLoginAttemptActivity.createIntent(
            ctx = context,
            data = remoteData
        )
    }

    /**
     * Takes the same configuration as openDeepLink but opens the lite onboarding screen instead.
     */
    override fun openDeepLinkFallback(from: Context, configuration: UriDeepLinkConfiguration) {
        liteOnboardingActivityCompanion.startWithDeepLinkConfiguration(
            from,
            configuration,
        )
    }

    override fun registerDeepLinkLauncher(
        activity: ComponentActivity,
        callback: (VerificationResult) -> Unit
    ): ActivityResultLauncher<PasswordVerificationInput> {
        // The returned launcher takes a PasswordVerificationInput, and the contract's
        // VerificationResult is handed to callback unchanged.
        return activity.registerForActivityResult(
            PasswordLoginActivity.EmailVerificationContract()
        ) { verificationResult ->
            callback.invoke(verificationResult)
        }
    }
}
