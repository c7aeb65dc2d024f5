/*
 * Holds one customer account as read from and written to JSON, with Gson and Moshi annotations
 * under the same keys, and the currency key maps to currencyId. Every property has a default, so a
 * payload missing any key still builds: id falls back to 0 and the rest fall back to null.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import company.Company
import java.math.BigDecimal

/**
 * Under Gson, company goes through CompanyTypeAdapter, so a null or unrecognised value becomes
 * Company.UNKNOWN; under Moshi the generated AccountJsonAdapter is used, which does not apply that
 * adapter.
 */
@JsonClass(generateAdapter = true)
data class Account(
    @SerializedName("id")
    @Json(name = "id")
    val id: Long = 0L,
    @SerializedName("balance")
    @Json(name = "balance")
    val balance: BigDecimal? = null,
    @SerializedName("displayBalance")
    @Json(name = "displayBalance")
    val displayBalance: BigDecimal? = null,
    @SerializedName("currency")
    @Json(name = "currency")
    val currencyId: String? = null,
    @SerializedName("type")
    @Json(name = "type")
    val type: String? = null,
    @SerializedName("status")
    @Json(name = "status")
    val status: String? = null,
    @SerializedName("availableBalance")
    @Json(name = "availableBalance")
    val availableBalance: BigDecimal? = null,
    @SerializedName("displayAvailableBalance")
    @Json(name = "displayAvailableBalance")
    val displayAvailableBalance: BigDecimal? = null,
    @SerializedName("autoWithdrawalAvailableBalance")
    @Json(name = "autoWithdrawalAvailableBalance")
    val autoWithdrawalAvailableBalance: BigDecimal? = null,
    @SerializedName("company")
    @JsonAdapter(CompanyTypeAdapter::class)
    @Json(name = "company")
    val company: Company? = null
)
