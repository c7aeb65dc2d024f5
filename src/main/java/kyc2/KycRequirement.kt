/*
 * Names what a KYC check requires: compliance details, ID, address, or unknown.
 */
package kyc2

enum class KycRequirement {
    COMPLIANCE_DETAILS,
    ID,
    ADDRESS,
    UNKNOWN
}
