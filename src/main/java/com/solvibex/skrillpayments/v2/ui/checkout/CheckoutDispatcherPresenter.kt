/*
 * Turns a checkout deep link into an AuthenticationConfiguration and tells the view where to go
 * next. It first asks the account repository to load accounts and only then parses the Uri, inside
 * either callback. A missing sid, scope, redirectUrl or registerUrl makes parsing throw, which is
 * tracked and ends in the invalid-link dialog. When accounts load, a username matching a stored
 * account leads to the PIN screen and anything else leads to login; when loading fails, every
 * parseable link leads to login.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvibex.skrillpayments.core.accounts.AccountCallback
import com.solvibex.skrillpayments.core.accounts.AccountDataRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class CheckoutDispatcherPresenter(
    tracker: Tracker,
    private val accountDataRepository: AccountDataRepository
) : BasePresenter<DispatcherView>(tracker), DispatcherPresenter {

    // ========================================================================
    // region PUBLIC METHODS
    // ========================================================================

    override fun handleDeepLink(uri: Uri) {
        // No navigation is sent until the repository answers, because parsing and routing happen
        // only inside these callbacks.
        accountDataRepository.loadAccounts(object : AccountCallback {
            override fun onLoaded() {
                // runCatching turns a thrown MissingParameterException into onFailure; for
                // example, a Uri with sid, scope and redirectUrl but no registerUrl ends in the
                // dialog.
                runCatching { parseUri(uri) }
                    .onSuccess { authConfig ->
                        if (authConfig.username.isNullOrEmpty())
                            // With no username there is nothing to match against stored accounts,
                            // so the user must type credentials.
                            viewState { navigateToLogin(authConfig) }
                        else if (isEmailKnown(authConfig.username))
                            // Only a username that the loaded accounts already hold skips the
                            // password screen.
                            viewState { navigateToPin(authConfig) }
                        else
                            viewState { navigateToLogin(authConfig) }
                    }
                    .onFailure { e ->
                        tracker.trackError(e)
                        viewState { showInvalidDeepLinkDialog() }
                    }
            }

            // Known emails cannot be checked without accounts, so the PIN route is never taken
            // here.
            override fun onLoadFailed(reason: AccountCallback.FailureReason) {
                // Records a non-fatal exception and still tries to parse the link, so the user is
                // not blocked.
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Could not load accounts from repository."))
                runCatching { parseUri(uri) }
                    .onSuccess { authConfig -> viewState { navigateToLogin(authConfig) } }
                    .onFailure { e ->
                        tracker.trackError(e)
                        viewState { showInvalidDeepLinkDialog() }
                    }
            }
        })
    }

    // endregion

    // ========================================================================
    // region PRIVATE METHODS
    // ========================================================================

    /**
     * Parse the passed in URI and throw an exception if a required query parameter is missing
     */
    @Throws(MissingParameterException::class)
    private fun parseUri(uri: Uri): AuthenticationConfiguration = AuthenticationConfiguration(
        username = uri.getQueryParameter("username"),
        sid = uri.getQueryParameter("sid") ?: throw MissingParameterException("sid"),
        scope = uri.getQueryParameter("scope") ?: throw MissingParameterException("scope"),
        emailMatchRequired = uri.getBooleanQueryParameter("emailMatchRequired", false),
        redirectUrl = uri.getQueryParameter("redirectUrl") ?: throw MissingParameterException("redirectUrl"),
        registerUrl = uri.getQueryParameter("registerUrl") ?: throw MissingParameterException("registerUrl")
    )

    /**
     * Relies on the accounts loaded by handleDeepLink and is called only from onLoaded.
     */
    private fun isEmailKnown(email: String): Boolean = accountDataRepository.hasAccountWithEmail(email)

    /**
     * The message names the parameter, e.g. "Missing required query parameter sid", and reaches
     * tracker.trackError.
     */
    private class MissingParameterException(missingQueryParameter: String) : Exception("Missing required query parameter $missingQueryParameter")

    // endregion
}
