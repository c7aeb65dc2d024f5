/*
 * Identifies a form step by its required, non-null formName.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkStep(@Json(name = "formName")
val formName: String) {
}
