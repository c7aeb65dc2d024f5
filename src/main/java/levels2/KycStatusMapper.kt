/*
 * Maps a KYC verification status to the progress-step state a card displays, using one exhaustive
 * when expression.
 */
package levels2

import com.fenretia.wallet.components.card.ProgressStepType
import kyc2.KycVerificationStatus

class KycStatusMapper {

    fun toCardStatus(kycViewState: KycVerificationStatus): ProgressStepType = when (kycViewState) {
        KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS -> ProgressStepType.IN_PROGRESS
        KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS -> ProgressStepType.COMPLETED
        // Statuses that still need details, ID or address, and the hidden status, show the default
        // step rather than progress.
        KycVerificationStatus.KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS,
        KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS,
        KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
        KycVerificationStatus.KYC_VERIFICATION_HIDDEN_STATUS,
        -> ProgressStepType.DEFAULT
    }
}
