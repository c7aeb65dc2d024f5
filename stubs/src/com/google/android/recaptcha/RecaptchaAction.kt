// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.RecaptchaAction (not served here).
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {

    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
