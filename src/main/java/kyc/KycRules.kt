package kyc

import kyc2.KycConfiguration
import kyc2.KycVerificationStatus
import kyc3.KycStatus

interface KycRules {
    /**
     * Status checks take a KycStatus; the config checks below take the KycConfiguration that
     * getKycConfiguration returns.
     */
    fun getKycRequirement(kycStatus: KycStatus): KycVerificationStatus

    fun getKycConfiguration(kycStatus: KycStatus): KycConfiguration

    /**
     * The interface does not say these four status checks are mutually exclusive.
     */
    fun isKycExpired(kycStatus: KycStatus): Boolean

    fun isKycRejected(kycStatus: KycStatus): Boolean

    fun isKycApproved(kycStatus: KycStatus): Boolean

    fun isKycInProgress(kycStatus: KycStatus): Boolean

    /**
     *  Returns 'true' if KYC Config is OPTIONAL for current KYC Status
     */
    fun isConfigOptional(configuration: KycConfiguration): Boolean

    /**
     *  Returns 'true' if KYC Config is ENABLED for current KYC Status
     */
    fun isConfigEnabled(configuration: KycConfiguration): Boolean

    /**
     *  Returns 'true' if KYC Config is REQUIRED for current KYC Status
     */
    fun isConfigRequired(configuration: KycConfiguration): Boolean

    /**
     *  Returns 'true' if KYC Config is ALLOWED for current KYC Status
     */
    fun isConfigAllowed(configuration: KycConfiguration): Boolean

}
