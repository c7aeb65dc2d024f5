package app.integrity

/**
 * Holds an enterprise token together with its action name.
 */
internal data class CaptchaData(
    val enterpriseToken: String,
    val action: String,
)
