/*
 * Reports whether sport content loaded, as Y or Technical Issues through the JsonProperty strings.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportContentLoadSuccess(val value: String) {
    @JsonProperty("Y")
    Y("Y"),

    @JsonProperty("Technical Issues")
    TECHNICAL_ISSUES("Technical Issues")
}
