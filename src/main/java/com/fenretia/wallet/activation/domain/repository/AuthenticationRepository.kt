/*
 * Builds token requests for the auth API: each public method assembles a form-parameter map and a
 * header map and sends both through the single authenticate call. The login methods share
 * buildParams, which adds the client id, installation id, TMX session, username and grant type,
 * and then each adds its own credential entry. fetchClientCredentials sends only the grant type
 * and client id. buildHeaders turns each non-null optional value into one header and drops the
 * nulls, so callers pass only what they have.
 */
package com.fenretia.wallet.activation.domain.repository

import app.auth2.AuthenticateWithSecurityTokenConfig
import activation.api.AuthApi
import com.fenretia.wallet.activation.data.network.model.AuthResponse
import session.CaptionSource

class AuthenticationRepository(
    private val authenticationService: AuthApi,
    private val installationIdProvider: InstallationIdProvider,
    private val clientIdProvider: CaptionSource
) {

    /**
     * No username, device id or TMX session is sent here. The only possible header is the redirect
     * id, and with a null redirectId the header map is empty.
     */
    suspend fun fetchClientCredentials(redirectId: String?): AuthResponse {
        val params = mapOf(
            GRANT_TYPE to CLIENT_CREDENTIALS,
            CLIENT_ID to clientIdProvider.getCaption()
        )

        return authenticate(buildHeaders(redirectId = redirectId), params)
    }

    suspend fun loginWithPassword(
        captchaId: String?,
        captchaIdEnterprise: String?,
        captchaAction: String?,
        tmxSessionId: String,
        integrityToken: String?,
        username: String,
        password: String,
        redirectId: String?,
        scope: String?,
        hint: String?,
    ): AuthResponse {
        // PASSWORD is used twice: as the grant type value "password" here and as the parameter key
        // on the next line.
        val params = buildParams(tmxSessionId, username, PASSWORD, scope, hint)
        params[PASSWORD] = password

        // This is the only path that can send all five headers, including the enterprise reCAPTCHA
        // response and action.
        return authenticate(
            buildHeaders(
                captchaId,
                integrityToken,
                redirectId,
                captchaIdEnterprise,
                captchaAction
            ),
            params
        )
    }

    suspend fun loginWithTrustedPin(
        tmxSessionId: String,
        username: String,
        pin: String,
        redirectId: String?,
        scope: String? = null,
        hint: String? = null,
    ): AuthResponse {
        // Example: a null scope and hint "h" give client_id, deviceId, tmxSessionId, username,
        // grant_type=trusted_pin and login_hint=h, and then pin is added; no scope key is sent.
        val params = buildParams(tmxSessionId, username, TRUSTED_PIN, scope, hint)
        params[PIN] = pin

        return authenticate(buildHeaders(redirectId = redirectId), params)
    }

    suspend fun loginWithTrustedDevice(
        tmxSessionId: String,
        username: String,
        secureDeviceId: String,
        redirectId: String?,
        scope: String? = null,
        hint: String? = null
    ): AuthResponse {
        val params = buildParams(tmxSessionId, username, TRUSTED_DEVICE, scope, hint)
        params[SECURE_DEVICE_ID] = secureDeviceId

        return authenticate(buildHeaders(redirectId = redirectId), params)
    }

    suspend fun loginWithConfig(config: AuthenticateWithSecurityTokenConfig): AuthResponse {
        // Uses the same password grant as loginWithPassword, but the map also carries the token
        // value. No enterprise reCAPTCHA headers are built, since only three header values are
        // passed.
        val params = buildParams(config.tmxSessionId, config.username, PASSWORD, config.scope, config.hint)
        params[PASSWORD] = config.password
        params[TOKEN] = config.token

        return authenticate(
            buildHeaders(
                captchaId = config.captchaId,
                integrityToken = config.integrityToken,
                redirectId = config.redirectId
            ),
            params
        )
    }

    /**
     * Returns a mutable map so callers can add their credential entry afterwards; a caller key
     * equal to one set here would replace that entry.
     */
    private fun buildParams(
        tmxSessionId: String,
        username: String,
        grantType: String,
        scope: String? = null,
        hint: String? = null
    ) =
        mutableMapOf(
            CLIENT_ID to clientIdProvider.getCaption(),
            DEVICE_ID to installationIdProvider.getInstallationId(),
            TMX_SESSION_ID to tmxSessionId,
            USERNAME to username,
            GRANT_TYPE to grantType
        ).apply {
            scope?.let { this[SCOPE] = it }
            hint?.let { this[LOGIN_HINT] = it }
        }


    private fun buildHeaders(
        captchaId: String? = null,
        integrityToken: String? = null,
        redirectId: String? = null,
        captchaIdEnterprise: String? = null,
        captchaAction: String? = null
    ): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()

        captchaId?.let { headers[X_RECAPTCHA_RESPONSE] = it }
        integrityToken?.let { headers[X_ANDROID_INTEGRITY_TOKEN] = it }
        redirectId?.let { headers[X_INTERNAL_REDIRECT_ID] = it }
        captchaIdEnterprise?.let { headers[X_GOOGLE_API_RECAPTCHA_RESPONSE] = it }
        captchaAction?.let { headers[X_GOOGLE_API_RECAPTCHA_ACTION] = it }

        return headers
    }

    /**
     * The AuthResponse comes straight from the service; nothing here inspects it or handles
     * failures.
     */
    private suspend fun authenticate(headers: Map<String, String>, params: Map<String, String>) =
        authenticationService.authenticate(headers, params)

    companion object {
        private const val GRANT_TYPE = "grant_type"
        private const val CLIENT_CREDENTIALS = "client_credentials"
        private const val CLIENT_ID = "client_id"
        private const val DEVICE_ID = "deviceId"
        private const val TMX_SESSION_ID = "tmxSessionId"
        private const val USERNAME = "username"
        private const val SCOPE = "scope"
        private const val LOGIN_HINT = "login_hint"
        private const val PASSWORD = "password"
        private const val PIN = "pin"
        private const val TRUSTED_PIN = "trusted_pin"
        private const val TRUSTED_DEVICE = "trusted_device"
        private const val SECURE_DEVICE_ID = "secureDeviceId"
        private const val TOKEN = "token"
        private const val X_RECAPTCHA_RESPONSE = "X-RECAPTCHA-RESPONSE"
        private const val X_ANDROID_INTEGRITY_TOKEN = "X-ANDROID-INTEGRITY-TOKEN"
        private const val X_INTERNAL_REDIRECT_ID = "x-internal-redirect-id"
        private const val X_GOOGLE_API_RECAPTCHA_RESPONSE = "X-GOOGLE-API-RECAPTCHA-RESPONSE"
        private const val X_GOOGLE_API_RECAPTCHA_ACTION = "X-GOOGLE-API-RECAPTCHA-ACTION"
    }
}
