/*
 * Response whose password field carries a status string; isSuccess is true only when that string
 * exactly equals PASSWORD_SUCCESS_STATUS.
 */
package com.fenretia.wallet.activation.data.network.model

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePasswordResponse(
    @Json(name = "password") val password: String,
) {
    /**
     * The comparison is case-sensitive, so "ok" or an empty string counts as failure.
     */
    val isSuccess get() = password == PASSWORD_SUCCESS_STATUS

    companion object {
        @VisibleForTesting
        const val PASSWORD_SUCCESS_STATUS = "OK"
    }
}
