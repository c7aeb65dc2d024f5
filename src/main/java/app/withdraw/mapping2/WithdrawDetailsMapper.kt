/*
 * Combines the KYC, disclaimer and processing-time mappers into one EvmeBexDetails built from a
 * details response.
 */
package app.withdraw.mapping2

import app.crypto.withdraw3.EvmeBexDetails
import app.crypto.withdraw3.VerificationState
import app.withdraw.mapping.KycStatusMapper
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexDetailsResponse
import kyc3.KycStatus

class WithdrawDetailsMapper(
    private val kycMapper: KycRequirementMapper,
    private val disclaimerMapper: KycStatusMapper,
    private val processingTimeMapper: ProcessingTimeMapper,
) {

    /**
     * Only Verified counts as verified.
     */
    private fun VerificationState.isVerified(): Boolean = when (this) {
        is VerificationState.NotVerified,
        VerificationState.InProgress,
        VerificationState.Unknown -> false
        VerificationState.Verified -> true
    }

    fun mapDetails(response: EvmeBexDetailsResponse, kycStatus: KycStatus): EvmeBexDetails {
        // The state is computed once and feeds both the verified flag and the disclaimer, so the
        // two always agree. Constructor arguments are positional, so their order must match
        // EvmeBexDetails.
        val verificationState = kycMapper.mapKycRequirement(response.kycStatus, kycStatus)
        return EvmeBexDetails(
            verificationState.isVerified(),
            disclaimerMapper.toDisclaimer(verificationState),
            processingTimeMapper.formatProcessingTime(response.processingTime),
            response.displayFeeLabel
        )
    }
}
