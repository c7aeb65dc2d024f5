/*
 * Describes the KYC status payload as a Moshi-mapped data class whose sixteen properties are all
 * nullable and default to null, so any key can be missing from the JSON.
 * KycStatusResponseJsonAdapter reads and writes it, matching each property by its @Json name.
 */
package com.fenretia.wallet.shared.kyc.model

import com.fenretia.wallet.networking.model.Error
import com.fenretia.wallet.shared.sessionstorage.model.kyc.QuariRixQuestion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kyc3.KycVerificationProvider

@JsonClass(generateAdapter = true)
data class KycStatusResponse(
    @Json(name = "customerId")
    val customerId: String? = null,
    @Json(name = "funded")
    val funded: Boolean? = null,
    @Json(name = "countryCd")
    val countryCd: String? = null,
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
    @Json(name = "au10tixMobileEnabled")
    val au10tixMobileEnabled: Boolean? = null,
    @Json(name = "biometricConsentEnabled")
    val biometricConsentEnabled: Boolean? = null,
    @Json(name = "quaririxNameToDobToSsnMatch")
    val quaririxNameToDobToSsnMatch: Boolean? = null,
    @Json(name = "kycVerificationProvider")
    val kycVerificationProvider: KycVerificationProvider? = null
)
