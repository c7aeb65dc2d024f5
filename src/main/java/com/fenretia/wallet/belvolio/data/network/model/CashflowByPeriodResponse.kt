package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Income and spending for one period.
 *
 * @property name - name of the period
 * @property key - key of the period
 * @property income - income in the period
 * @property spending - spending in the period
 */
@JsonClass(generateAdapter = true)
public data class CashflowByPeriodResponse(
    @Json(name = "name") val name: String,
    @Json(name = "key") val key: String,
    @Json(name = "income") val income: String,
    @Json(name = "spending") val spending: String
)
