// Stand-in for reCAPTCHA Enterprise's com.google.android.recaptcha.RecaptchaException (not served here).
package com.google.android.recaptcha

class RecaptchaException(message: String) : Exception(message)
