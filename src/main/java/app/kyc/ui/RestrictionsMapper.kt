/*
 * Copies a restrictions response into RestrictionData. Document types are converted to
 * KycDocumentType, and the document upload status is reduced to a single in-progress flag.
 */
package app.kyc.ui

import com.fenretia.wallet.risk.data.network.model.RestrictionsResponse
import kyc3.KycDocumentType
import app.kyc.model.DocumentUploadStatus
import app.kyc.model.RestrictionData

internal class RestrictionsMapper {

    /**
     * Null and every status other than IN_PROGRESS give false.
     */
    private fun DocumentUploadStatus?.isInProgress(): Boolean {
        return this != null && DocumentUploadStatus.IN_PROGRESS == this
    }

    fun mapRestrictions(restrictions: RestrictionsResponse): RestrictionData {
        val isActiveRestrictions = restrictions.isActiveRestrictions
        val complianceAction = restrictions.resolution
        // A missing document type list becomes an empty list rather than null.
        val documentTypes = restrictions.documentTypes?.map {
            KycDocumentType(
                ixrerexDocumentId = it.ixrerexDocumentId,
                userFriendlyName = it.userFriendlyName
            )
        }.orEmpty()
        val forceDocumentVerification = restrictions.documentStatus.isInProgress()
        val complianceCaseId = restrictions.caseId
        val isKycRequired = restrictions.isProcessableWithKycService
        val complianceFormName = restrictions.eoaFormName
        // The unnamed third argument is always null here; the remaining values are copied
        // unchanged from the response.
        return RestrictionData(
            hasActiveRestrictions = isActiveRestrictions,
            resolution = complianceAction,
            null,
            documentTypes = documentTypes,
            isDocInProgress = forceDocumentVerification,
            caseId = complianceCaseId,
            isProcessableWithKycService = isKycRequired,
            eoaFormName = complianceFormName
        )
    }
}
