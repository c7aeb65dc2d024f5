/*
 * Describes how a prepaid card looks and what state it is in: background, status, contactless
 * support, scheme, card type, limited use and icon style. Every property has a default, so fields
 * missing from the JSON become UNKNOWN, false or null.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import carddesign.CardBackground
import carddesign.CardIconStyle
import carddesign.CardStatus
import carddesign.CardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate an adapter for this class, which, unlike PrepaidCardConfig, is not
 * Parcelable.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardDesign(
    @Json(name = "background")
    val background: CardBackground = CardBackground.UNKNOWN,
    @Json(name = "status")
    val status: CardStatus = CardStatus.UNKNOWN,
    @Json(name = "contactless")
    val contactless: Boolean = false,
    @Json(name = "scheme")
    val scheme: String? = null,
    @Json(name = "cardType")
    val cardType: CardType = CardType.UNKNOWN,
    @Json(name = "isLimitedUse")
    val isLimitedUse: Boolean = false,
    @Json(name = "iconStyle")
    val iconStyle: CardIconStyle = CardIconStyle.UNKNOWN
)
