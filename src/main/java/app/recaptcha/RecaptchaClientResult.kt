/*
 * Holds the outcome of fetching a reCAPTCHA client: either the usable client or the
 * RecaptchaException that stopped the fetch.
 */
package app.recaptcha

import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException

sealed class RecaptchaClientResult {
    data class Success(val client: RecaptchaClient) : RecaptchaClientResult()
    data class Error(val e: RecaptchaException) : RecaptchaClientResult()
}
