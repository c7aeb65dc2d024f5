/*
 * Holds the session id, credentials and token, plus five nullable extras, as one immutable value.
 */
package app.auth2

data class AuthenticateWithSecurityTokenConfig(

        val tmxSessionId: String,

        val username: String,

        val password: String,

        val token: String,

        val scope: String?,

        val hint: String?,

        val captchaId: String?,

        val integrityToken: String?,

        val redirectId: String?
)
