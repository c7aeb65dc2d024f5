/*
 * Holds the JSON body fields for this request: challengeOption and language must be non-null, code
 * must be given but may be null, and documentId and warningConsent default to null.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawFinalizeRequest(

    @Json(name = "challengeOption")
    val challengeOption: String,

    @Json(name = "code")
    val code: String?,

    @Json(name = "language")
    val language: String,

    @Json(name = "documentId")
    val documentId: String? = null,

    @Json(name = "warningConsent")
    val warningConsent: WithdrawWarningConsent? = null
)
