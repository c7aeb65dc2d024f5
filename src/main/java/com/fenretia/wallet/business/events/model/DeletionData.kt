/*
 * Carries a deletion request of two required ID lists and two optional flags, serialized under
 * snake_case JSON keys in a fixed order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("amplitude_ids", "user_ids", "ignore_invalid_id", "delete_from_org")
data class DeletionData @JvmOverloads constructor(
	@JsonProperty("amplitude_ids")
	var amplitudeIds: List<String>,
	@JsonProperty("user_ids")
	var userIds: List<String>,
	@JsonProperty("ignore_invalid_id")
	var ignoreInvalidId: String? = null,
	@JsonProperty("delete_from_org")
	var deleteFromOrg: Boolean? = null,

    )
