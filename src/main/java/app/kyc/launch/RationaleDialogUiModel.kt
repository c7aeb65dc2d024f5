/*
 * Holds a dialog's title and message text together with one permission string.
 */
package app.kyc.launch

data class RationaleDialogUiModel(
    val title: String,
    val message: String,
    val permission: String
)
