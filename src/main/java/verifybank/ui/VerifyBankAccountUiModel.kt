/*
 * UI model holding the single title shown for bank account verification.
 */
package verifybank.ui

data class VerifyBankAccountUiModel(
    val title: String,
)
