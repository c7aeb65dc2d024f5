/*
 * Sends the verification email for an onboarding session through EmailVerificationApi, passing
 * optional captcha and integrity tokens as request headers.
 */
package com.fenretia.wallet.activation.domain.repository

import activation.api.EmailVerificationApi
import com.fenretia.wallet.activation.data.network.model.EmailVerificationRequest

class EmailVerificationRepository(
    private val emailVerificationService: EmailVerificationApi
) {
    /**
     * Each null token is left out of the map, so with captchaId "abc" and a null integrityToken
     * only the X-RECAPTCHA-RESPONSE header is sent, and with both null the map is empty.
     */
    private fun buildHeaders(
        captchaId: String?,
        integrityToken: String?
    ) = mutableMapOf<String, String>()
        .apply {
            captchaId?.let { put(X_RECAPTCHA_RESPONSE_HEADER, it) }
            integrityToken?.let { put(X_ANDROID_INTEGRITY_TOKEN_HEADER, it) }
        }

    /**
     * Suspends until the API call returns, and any failure from the call propagates to the caller.
     */
    suspend fun sendVerificationEmail(
        onboardingToken: String,
        email: String,
        captchaId: String? = null,
        integrityToken: String? = null
    ) {
        emailVerificationService.sendVerificationEmail(
            onboardingToken = onboardingToken,
            request = EmailVerificationRequest(email),
            headers = buildHeaders(captchaId, integrityToken)
        )
    }

    companion object {
        private const val X_RECAPTCHA_RESPONSE_HEADER = "X-RECAPTCHA-RESPONSE"
        private const val X_ANDROID_INTEGRITY_TOKEN_HEADER = "X-ANDROID-INTEGRITY-TOKEN"
    }
}
