package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * The keys are snake_case while the properties are camelCase. Both id lists have no default, so
 * every constructor overload needs them.
 */
@PropertyNames("amplitude_ids", "user_ids", "ignore_invalid_id", "delete_from_org")
data class DeletionData @JvmOverloads constructor(
	@PropertyKey("amplitude_ids")
	var amplitudeIds: List<String>,
	@PropertyKey("user_ids")
	var userIds: List<String>,
	@PropertyKey("ignore_invalid_id")
	var ignoreInvalidId: String? = null,
	@PropertyKey("delete_from_org")
	var deleteFromOrg: Boolean? = null,

    )
