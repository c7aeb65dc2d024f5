/*
 * Immutable value that pairs an enterpriseToken string with an action string and compares by
 * value.
 */
package app.integrity

data class CaptchaData(
    val enterpriseToken: String,
    val action: String,
)
