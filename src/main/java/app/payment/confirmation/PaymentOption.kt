package app.payment.confirmation

/**
 * One payment option of a checkout session (the wallet balance option) with the customer's
 * balances that can pay it.
 */
data class PaymentOption(
    val balanceKind: BalanceKind,
    val instrumentType: String,
    val balances: List<ConfigurationUiModel>,
)
