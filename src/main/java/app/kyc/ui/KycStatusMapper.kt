/*
 * Converts raw KYC network responses into domain values: the full KYC status, the next transaction
 * requirement and the stored social security number. mapKycStatus checks for a server error first.
 * It then fills each missing field with a fallback and reports most of the gaps to the crash
 * tracker as non-fatal exceptions, so a partial response still yields a usable KycStatus. The
 * other two mappers fall back silently.
 */
package app.kyc.ui

import analytics.Logger2 as CrashTracker
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.api.kyc.model.KycStatusResponse
import com.fenretia.wallet.risk.data.network.model.TransactionRequirementsResponse
import com.fenretia.wallet.risk.data.network.model.attestinformation.response.SocialSecurityNumberResponse
import app.errors.ErrorCode
import kyc2.KycNextStep
import kyc2.KycStatus as KycStatusValue
import kyc3.KycDocumentType
import kyc3.KycStatus
import kyc3.KycVerificationProvider
import kyc3.SocialSecurityNumber

/**
 * KYC transformers
 */
internal class KycStatusMapper(
    private val crashTracker: CrashTracker
) {

    /**
     * A missing complianceDetails defaults to the KYC_NOT_REQUIRED value without being reported,
     * unlike the verification fields below.
     */
    private fun KycStatusResponse.statusOrDefault(): String {
        return complianceDetails ?: KycStatusValue.KYC_NOT_REQUIRED.value
    }

    @Throws(DataException::class)
    fun mapKycStatus(response: KycStatusResponse): KycStatus {
        // Any error value in the body stops mapping with a DataException before any field is read,
        // which is why the function declares @Throws.
        response.error?.let {
            throw DataException(ErrorCode.UNKNOWN, 200, it)
        }
        // Unknown funding is treated as not funded.
        val funded = response.funded ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus funded is null"))
            false
        }
        val status = response.statusOrDefault()
        // Each missing verification value falls back to KYC_INCOMPLETE and is reported separately.
        val idVerification = response.idVerification ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus idVerification is null"))
            KycStatusValue.KYC_INCOMPLETE.value
        }
        val addressVerification = response.addressVerification ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus addressVerification is null"))
            KycStatusValue.KYC_INCOMPLETE.value
        }
        val mroifVerification = response.mroifVerification ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus mroifVerification is null"))
            KycStatusValue.KYC_INCOMPLETE.value
        }
        val mobileGeolocation = response.mobileGeolocation ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus mobileGeolocation is null"))
            KycStatusValue.KYC_INCOMPLETE.value
        }
        val documentTypes = response.documentTypes?.map {
            KycDocumentType(
                ixrerexDocumentId = it.ixrerexDocumentId,
                userFriendlyName = it.userFriendlyName
            )
        } ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus documentTypes is null"))
            emptyList()
        }
        // Missing questions become an empty list and, like complianceDetails, are not reported.
        val questions = response.questions ?: emptyList()
        // The remittance flag and the stored value read the same field differently: null gives
        // false and UNKNOWN, an empty string gives false and stays empty, and any other text gives
        // true and is kept.
        val forceDocumentVerification = response.requiredRemittanceVerification.isNullOrEmpty().not()
        val cardVerificationStatus = response.requiredRemittanceVerification ?: "UNKNOWN"
        val kycVendor = response.kycVerificationProvider ?: run {
            crashTracker.trackException(IllegalArgumentException("KycStatus kycVerificationProvider is null"))
            KycVerificationProvider.UNKNOWN
        }
        val complianceFormName = response.complianceDetailsFormName
        return KycStatus(
            userIsFunded = funded,
            complianceDetails = status,
            idVerification = idVerification,
            addressVerification = addressVerification,
            mroifVerification = mroifVerification,
            mobileGeolocation = mobileGeolocation,
            addressDocumentTypes = documentTypes,
            questions = questions,
            isRemittanceOnlyCustomer = forceDocumentVerification,
            requiredRemittanceVerification = cardVerificationStatus,
            kycVerificationProvider = kycVendor,
            complianceDetailsFormName = complianceFormName
        )
    }

    fun mapRequirements(requirementsResponse: TransactionRequirementsResponse): KycNextStep {
        val requirement = requirementsResponse.requirements
        return if (requirement == null) {
            KycNextStep.NONE
        } else {
            try {
                // valueOf needs the exact constant name; any other string throws and is mapped to
                // NONE, just as a missing requirement is.
                KycNextStep.valueOf(requirement)
            } catch (e: IllegalArgumentException) {
                KycNextStep.NONE
            }
        }
    }

    fun mapSocialSecurityNumber(ssnResponse: SocialSecurityNumberResponse): SocialSecurityNumber {
        return with(ssnResponse) {
            SocialSecurityNumber(
                ssn = ssn.orEmpty(),
                isEditable = isEditable == true
            )
        }
    }
}
