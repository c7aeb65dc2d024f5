package com.fenretia.wallet.obrovia.domain.repository.auth

import app.integrity.CaptchaData
import resource.ids.SignupConfigHolder

public class CaptchaRepository {
    /**
     * Requests a captcha token for the sign-up action from [SignupConfigHolder].
     */
    public suspend fun obtainCaptchaTokenResult(): CaptchaData {
        val captchaTokenProvider = SignupConfigHolder.instance.recaptchaTokenProvider

        // The same "SIGN_UP" action is given to the token provider and stored in CaptchaData, so
        // the token and its declared action always match.
        return CaptchaData(captchaTokenProvider("SIGN_UP"), "SIGN_UP")
    }

    public companion object
}
