/*
 * Describes the card record returned after adding a card. Every field is nullable, so missing or
 * null JSON values become null instead of failing the parse.
 */
package com.fenretia.wallet.cardmanagement.addcard.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some Kotlin names differ from their JSON keys; for example, the key quickCheckout fills
 * isQuickCheckout. Also, expiryMonth is an Int here while expiryYear is a String, whereas the
 * request sends both as strings.
 */
@JsonClass(generateAdapter = true)
data class AddCardResponse(

    @Json(name = "type")
    val type: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "number")
    val number: String?,
    @Json(name = "quickCheckout")
    val isQuickCheckout: Boolean?,
    @Json(name = "disabled")
    val isDisabled: Boolean?,
    @Json(name = "insertTime")
    val insertTime: String?,
    @Json(name = "primary")
    val isPrimary: Boolean?,
    @Json(name = "expiryMonth")
    val expiryMonth: Int?,
    @Json(name = "expiryYear")
    val expiryYear: String?,
    @Json(name = "supportedPurpose")
    val supportedPurpose: String?,
    @Json(name = "fee")
    val fee: String?,
    @Json(name = "displayFee")
    val displayFee: String?,
    @Json(name = "feeUnit")
    val feeUnit: String?,
    @Json(name = "cardType")
    val cardType: String?,
    @Json(name = "issueCountry")
    val issueCountry: String?,
    @Json(name = "limitMaxCase")
    val limitMaxCase: String?
)
