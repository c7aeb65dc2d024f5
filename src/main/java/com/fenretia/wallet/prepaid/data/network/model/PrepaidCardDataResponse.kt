/*
 * Describes the prepaid card payload as Moshi decodes it, mapping each JSON key to a typed
 * property. Keys with no Kotlin default must be present. Keys that have a default fall back to it
 * when they are missing. The issuedCard property nests a second instance of this same type, so one
 * payload can carry another card's full data.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.card.types.CardFormat
import app.card.types.CardFundingType
import app.card.types.CardStatus
import app.card.types.LocationSource
import app.cards3.CardFeature
import app.cards3.DisclaimerType
import app.cards3.CardReissueReason
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardDesign
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * The generated adapter fails when a key with no default (cardType, status, provider, scheme,
 * programName, cardBrand, cardDesign) is absent. It also fails when a non-nullable property such
 * as pinSet or limits receives an explicit JSON null, because defaults cover only missing keys.
 * The JSON key dpanRefIds is read into tokenRefIds.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardDataResponse(

    @Json(name = "cardType")
    val cardType: CardFormat,

    @Json(name = "status")
    val status: CardStatus,

    @Json(name = "provider")
    val provider: LocationSource,

    @Json(name = "scheme")
    val scheme: String,

    @Json(name = "programName")
    val programName: String,

    @Json(name = "cardBrand")
    val cardBrand: String,

    @Json(name = "disclaimers")
    val disclaimers: List<DisclaimerType> = emptyList(),

    @Json(name = "reissueFee")
    val reissueFee: PrepaidCardReissueFee? = null,

    @Json(name = "cardId")
    val cardId: String? = null,

    @Json(name = "expiry")
    val expiry: PrepaidCardExpiryResponse? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "createdDate")
    val createdDate: Calendar? = null,

    @Json(name = "deliveryDate")
    val deliveryDate: Calendar? = null,

    @Json(name = "deliveryAddress")
    val deliveryAddress: DeliveryAddress? = null,

    @Json(name = "obfuscatedNumber")
    val obfuscatedNumber: String? = null,

    @Json(name = "pinSet")
    val pinSet: Boolean = false,

    @Json(name = "availableActions")
    val availableActions: List<PrepaidCardAvailableAction>? = null,

    @Json(name = "issuedCard")
    val issuedCard: PrepaidCardDataResponse? = null,

    @Json(name = "issueCardFee")
    val issueCardFee: PrepaidCardReissueFee? = null,

    @Json(name = "limits")
    val limits: List<PrepaidCardLimits> = emptyList(),

    @Json(name = "dpanRefIds")
    val tokenRefIds: List<PrepaidCardTokenRefIdResponse> = emptyList(),

    @Json(name = "lastFour")
    val lastFour: String? = null,

    @Json(name = "reissueType")
    val reissueType: CardReissueReason? = CardReissueReason.UNKNOWN,

    @Json(name = "expiryDate")
    val expiryDate: String? = null,

    @Json(name = "deliveryDetailsResource")
    val deliveryDetailsResource: PrepaidCardDeliveryDetails? = null,

    @Json(name = "benefits")
    val benefits: List<CardFeature>? = null,

    @Json(name = "isDigital")
    val isDigital: Boolean? = false,

    @Json(name = "cardDesign")
    val cardDesign: PrepaidCardDesign,

    @Json(name = "cardPurpose")
    val cardPurpose: CardFundingType = CardFundingType.UNKNOWN
)
