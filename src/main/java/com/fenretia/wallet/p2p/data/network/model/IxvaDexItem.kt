/*
 * Describes one request-money entry read from JSON. Its id, key, actions, creation time, status,
 * direction, summary and net amount are required. The message, statusReason and link may be absent
 * and then stay null.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import consent.type.Direction
import consent.type.RequestAction
import consent.type.RequestStatus
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class IxvaDexItem(
    @Json(name = "id") val id: String,
    @Json(name = "key") val key: String,
    @Json(name = "possibleActions") val possibleActions: List<RequestAction>,
    @Json(name = "creationTime") val creationTime: Calendar,
    @Json(name = "message") val message: String? = null,
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "direction") val direction: Direction,
    @Json(name = "summary") val summary: RequestMoneySummary,
    @Json(name = "netAmount") val netAmount: Amount,
    @Json(name = "statusReason") val statusReason: RequestMoneyStatusReason? = null,
    @Json(name = "link") val link: Link? = null
)
