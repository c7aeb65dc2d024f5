/*
 * Wraps the list of contacts sent under the JSON key "contacts".
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsContactList (
        @Json(name = "contacts") val contacts: List<FriendsContact>
)
