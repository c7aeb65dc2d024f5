/*
 * Two-valued flag that Jackson reads and writes as "Y" or "N".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class BooleanString(val value: String) {
    @JsonProperty("Y")
    Y("Y"),

    @JsonProperty("N")
    N("N");
}
