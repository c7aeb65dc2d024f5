/*
 * Moshi model carrying the optional same_site_browsers_blacklist string, which is null when the
 * key is missing.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmtCookiesBrowsersBlacklist(
    @Json(name = "same_site_browsers_blacklist")
    val sameSiteBrowsersBlackList: String? = null
)
