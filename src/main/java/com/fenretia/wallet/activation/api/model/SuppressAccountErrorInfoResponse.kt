/*
 * Describes an error shown for a suppressed account: a required title, a required description and
 * a list of actions.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuppressAccountErrorInfoResponse(
	@Json(name = "title")
	val title: String,
	@Json(name = "description")
	val description: String,
	@Json(name = "actions")
	val actions: List<Action>
)
