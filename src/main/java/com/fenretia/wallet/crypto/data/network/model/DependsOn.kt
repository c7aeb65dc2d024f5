/*
 * Pairs a ConditionOperator with a list of Value entries, and both keys are required in the JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.ConditionOperator

@JsonClass(generateAdapter = true)
data class DependsOn(
    @Json(name = "checkType") val checkType: ConditionOperator,
    @Json(name = "fields") val fields: List<Value>
)
