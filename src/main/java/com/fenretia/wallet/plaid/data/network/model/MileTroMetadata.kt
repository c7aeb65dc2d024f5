/*
 * Holds ten optional string fields of a JSON object, mapping each snake_case key through its @Json
 * name; every field defaults to null, so any absent key leaves its property null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator produce MileTroMetadataJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class MileTroMetadata(
    @Json(name = "error_code")               val errorCode              :String? = null,
    @Json(name = "error_message")            val errorMessage           :String? = null,
    @Json(name = "error_type")               val errorType              :String? = null,
    @Json(name = "exit_status")              val exitStatus             :String? = null,
    @Json(name = "institution_search_query") val institutionSearchQuery :String? = null,
    @Json(name = "link_session_id")          val linkSessionId          :String? = null,
    @Json(name = "mfa_type")                 val mfaType                :String? = null,
    @Json(name = "view_name")                val viewName               :String? = null,
    @Json(name = "request_id")               val requestId              :String? = null,
    @Json(name = "timestamp")                val timestamp              :String? = null,
)
