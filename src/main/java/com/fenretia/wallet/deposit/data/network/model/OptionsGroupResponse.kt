/*
 * Describes one group of deposit payment options decoded by Moshi from JSON, holding the group's
 * limit and currency, fee and its unit, card cap, options list, processing time, disclaimer and
 * fee settings.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi generates the adapter at build time; each property is nullable with a null default, so an
 * absent key or an explicit null decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class OptionsGroupResponse(
    @Json(name = "paymentGroupType")
    val type: String? = null,
    @Json(name = "groupLimit")
    val limit: BigDecimal? = null,
    @Json(name = "isUnlimited")
    val isUnlimited: Boolean? = null,
    @Json(name = "limitCurrencyUnit")
    val limitCurrency: String? = null,
    @Json(name = "fee")
    val fee: BigDecimal? = null,
    @Json(name = "feeUnit")
    val feeUnit: String? = null,
    @Json(name = "maxCards")
    val maxCards: MaxCardsResponse? = null,
    @Json(name = "options")
    val options: List<DepositOptionResponse>? = null,
    @Json(name = "processingTime")
    val processingTime: String? = null,
    @Json(name = "disclaimer")
    val disclaimer: DisclaimerResponse? = null,
    @Json(name = "feeConfiguration")
    val feeConfiguration: GroupFeeConfigurationResponse? = null
)
