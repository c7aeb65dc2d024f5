/*
 * Reports that compliance details are still needed when a compliance form name is set, or the
 * compliance status is incomplete or failed.
 */
package kyc4

import kyc2.KycConfiguration
import kyc2.KycStatus

class ComplianceDetailsChecker {

    fun isComplianceRequired(configuration: KycConfiguration) =
        configuration.kycStatus.complianceDetailsFormName != null ||
            configuration.kycStatus.complianceDetails == KycStatus.KYC_INCOMPLETE.value ||
            configuration.kycStatus.complianceDetails == KycStatus.KYC_FAILED.value
}
