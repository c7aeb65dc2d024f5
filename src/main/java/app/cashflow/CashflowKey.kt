/*
 * Sealed set of value keys built from currency, cashflow type and period. Two of the variants add
 * a dimension string, and one of those also adds an option string.
 */
package app.cashflow

import com.fenretia.wallet.commons.api.model.Currency

/**
 * Because the class is sealed, a when over it can cover all three variants without an else branch.
 * Data-class equality also makes keys with equal fields match in map lookups.
 */
sealed class CashflowKey {

    data class Basic(
        val currency: Currency,
        val type: CashflowType,
        val period: AnalyticsPeriod
    ) : CashflowKey()

    data class WithDimension(
        val currency: Currency,
        val type: CashflowType,
        val period: AnalyticsPeriod,
        val dimension: String
    ) : CashflowKey()

    data class WithDimensionAndOption(
        val currency: Currency,
        val type: CashflowType,
        val period: AnalyticsPeriod,
        val dimension: String,
        val option: String
    ) : CashflowKey()
}
