/*
 * Holds one contact entry: a contact type and its value, both required when decoded from JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.p2p.recipient.Contact

@JsonClass(generateAdapter = true)
data class FriendsContact (
    @Json(name = "type") val type: Contact.ContactType,
    @Json(name = "value") val value: String
)
