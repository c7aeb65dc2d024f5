/*
 * Enumerates the compliance kinds: KYC, FED, and a separate UNKNOWN constant.
 */
package app.points

enum class ComplianceType {
    KYC, FED, UNKNOWN
}
