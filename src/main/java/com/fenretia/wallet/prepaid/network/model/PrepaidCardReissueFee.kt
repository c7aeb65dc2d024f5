/*
 * Holds a card reissue fee as a BigDecimal amount plus a currency string, mapped from JSON and
 * Parcelable for passing between Android components.
 */
package com.fenretia.wallet.prepaid.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PrepaidCardReissueFee(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String
) : Parcelable
