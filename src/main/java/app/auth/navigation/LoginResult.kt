/*
 * A sealed set of outcomes that a login flow can report, from idle through captcha checks, saving
 * credentials, PIN and fingerprint setup, to a granted access token. Callers match on the subtype
 * and read its fields.
 */
package app.auth.navigation

import android.app.PendingIntent

import com.google.android.gms.common.api.ResolvableApiException
import com.fenretia.wallet.activation.data.network.model.AuthResponse

sealed class LoginResult {

  object Idle : LoginResult()

  data class SaveCredentialsConfirmationNeeded(
    private val resolvableException: ResolvableApiException
  ) : LoginResult() {
    /**
     * Read from the wrapped exception's resolution on each access, so the exception itself stays
     * private.
     */
    val resolutionIntent: PendingIntent
      get() = resolvableException.resolution
  }

  data object StartInitialAppScreenAfterLogin : LoginResult()

  data class SetupScaMethod(val requestCode: Int) : LoginResult()

  data class CaptchaValidated(
    val captchaId: String?,
    val captchaIdEnterprise: String?,
    val captchaActionEnterprise: String?
  ) : LoginResult()

  data class FirstTimeSetupPin(
    val email: String,
    val shouldSetupSca: Boolean,
    val isFingerprintEnabled: Boolean
  ) : LoginResult()

  data class EnableLoginWithPin(
    val email: String,
    val shouldSetupSca: Boolean,
    val isFingerprintEnabled: Boolean
  ) : LoginResult()

  data class EnableLoginWithFingerprint(
    val email: String,
    val shouldSetupSca: Boolean,
    val shouldSetupPin: Boolean
  ) : LoginResult()

  /**
   * Carries the captcha error unchanged, for the caller to show or handle.
   */
  data class CaptchaFailed(val throwable: Throwable) : LoginResult()

  data class AccessTokenGranted(
    val response: AuthResponse
  ) : LoginResult()
}
