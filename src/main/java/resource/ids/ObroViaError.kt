package resource.ids

/**
 * An error the ObroVia registration SDK reports to the host app through SignupConfigHolder.onError,
 * e.g. code "USU.MISSING_TRANSLATION_KEY" with the missing key as message.
 */
data class ObroViaError(
    val code: String,
    val message: String,
)
