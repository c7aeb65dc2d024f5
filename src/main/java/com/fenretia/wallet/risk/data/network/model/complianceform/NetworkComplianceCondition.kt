/*
 * Holds one compliance rule read from JSON: the criteria to test, the actions to take on a match,
 * and the actions to take on no match, which default to empty.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkComplianceCondition(
    @Json(name = "matchCriteria")
    val matchCriteria: NetworkMatchCriteria,
    @Json(name = "onCriteriaMatched")
    val onCriteriaMatched: List<NetworkComplianceAction>,
    @Json(name = "onCriteriaNotMatched")
    val onCriteriaNotMatched: List<NetworkComplianceAction> = emptyList()
)
