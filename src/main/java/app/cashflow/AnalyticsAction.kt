package app.cashflow

/**
 * What tapping an analytics card does. INCOME and SPENDING share their names with CashflowType so
 * an action can select that category's page; the dimension actions open the dimension's details,
 * OPTION selects an option, and UNKNOWN_DIMENSION stands for a key the app does not know.
 */
enum class AnalyticsAction {
    INCOME,
    SPENDING,
    OPTION,
    PREPAID_CARD,
    P2P,
    DEPOSIT,
    WCO,
    WITHDRAWAL,
    CRYPTO,
    OTHER,
    UNKNOWN_DIMENSION
}
