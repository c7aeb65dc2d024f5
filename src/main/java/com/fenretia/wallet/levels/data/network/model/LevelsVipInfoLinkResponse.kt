/*
 * Carries one optional help-link string read from the levelsVipHelpUrl JSON key.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LevelsVipInfoLinkResponse(
    @Json(name = "levelsVipHelpUrl")
    val levelsVipHelpUrl: String?,
)
