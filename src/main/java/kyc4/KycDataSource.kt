/*
 * Adapts KycRepository to the KycRepository2 interface: every override forwards to a single
 * repository method and returns its result unchanged, adding no logic of its own.
 */
package kyc4

import app.kyc.ui.KycStatusMapper
import com.fenretia.wallet.risk.domain.repository.KycRepository
import kyc.KycRepository2
import kyc2.KycNextStep
import kyc2.TransferType
import kyc3.SocialSecurityNumber

class KycDataSource internal constructor(
    private val kycRepository: KycRepository,
    private val kycMapper: KycStatusMapper
) : KycRepository2 {

    /**
     * Differs from fetchKycStatus only in passing true to getKycStatus, where fetchKycStatus calls
     * it with no arguments.
     */
    override suspend fun getKycStatus(): kyc3.KycStatus? = kycRepository.getKycStatus(true)

    /**
     * Clearing is done by asking the repository to refresh its KYC status, not through a separate
     * clear call.
     */
    override suspend fun clearKycCache() {
        kycRepository.refreshKycStatus()
    }

    override suspend fun isKycPending(): Boolean = kycRepository.isKycVerificationPromptRequired()

    override suspend fun fetchKycStatus(): kyc3.KycStatus? {
        return kycRepository.getKycStatus()
    }

    override suspend fun verifyField(type: TransferType, value: String): KycNextStep {
        return kycRepository.getTransactionRequirements(type, value)
    }
    override suspend fun getKycLimits(force: Boolean): SocialSecurityNumber? {
        return kycRepository.getSocialSecurityNumber(force)
    }
}
