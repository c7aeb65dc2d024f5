/*
 * Enumerates depositor types, serialized by Jackson as new or returning rather than constant
 * names.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class DepositorType(
    @Suppress("unused")
    val value: String
) {
    @JsonProperty("new")
    NEW("new"),

    @JsonProperty("returning")
    RETURNING("returning")
}
