/*
 * Classifies a KYC status snapshot by wrapping it in a KycConfiguration and testing its ID,
 * compliance-details, mroif and address verification strings. Mroif and address count only when
 * their flags on the configuration are on. Each kyc3.KycStatus override builds a fresh
 * configuration and delegates to its configuration-based twin. getComplianceStatus and
 * getKycScreen chain these predicates in a fixed priority, asking ComplianceDetailsChecker first.
 */
package kyc4

import kyc.KycRules
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycStatus
import kyc2.KycVerificationStatus

class KycStatusEvaluator(private val complianceDetailsHelper: ComplianceDetailsChecker) : KycRules {

    override fun isKycApproved(kycStatus: kyc3.KycStatus): Boolean =
        isConfigEnabled(configuration = KycConfiguration(kycStatus))

    /**
     * True only when ID and compliance details are complete or not required, and mroif and address
     * are as well when their flags are on; a disabled check is skipped rather than failed.
     */
    override fun isConfigEnabled(configuration: KycConfiguration): Boolean =
        configuration.kycStatus.idVerification.isCompleteStatus() &&
            configuration.kycStatus.complianceDetails.isCompleteStatus() &&
            (!configuration.isMroifEnabled || configuration.kycStatus.mroifVerification.isCompleteStatus()) &&
            (!configuration.isAddressVerificationEnabled || configuration.kycStatus.addressVerification.isCompleteStatus())

    override fun isKycRejected(kycStatus: kyc3.KycStatus): Boolean =
        isConfigOptional(configuration = KycConfiguration(kycStatus))

    /**
     * True when at least one enabled check is in review and none is incomplete; for example, ID in
     * review with an enabled, incomplete address gives false.
     */
    override fun isConfigOptional(configuration: KycConfiguration): Boolean =
        anyStatusMatches(configuration, KycStatus.KYC_IN_REVIEW) &&
            !anyStatusMatches(configuration, KycStatus.KYC_INCOMPLETE)

    override fun isKycExpired(kycStatus: kyc3.KycStatus): Boolean =
        isConfigRequired(configuration = KycConfiguration(kycStatus))

    /**
     * An ID in review suppresses this even if mroif is incomplete; otherwise an incomplete ID, or
     * an incomplete mroif with mroif enabled, gives true.
     */
    override fun isConfigRequired(configuration: KycConfiguration): Boolean =
        !configuration.kycStatus.idVerification.isInReviewStatus() &&
            (
                configuration.kycStatus.idVerification.isIncompleteStatus() ||
                    configuration.isMroifEnabled && configuration.kycStatus.mroifVerification.isIncompleteStatus()
                )

    override fun isKycInProgress(kycStatus: kyc3.KycStatus): Boolean =
        isConfigAllowed(configuration = KycConfiguration(kycStatus))

    /**
     * Only address verification is examined, and only when it is enabled; every other check is
     * ignored.
     */
    override fun isConfigAllowed(configuration: KycConfiguration): Boolean = statusMatches(
        isEnabled = configuration.isAddressVerificationEnabled,
        actualStatus = configuration.kycStatus.addressVerification,
        expectedStatus = KycStatus.KYC_INCOMPLETE
    )

    override fun getKycRequirement(kycStatus: kyc3.KycStatus): KycVerificationStatus {
        val configuration = KycConfiguration(kycStatus)
        return getComplianceStatus(configuration)
    }

    override fun getKycConfiguration(kycStatus: kyc3.KycStatus): KycConfiguration {
        return KycConfiguration(kycStatus)
    }

    /**
     * ID is always tested, while mroif and address are tested only when their flags are on; the
     * first match short-circuits the rest.
     */
    private fun anyStatusMatches(configuration: KycConfiguration, status: KycStatus): Boolean =
        statusMatches(
            isEnabled = true, // ID verification is always checked
            actualStatus = configuration.kycStatus.idVerification,
            expectedStatus = status
        ) ||
            statusMatches(
                isEnabled = configuration.isMroifEnabled,
                actualStatus = configuration.kycStatus.mroifVerification,
                expectedStatus = status
            ) ||
            statusMatches(
                isEnabled = configuration.isAddressVerificationEnabled,
                actualStatus = configuration.kycStatus.addressVerification,
                expectedStatus = status
            )

    /**
     * Uses exact, case-sensitive equality, unlike the String? helpers below, which ignore case.
     */
    private fun statusMatches(isEnabled: Boolean, actualStatus: String?, expectedStatus: KycStatus) =
        isEnabled && actualStatus == expectedStatus.value

    /**
     * KYC_NOT_REQUIRED is accepted as complete alongside KYC_COMPLETE.
     */
    private fun String?.isCompleteStatus() =
        KycStatus.KYC_COMPLETE.value.equals(this, ignoreCase = true) ||
            KycStatus.KYC_NOT_REQUIRED.value.equals(this, ignoreCase = true)

    private fun String?.isInReviewStatus() =
        KycStatus.KYC_IN_REVIEW.value.equals(this, ignoreCase = true)

    private fun String?.isIncompleteStatus() =
        KycStatus.KYC_INCOMPLETE.value.equals(this, ignoreCase = true)

    /**
     * The first matching branch wins, so the order sets priority: with ID incomplete and address
     * incomplete (address enabled), the result is VERIFY_ID, not VERIFY_ADDRESS. A status matching
     * no branch falls through to HIDDEN, for example ID in review with mroif incomplete, address
     * disabled and no compliance details required.
     */
    fun getComplianceStatus(configuration: KycConfiguration) =
        when {
            complianceDetailsHelper.isComplianceRequired(configuration) ->
                KycVerificationStatus.KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS
            isConfigRequired(configuration) ->
                KycVerificationStatus.KYC_VERIFICATION_VERIFY_ID_STATUS
            isConfigOptional(configuration) ->
                KycVerificationStatus.KYC_VERIFICATION_PENDING_STATUS
            isConfigAllowed(configuration) ->
                KycVerificationStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS
            isConfigEnabled(configuration) ->
                KycVerificationStatus.KYC_VERIFICATION_VERIFIED_STATUS
            else ->
                KycVerificationStatus.KYC_VERIFICATION_HIDDEN_STATUS
        }

    /**
     * Uses the same order as getComplianceStatus but has no pending or verified branch, so those
     * states map to UNKNOWN here.
     */
    fun getKycScreen(configuration: KycConfiguration): KycRequirement {
        return when {
            complianceDetailsHelper.isComplianceRequired(configuration) ->
                KycRequirement.COMPLIANCE_DETAILS
            isConfigRequired(configuration) ->
                KycRequirement.ID
            isConfigAllowed(configuration) ->
                KycRequirement.ADDRESS
            else -> KycRequirement.UNKNOWN
        }
    }
}
