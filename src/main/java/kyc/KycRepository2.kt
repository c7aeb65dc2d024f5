/*
 * Suspending KYC operations that read, fetch and clear status, check whether KYC is pending,
 * verify a field value by TransferType, and load limits.
 */
package kyc

import kyc2.KycNextStep
import kyc2.TransferType
import kyc3.KycStatus
import kyc3.SocialSecurityNumber

interface KycRepository2 {

    suspend fun getKycStatus(): KycStatus?

    suspend fun fetchKycStatus(): KycStatus?

    suspend fun isKycPending(): Boolean

    suspend fun verifyField(
        type: TransferType,
        value: String
    ): KycNextStep?

    suspend fun clearKycCache()

    /**
     * force is a Boolean flag, and the result is nullable and typed as SocialSecurityNumber.
     */
    suspend fun getKycLimits(force: Boolean): SocialSecurityNumber?
}
