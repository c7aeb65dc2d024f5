/*
 * Signs a user in with email and password and reports the outcome as a flow of LoginResult values.
 * When a captcha is forced, the recaptcha interactor runs first. A captcha failure ends the flow
 * with CaptchaFailed, while a success passes its tokens into the password login and is emitted
 * ahead of the login result. Before the repository call, a device profile session id and, unless a
 * captcha is forced, an integrity token are gathered. A successful login records the email in
 * session storage and, if requested, stores the credentials through the Smart Lock helper.
 */
package com.fenretia.wallet.activation.domain.interactor

import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.ResolvableApiException
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.auth.navigation.LoginData
import app.auth.navigation.LoginResult
import session.SessionStorage

class LoginWithUsernameAndPasswordInteractor(
    private val deviceProfileRepo: DeviceProfileAndroidHelper,
    private val authenticationRepo: AuthenticationRepository,
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val sessionStorage: SessionStorage,
    private val recaptchaInteractor: RecaptchaInteractor,
) {
    /**
     * The flow is cold, so the captcha and the login run again on each collection. With
     * forceCaptcha false, verifyWithCaptcha returns null, so the else branch logs in without
     * captcha values and emits a single result.
     */
    fun login(loginData: LoginData): Flow<LoginResult> = flow {
        when (val captchaResult = verifyWithCaptcha(loginData.forceCaptcha)) {
            is LoginResult.CaptchaFailed -> {
                // A failed captcha emits only this result, and no login is attempted.
                emit(captchaResult)
            }
            is LoginResult.CaptchaValidated -> {
                // The login runs before the captcha result is emitted
                val loginResult = loginInternal(
                    loginData = loginData,
                    captchaId = captchaResult.captchaId,
                    captchaIdEnterprise = captchaResult.captchaIdEnterprise,
                    captchaAction = captchaResult.captchaActionEnterprise
                )
                emit(captchaResult)
                // Collectors therefore receive two values in order: CaptchaValidated, then
                // AccessTokenGranted or SaveCredentialsConfirmationNeeded.
                emit(loginResult)
            }
            else -> {
                emit(
                    loginInternal(loginData)
                )
            }
        }
    }

    companion object {
        /**
         * Sent in place of the integrity token whenever a captcha is forced, so no token is
         * requested in that case.
         */
        @VisibleForTesting
        const val EMPTY_INTEGRITY_TOKEN = ""
    }

    /**
     * if forceCaptcha enabled the pit token should be empty
     */
    private suspend fun getAuthPrerequisites(
        email: String,
        forceCaptcha: Boolean
    ): Pair<String, String> = coroutineScope {
        // The device profile loads in a child coroutine while the integrity token is fetched on
        // the current one, so the two run concurrently. A failure in either cancels the scope and
        // propagates to the caller.
        val deviceProfileDeferred = async {
            deviceProfileRepo.loadDeviceProfile()
        }
        val pitTokenDeferred = if (forceCaptcha) EMPTY_INTEGRITY_TOKEN else {
            playIntegrityTokenRepository.getTokenV2(email)
        }
        // Only the profile's session id is used, and the repository receives it as tmxSessionId.
        val deviceSessionId = deviceProfileDeferred.await().sessionId

        Pair(deviceSessionId, pitTokenDeferred)
    }

    private suspend fun loginInternal(
        loginData: LoginData,
        captchaId: String? = null,
        captchaIdEnterprise: String? = null,
        captchaAction: String? = null
    ) =
        try {
            val (deviceSessionId, pitToken) = getAuthPrerequisites(loginData.email, loginData.forceCaptcha)

            val tokenResponse = authenticationRepo.loginWithPassword(
                captchaId = captchaId,
                captchaIdEnterprise = captchaIdEnterprise,
                captchaAction = captchaAction,
                tmxSessionId = deviceSessionId,
                integrityToken = pitToken,
                username = loginData.email,
                password = loginData.password,
                redirectId = loginData.redirectId,
                scope = loginData.scope,
                hint = loginData.hint
            )
            // This runs only after loginWithPassword returns without throwing.
            sessionStorage.setUserId(loginData.email)
            if (loginData.saveCredentials) {
                // The two trailing nulls fill further parameters of storeCredential by position.
                googleSmartLock.storeCredential(
                    context = loginData.context,
                    email = loginData.email,
                    password = loginData.password,
                    null,
                    null
                )
            }
            LoginResult.AccessTokenGranted(tokenResponse)
        } catch (exception: ResolvableApiException) {
            // A ResolvableApiException from anywhere in the try block, including the credential
            // store, becomes this result instead of AccessTokenGranted. Any other exception
            // escapes to the flow's collector.
            LoginResult.SaveCredentialsConfirmationNeeded(exception)
        }

    private suspend fun verifyWithCaptcha(forceCaptcha: Boolean) = if (forceCaptcha) {
        // Requests a recaptcha for the LOGIN action and copies a Bundle's v2 token, enterprise
        // token and action into the CaptchaValidated fields.
        when (val result = recaptchaInteractor.getResult(RecaptchaCustomAction.LOGIN)) {
            is DeepLinkResolution.Bundle -> LoginResult.CaptchaValidated(
                captchaId = result.v2Token,
                captchaIdEnterprise = result.enterpriseToken,
                captchaActionEnterprise = result.action
            )
            is DeepLinkResolution.Failed -> LoginResult.CaptchaFailed(
                throwable = result.error
            )
        }
    } else {
        // Null means there is no captcha step, and login handles it in its else branch.
        null
    }
}
