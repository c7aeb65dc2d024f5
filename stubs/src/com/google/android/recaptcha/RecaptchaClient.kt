// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.RecaptchaClient (not served here):
// the client the app asks for a token per action.
package com.google.android.recaptcha

interface RecaptchaClient {

    suspend fun execute(recaptchaAction: RecaptchaAction): Result<String>
}
