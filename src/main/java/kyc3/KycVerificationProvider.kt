/*
 * Names the KYC verification provider. KycStatus parcels it by constant name.
 */
package kyc3

enum class KycVerificationProvider {
    QUARIRIX,
    IXREREX,
    UNKNOWN
}
