/*
 * Decides where an email verification link leads, using only the URI's path and query parameters.
 * handleIncomingUri shows progress first, and each of its branches hides progress before it shows
 * a state or navigates. A missing URI or path, a login path, or a missing "status" parameter all
 * lead to login. Otherwise the status is logged to analytics and branched on: "success" shows
 * success, "error" goes to the suppressed-account screen or login, and any other value shows the
 * error state. Later taps then come back through handleVerificationLink, onResendClicked and
 * onBackPressed.
 */
package com.fenretia.wallet.activation.ui.emailverification

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import account.config.SuppressAccountConfig
import app.auth3.ModelProvider

class EmailVerificationResultPresenter(
    presenterFacade: ModelProvider,
) : BasePresenter<EmailVerificationResultView>(presenterFacade),
    EmailVerificationResultPresenterContract {

    override fun handleVerificationLink(uri: Uri?) {
        uri?.let {
            getQueryParameters(it)["email"]?.let { email ->
                applyOnView { openLoginWithEmail(email) }
                // Exits the whole function, so the openLogin fallback below does not also run.
                return
            }
        }
        applyOnView { openLogin() }
    }

    override fun onResendClicked() {
        applyOnView { startSignUpFlow() }
    }

    override fun handleIncomingUri(uri: Uri?) {
        applyOnView { showProgress() }
        // Reported to analytics as an error, but the user is still sent to login rather than left
        // on a blank screen.
        if (uri == null || uri.path == null) {
            analyticsTracker.logError(
                IllegalStateException(
                    "EmailVerificationResultActivity opened without uri or path"
                )
            )
            applyOnView {
                hideProgress()
                openLogin()
            }
            return
        }

        // A substring match, so any path containing the login segment, such as
        // "/de/wallet/account/login/x", counts.
        if (uri.path.toString().contains("wallet/account/login".toRegex())) {
            applyOnView {
                hideProgress()
                openLogin()
            }
            return
        }

        uri.getQueryParameter("status")?.let { status ->
            handleStatus(status, uri)
        } ?: applyOnView {
            hideProgress()
            openLogin()
        }
    }

    private fun handleStatus(
        status: String,
        uri: Uri
    ) {
        // Every status value is tracked, including unknown ones, before branching.
        trackStatus(status)
        when (status) {
            STATUS_SUCCESS -> applyOnView {
                hideProgress()
                showSuccessState()
            }

            STATUS_ERROR -> {
                handleErrorUri(uri)
            }

            else -> applyOnView {
                hideProgress()
                showErrorState()
            }
        }
    }

    private fun handleErrorUri(data: Uri) {
        val email = data.getQueryParameter(QUERY_KEY_EMAIL)
        val onboardingId = data.getQueryParameter(QUERY_KEY_ONBOARDING_ID)
        if (email != null && onboardingId != null) {
            val config = SuppressAccountConfig(email, onboardingId)
            applyOnView {
                hideProgress()
                openSuppressedAccount(config)
            }
        } else {
            applyOnView {
                hideProgress()
                openLogin()
            }
        }
    }

    override fun onBackPressed() {
        applyOnView { openLogin() }
    }

    /**
     * queryParameterNames has one entry per key, and getQueryParameter returns the first decoded
     * value, so a repeated key keeps its first value. Keys whose value is null are left out.
     */
    private fun getQueryParameters(data: Uri): Map<String, String> {
        return buildMap {
            data.queryParameterNames.forEach { key ->
                data.getQueryParameter(key)?.let {
                    put(key, it)
                }
            }
        }
    }

    private fun trackStatus(status: String) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("email_verification_status")
                .withData("status", status)
                .build()
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_EMAIL_VERIFICATION_STATUS = "email_verification_status"

        @VisibleForTesting
        const val LOGIN_URL = "wallet/account/login"

        @VisibleForTesting
        const val QUERY_KEY_EMAIL = "email"

        @VisibleForTesting
        const val QUERY_KEY_ONBOARDING_ID = "oid"

        @VisibleForTesting
        const val QUERY_KEY_STATUS = "status"

        @VisibleForTesting
        const val STATUS_ERROR = "error"

        @VisibleForTesting
        const val STATUS_SUCCESS = "success"
    }
}
