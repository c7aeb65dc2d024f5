package app.cashflow

import java.math.BigDecimal

/**
 * One merchant row of the analytics details: name, amount spent and number of transactions.
 */
data class AnalyticsMerchant(
    val name: String,
    val amount: BigDecimal,
    val transactionCount: Int
)
