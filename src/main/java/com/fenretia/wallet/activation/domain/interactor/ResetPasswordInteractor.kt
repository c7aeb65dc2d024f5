/*
 * Checks a reset email and sends the reset request through the repository, attaching either a Play
 * Integrity token or captcha tokens. validateEmail is a pure check that returns a sealed result,
 * while resetPassword and resetPasswordWithCaptcha are separate request paths. The captcha path
 * uses whatever RecaptchaInteractor resolved. When token fetching failed, it still sends the
 * request, using empty-string tokens laid out for the mode that failed.
 */
package com.fenretia.wallet.activation.domain.interactor

import androidx.annotation.StringRes
import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.activation.domain.repository.model.ResetPasswordVerificationStatus
import activation.interactor.AccountType
import activityresult.ValidationUtils
import app.activation.repository.ResetPasswordRepository
import resources.ConsentKeys

class ResetPasswordInteractor(
    private val resetPasswordRepo: ResetPasswordRepository,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val recaptchaInteractor: RecaptchaInteractor
) {
    sealed class EmailValidation {
        data class EmailInvalid(@StringRes val messageResId: Int): EmailValidation()
        data class ResetPasswordGranted(val email: String): EmailValidation()
    }

    /**
     * Reached from resetPasswordWithCaptcha after a Failed result. V2 and SHADOW send an empty
     * captchaId with no Enterprise fields, and ENTERPRISE sends an empty captchaIdEnterprise with
     * action "RESET_PASSWORD", so the request keeps its mode's field layout.
     */
    private suspend fun resetPasswordForOutcome(outcome: DeepLinkResolution.Failed, email: String): ResetPasswordVerificationStatus {
        return when (outcome.mode) {
            AccountType.V2, AccountType.SHADOW -> {
                resetPasswordRepo.resetPassword(
                    email = email,
                    captchaId = "",
                    captchaIdEnterprise = null,
                    action = null
                )
            }
            AccountType.ENTERPRISE -> {
                resetPasswordRepo.resetPassword(
                    email = email,
                    captchaId = null,
                    captchaIdEnterprise = "",
                    action = "RESET_PASSWORD"
                )
            }
        }
    }

    fun validateEmail(email: String): EmailValidation{
        return if (ValidationUtils.isValidEmail(email)) {
            EmailValidation.ResetPasswordGranted(email)
        } else {
                EmailValidation.EmailInvalid(ConsentKeys.invalidEmailMessage)
        }
    }

    suspend fun resetPassword(email: String): ResetPasswordVerificationStatus {
        val token = playIntegrityTokenRepository.getTokenV2(email)
        return resetPasswordRepo.resetPassword(
            email = email,
            integrityToken = token
        )
    }

    suspend fun resetPasswordWithCaptcha(email: String): ResetPasswordVerificationStatus {
        // A Bundle passes its tokens through as they are. In V2, or in shadow mode after an
        // Enterprise failure, enterpriseToken and action are null, and in Enterprise mode the null
        // v2Token is sent as "".
        return when (val result = recaptchaInteractor.getResult(RecaptchaCustomAction.RESET_PASSWORD)) {
            is DeepLinkResolution.Bundle -> resetPasswordRepo.resetPassword(
                email = email,
                captchaId = result.v2Token ?: "",
                captchaIdEnterprise = result.enterpriseToken,
                action = result.action
            )
            is DeepLinkResolution.Failed -> resetPasswordForOutcome(result, email)
        }
    }
}
