/*
 * Identifies a consumer by contact kind, email or mobile number, plus the matching identifier
 * string.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consumer(
    @Json(name = "type")
    val type: ConsumerType,
    @Json(name = "value")
    val value: String
) {
    enum class ConsumerType {
        EMAIL,
        MOBILE_NUMBER
    }
}
