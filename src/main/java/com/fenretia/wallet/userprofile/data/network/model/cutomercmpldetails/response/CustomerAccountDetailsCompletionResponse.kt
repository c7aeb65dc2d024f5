/*
 * Holds source-of-wealth and intent-of-use enum lists read from the keys sowValues and iuValues.
 * Neither property has a default, so both must be supplied.
 */
package com.fenretia.wallet.userprofile.data.network.model.cutomercmpldetails.response

import accountdetails.IntentOfUseEnum
import accountdetails.SourceOfWealthEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAccountDetailsCompletionResponse(
    @Json(name = "sowValues") val sowValues: List<SourceOfWealthEnum>,
    @Json(name = "iuValues") val iuValues: List<IntentOfUseEnum>
)
