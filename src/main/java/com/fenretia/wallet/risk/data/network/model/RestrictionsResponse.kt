package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import compliance.ComplianceAction
import app.kyc.model.DocumentUploadStatus

/**
 * REST API Response for retrieving restrictions information
 */
@JsonClass(generateAdapter = true)
data class RestrictionsResponse(
    @Json(name = "activeRestrictions")
    val isActiveRestrictions: Boolean,
    @Json(name = "resolution")
    val resolution: ComplianceAction?,
    @Json(name = "documentStatus")
    val documentStatus: DocumentUploadStatus?,
    @Json(name = "documentTypes")
    val documentTypes: List<KycDocumentTypeResponse>? = null,
    @Json(name="eoaFormName")
    val eoaFormName: String? = null,
    @Json(name = "caseId")
    val caseId: String? = null,
    @Json(name = "isProcessableWithKycService")
    val isProcessableWithKycService: Boolean = false,
)
