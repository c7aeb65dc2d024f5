package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an absent key or an empty object decodes without error. The
 * JSON key fenretia3dsChallengePayload maps to challengePayload.
 */
@JsonClass(generateAdapter = true)
data class DepositFundsUploadResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "redirection")
    val redirection: RedirectionResponse? = null,
    @Json(name = "referenceId")
    val referenceId: String? = null,
    @Json(name = "optionType")
    val optionType: String? = null,
    @Json(name = "link")
    val link: LinkResponse? = null,
    @Json(name = "paysafe3dsChallengePayload")
    val challengePayload: String? = null,
    @Json(name = "statusDetail")
    val statusDetail: String? = null,
    @Json(name = "localizedErrorMessage")
    val localizedErrorMessage: String? = null,
    @Json(name = "paymentInstructions")
    val paymentInstructions: PaymentInstructionsResponse? = null,
    @Json(name = "suggestedActions")
    val suggestedActions: List<SuggestedActionDetailsResponse>? = null,
)
