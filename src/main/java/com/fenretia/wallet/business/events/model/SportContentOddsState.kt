/*
 * Reports whether odds are shown, written by Jackson as Enabled or Disabled.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportContentOddsState(val value: String) {
    @JsonProperty("Enabled")
    ENABLED("Enabled"),

    @JsonProperty("Disabled")
    DISABLED("Disabled")
}
