package app.cashflow

/**
 * The categories a spending or income report is broken down by, as the server names their keys.
 * UNKNOWN stands for a key the app does not know.
 */
enum class AnalyticsDimension {
    PREPAID_CARD,
    P2P,
    DEPOSIT,
    WCO,
    WITHDRAWAL,
    CRYPTO,
    UNKNOWN
}
