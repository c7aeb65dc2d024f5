package app.withdraw.mapping2

import app.crypto.withdraw3.VerificationState
import kyc2.KycConfiguration
import kyc3.KycStatus
import transfer.types.VerificationStatus

class KycRequirementMapper {

    /**
     * Turns a withdraw option's verification requirement into the screen's verification state.
     */
    fun mapKycRequirement(optionKycRequirement: VerificationStatus, accountKycStatus: KycStatus): VerificationState =
        when (optionKycRequirement) {
            // Only the not-verified case uses the account's own KYC status, wrapping it in a
            // KycConfiguration. The other values map to fixed objects, and a new enum value breaks
            // this exhaustive `when` until it is handled.
            VerificationStatus.NOT_VERIFIED ->
                VerificationState.NotVerified(
                    KycConfiguration(kycStatus = accountKycStatus)
                )
            VerificationStatus.IN_PROGRESS -> VerificationState.InProgress
            VerificationStatus.VERIFIED -> VerificationState.Verified
            VerificationStatus.UNKNOWN -> VerificationState.Unknown
        }
}
