/*
 * Maps an optional string to a verification level by exact, case-sensitive constant name; null or
 * any unmatched text gives UNKNOWN instead of an exception.
 */
package com.fenretia.wallet.risk.api.kyc.model

enum class RequiredRemittanceVerification {
    LIGHT, HEAVY, FULL, NONE, HIGH_RISK_COUNTRY, UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(
            verificationRequirement: String?
        ): RequiredRemittanceVerification {
            return if (verificationRequirement != null) try {
                valueOf(verificationRequirement)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            } else
                UNKNOWN
        }
    }
}
