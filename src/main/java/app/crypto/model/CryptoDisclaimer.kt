/*
 * Risk-warning text keyed by RiskWarningType, with a nullable title and a string-to-string links
 * map.
 */
package app.crypto.model

import app.model4.RiskWarningType

data class CryptoDisclaimer(
    val key: RiskWarningType,
    val title: String?,
    val content: String,
    val links: Map<String, String>,
)
