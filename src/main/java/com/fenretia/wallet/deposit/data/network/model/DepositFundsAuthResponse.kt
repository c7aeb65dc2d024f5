/*
 * Holds the deposit authorization reply decoded from JSON. Every property is nullable and defaults
 * to null, so any key may be absent. Link and suggestedActions nest other response models.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property statusDetails is read from and written to the JSON key statusDetail.
 */
@JsonClass(generateAdapter = true)
data class DepositFundsAuthResponse(
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "referenceId")
    val referenceId: String? = null,
    @Json(name = "optionType")
    val optionType: String? = null,
    @Json(name = "statusDetail")
    val statusDetails: String? = null,
    @Json(name = "link")
    val link: LinkResponse? = null,
    @Json(name = "localizedErrorMessage")
    val localizedErrorMessage: String? = null,
    @Json(name = "suggestedActions")
    val suggestedActions: List<SuggestedActionDetailsResponse>? = null,
)
