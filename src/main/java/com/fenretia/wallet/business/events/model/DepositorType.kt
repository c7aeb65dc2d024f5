package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Each value repeats the string given on its constant's annotation.
 */
enum class DepositorType(
    @Suppress("unused")
    val value: String
) {
    @w_2("new")
    NEW("new"),

    @w_2("returning")
    RETURNING("returning")
}
