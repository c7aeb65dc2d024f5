/*
 * Lists the kinds of risk warning, including an UNKNOWN value.
 */
package app.model4

enum class RiskWarningType {
    PAST_PERFORMANCE_NOT_INDICATIVE,
    HIGH_RISK_NOT_PROTECTED,
    TAX_ID_GRACE_PERIOD,
    TAX_ID_MANDATORY,
    UNKNOWN
}
