/*
 * A customer email record that Moshi maps through @JsonClass. Every property has a default, so
 * keys missing from the JSON yield 0L, null or false.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Email (

    @Json(name = "id")
    val id: Long = 0L,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "disabled")
    val disabled: Boolean = false,

    @Json(name = "primary")
    val isPrimary: Boolean = false,

    @Json(name = "quickCheckout")
    val quickCheckout: Boolean = false,

    )
