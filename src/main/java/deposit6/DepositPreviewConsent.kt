package deposit6

/**
 * Deposit preview consent.
 *
 * @param consentKey consent type
 * @param checked true if checked
 * @param message translated message
 * @param hyperlinkText clickable text inside message, or null (no link)
 * @param hyperlinkURL url of clickable text
 * @param isMandatory true if consent is mandatory
 */
data class DepositPreviewConsent(
    val consentKey: String,
    val checked: Boolean,
    val messageKey: String,
    val message: String,
    val hyperlinkText: String?,
    val hyperlinkURL: String?,
    val isMandatory: Boolean,
)
