// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.Recaptcha (com.google.android.recaptcha:recaptcha),
// which no registry here serves. Only the members the app calls; the client it returns makes its own tokens.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {

    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        LocalRecaptchaClient(siteKey)
}

private class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {

    override suspend fun execute(recaptchaAction: RecaptchaAction): Result<String> =
        Result.success("local-recaptcha-${recaptchaAction.action}-${java.util.UUID.randomUUID()}")
}
