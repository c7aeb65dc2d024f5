/*
 * Fetches a reCAPTCHA client for the application with a fixed site key and wraps the outcome in a
 * RecaptchaClientResult. Only a RecaptchaException is caught and turned into Error; any other
 * exception reaches the caller.
 */
package app.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException

class RecaptchaClientAndroidHelper(private val application: Application) {

    suspend fun getClient(): RecaptchaClientResult {
        return try {
            val recaptchaClient = Recaptcha.fetchClient(application, "YOUR_RECAPTCHA_SITE_KEY")
            RecaptchaClientResult.Success(client = recaptchaClient)
        } catch (exception: RecaptchaException) {
            RecaptchaClientResult.Error(e = exception)
        }
    }
}
