/*
 * Holds one analytics entry as a name, an amount kept as text, and a key.
 */
package app.cashflow

data class AnalyticsType(
    val name: String,

    val amount: String,

    val key: String
)
