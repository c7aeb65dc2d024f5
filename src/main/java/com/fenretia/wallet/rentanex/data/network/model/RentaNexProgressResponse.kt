/*
 * Holds the progress details of a response. All five properties are nullable and default to null,
 * and percentageProgress keeps its decimal as a BigDecimal rather than a floating-point type.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RentaNexProgressResponse(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "subtitle")
        val subtitle: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "percentageProgress")
        val percentageProgress: BigDecimal? = null,
        @Json(name = "timeLeft")
        val timeLeft: String? = null
)
