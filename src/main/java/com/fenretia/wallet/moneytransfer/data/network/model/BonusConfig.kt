/*
 * Holds a bonus configuration as JSON data, with currency, amount and threshold required as
 * strings and the four numeric limits optional.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * All fields are var, so an instance can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class BonusConfig(
    @Json(name = "currency")
    var currency: String,
    @Json(name = "amount")
    var amount: String,
    @Json(name = "threshold")
    var threshold: String,
    @Json(name = "minDepositAmount")
    var minDepositAmount: BigDecimal?,
    @Json(name = "maxBonusPerTrn")
    var maxBonusPerTrn: BigDecimal?,
    @Json(name = "totalBonusAmount")
    var totalBonusAmount: Int?,
    @Json(name = "maxReferees")
    var maxReferees: Int?
)
