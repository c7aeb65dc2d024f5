/*
 * Holds an error payload's failure reasons and recovery button type, which default to an empty
 * list and UNKNOWN when the JSON leaves them out.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.ErrorRecovery
import app.cards3.ValidationError

@JsonClass(generateAdapter = true)
data class PrepaidExceptionDetails(
    @Json(name = "failureReasons")
    val failureReasons: List<ValidationError> = emptyList(),

    @Json(name = "buttonType")
    val buttonType: ErrorRecovery = ErrorRecovery.UNKNOWN
)
