/*
 * Three cashflow kinds, used as the type field of every CashflowKey variant.
 */
package app.cashflow

enum class CashflowType {

    INCOME,
    SPENDING,
    CASHFLOW
}
