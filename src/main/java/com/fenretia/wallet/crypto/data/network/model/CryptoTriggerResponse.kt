/*
 * Describes a crypto trigger record that Moshi reads from JSON, with one property per key.
 * Non-null properties without defaults must be present and non-null, and nullable ones may be
 * missing or null. The id property falls back to 0 when its key is absent.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar
import app.model4.Position

/**
 * Each JSON key equals its property name except "blockBalance", which fills isBlockBalance. The
 * BigDecimal, Calendar and Position values need adapters from the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class CryptoTriggerResponse(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "userProvider")
    val userProvider: String?,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "baseCurrency")
    val baseCurrency: String,

    @Json(name = "quoteCurrency")
    val quoteCurrency: String,

    @Json(name = "sign")
    val sign: Position,

    @Json(name = "action")
    val action: String,

    @Json(name = "rate")
    val rate: BigDecimal?,

    @Json(name = "rateScale")
    val rateScale: Int?,

    @Json(name = "active")
    val active: Boolean,

    @Json(name = "lastModifiedDate")
    val lastModifiedDate: Calendar?,

    @Json(name = "createdDate")
    val createdDate: Calendar,

    @Json(name = "triggeredDate")
    val triggeredDate: Calendar?,

    @Json(name = "cryptoAmount")
    val cryptoAmount: BigDecimal?,

    @Json(name = "blockBalance")
    val isBlockBalance: Boolean,

    @Json(name = "blockBalanceAmount")
    val blockBalanceAmount: BigDecimal?
)
