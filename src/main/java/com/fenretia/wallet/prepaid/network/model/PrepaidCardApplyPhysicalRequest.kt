/*
 * Request body for applying for a physical prepaid card. Only currency and programName are
 * required, and the generated Moshi adapter maps each property to the JSON name in its @Json
 * annotation.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.DeliveryType as DeliveryOption
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress

@JsonClass(generateAdapter = true)
internal data class PrepaidCardApplyPhysicalRequest(
	@Json(name = "currency")
	val currency: String,
	@Json(name = "address")
	val address: DeliveryAddress? = null,
	@Json(name = "cardPin")
	val cardPin: String? = null,
	@Json(name = "phoneNumber")
	val phoneNumber: String? = null,
	@Json(name = "programName")
	val programName: String,
	@Json(name = "deliveryOption")
	val deliveryOption: DeliveryOption? = null
)
