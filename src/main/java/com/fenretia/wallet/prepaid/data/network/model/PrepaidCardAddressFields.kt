/*
 * Holds the list of address field items read from a JSON object's fields key.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardAddressFields(

	@Json(name = "fields")
	val fields: List<PrepaidCardAddressFieldItem>
)
