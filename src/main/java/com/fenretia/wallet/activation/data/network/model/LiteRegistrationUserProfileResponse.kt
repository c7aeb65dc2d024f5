/*
 * Holds a customer record read from a JSON object with the keys "id", "profile", "primaryAddress"
 * and "lightRegistration", each mapped onto a nullable property.
 */
package com.fenretia.wallet.activation.data.network.model

import com.fenretia.wallet.commons.api.model.customer.LightRegistration
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.commons.api.model.customer.Profile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only customerId has no default, so callers must pass it; the other three become null when left
 * out.
 */
@JsonClass(generateAdapter = true)
data class LiteRegistrationUserProfileResponse(
    @Json(name = "id")
    val customerId: Long?,

    @Json(name = "profile")
    val profile: Profile? = null,

    @Json(name = "primaryAddress")
    val primaryAddress: PrimaryAddress? = null,

    @Json(name = "lightRegistration")
    val liteRegistrationInfo: LightRegistration? = null
)
