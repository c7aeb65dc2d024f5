/*
 * Holds one deposit-preview consent, with an optional hyperlink and mandatory and checked flags.
 */
package deposit.preview

data class DepositPreviewConsentUiModel(
    val consentKey: String,
    val message: String,
    val hyperlinkText: String?,
    val hyperlinkUrl: String?,
    val isMandatory: Boolean,
    val isChecked: Boolean,
)
