/*
 * Models a KYC status reply as a Moshi data class whose JSON adapter is generated at compile time.
 * Every property is nullable and defaults to null, so a key absent from the payload decodes to
 * null instead of failing. This differs from the hand-written session adapter, which rejects
 * missing fields. Each @Json name repeats its property name, so the JSON keys stay fixed even if a
 * property is renamed.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.fenretia.wallet.networking.model.Error
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kyc3.KycVerificationProvider

/**
 * The error property reuses the shared networking Error model, so one reply can carry a failure
 * payload next to the status fields. Callers should therefore check error and the individual
 * status fields, since any of them may be null.
 */
@JsonClass(generateAdapter = true)
data class KycStatusResponse(
    @Json(name = "customerId")
    val customerId: String? = null,

    @Json(name = "funded")
    val funded: Boolean? = null,

    @Json(name = "countryCd")
    val countryCd: String? = null,

    @Json(name = "complianceDetails")
    val complianceDetails: String? = null,

    @Json(name = "kycStatus")
    val kycStatus: String? = null,

    @Json(name = "idVerification")
    val idVerification: String? = null,

    @Json(name = "addressVerification")
    val addressVerification: String? = null,

    @Json(name = "mroifVerification")
    val mroifVerification: String? = null,

    @Json(name = "mobileGeolocation")
    val mobileGeolocation: String? = null,

    @Json(name = "documentTypes")
    val documentTypes: List<KycAddressDocumentTypeResponse>? = null,

    @Json(name = "error")
    val error: Error? = null,

    @Json(name = "questions")
    val questions: List<QuariRixQuestion>? = null,

    @Json(name = "requiredRemittanceVerification")
    val requiredRemittanceVerification: String? = null,

    @Json(name = "idMeritAvailable")
    val idMeritAvailable: Boolean? = null,

    @Json(name= "biometricConsentEnabled")
    val biometricConsentEnabled: Boolean? = null,

    @Json(name = "quaririxNameToDobToSsnMatch")
    val quaririxNameToDobToSsnMatch: Boolean? = null,

    @Json(name = "kycVerificationProvider")
    val kycVerificationProvider: KycVerificationProvider? = null,

    @Json(name = "complianceDetailsFormName")
    val complianceDetailsFormName: String? = null
)
