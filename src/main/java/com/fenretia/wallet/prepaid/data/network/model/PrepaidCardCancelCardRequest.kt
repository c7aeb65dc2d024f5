/*
 * Wraps one required PrepaidCardUserComment, serialized under the JSON key userComment.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardCancelCardRequest(@Json(name = "userComment") val userComment: PrepaidCardUserComment)
