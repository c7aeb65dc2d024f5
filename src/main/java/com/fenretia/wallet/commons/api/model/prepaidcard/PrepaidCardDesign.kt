/*
 * Card appearance and state as read from JSON. Every field has a default, so an empty object
 * yields UNKNOWN enums, false flags and a null scheme. Only scheme may be null.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.BackgroundType
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.card.types.IconSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardDesign(
    @Json(name = "background")
    val background: BackgroundType = BackgroundType.UNKNOWN,
    @Json(name = "status")
    val status: CardStatus = CardStatus.UNKNOWN,
    @Json(name = "contactless")
    val contactless: Boolean = false,
    @Json(name = "scheme")
    val scheme: String? = null,
    @Json(name = "cardType")
    val cardType: CardFormat = CardFormat.UNKNOWN,
    @Json(name = "isLimitedUse")
    val isLimitedUse: Boolean = false,
    @Json(name = "iconStyle")
    val iconStyle: IconSet = IconSet.UNKNOWN
)
