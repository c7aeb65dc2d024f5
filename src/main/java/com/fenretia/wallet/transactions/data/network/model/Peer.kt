/*
 * Holds one transaction party as read from the network. Moshi maps each JSON key to the property
 * of the same name, and type is the only property with a default, PartyType.UNKNOWN, used when its
 * key is absent.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.PartyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Peer(
    @Json(name = "accountDetailsDisplay") val accountDetailsDisplay: String?,
    @Json(name = "countryIsoCode") val countryIsoCode: String?,
    @Json(name = "customerId") val customerId: Long?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "type") val type: PartyType = PartyType.UNKNOWN,
    @Json(name = "name") val name: String?,
    @Json(name = "location") val location: Location?
)
