/*
 * Sends a password reset request for an email, with optional integrity and captcha tokens, and
 * turns the server's verification status string into a typed status.
 */
package app.activation.repository

import activation.api.PasswordResetApi
import com.fenretia.wallet.activation.data.network.model.ResetPasswordRequest
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus

class ResetPasswordRepository(private val resetPasswordService: PasswordResetApi) {

    /**
     * Every token argument defaults to null, so callers pass only those they have; captchaId is
     * forwarded as recaptchaId.
     */
    suspend fun resetPassword(
        email: String,
        integrityToken: String? = null,
        captchaId: String? = null,
        captchaIdEnterprise: String? = null,
        action: String? = null
    ): ResetPasswordVerificationStatus =
        ResetPasswordVerificationStatus.fromString(
            resetPasswordService.resetPassword(
                integrityToken = integrityToken,
                recaptchaId = captchaId,
                captchaIdEnterprise = captchaIdEnterprise,
                action = action,
                request = ResetPasswordRequest(email)
            ).verificationStatus
        )
}
