/*
 * Bundles the inputs of one login attempt; scope and hint default to null, captcha forcing off.
 */
package app.auth.navigation

import android.content.Context

data class LoginData(
  val context: Context,
  val email: String,
  val password: String,
  val saveCredentials: Boolean,
  val redirectId: String?,
  val scope: String? = null,
  val hint: String? = null,
  val forceCaptcha: Boolean = false,
)
