/*
 * Lists the leagues a sport event can name; keep each JsonProperty equal to its value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportLeague(val value: String) {
    @JsonProperty("NBA") NBA("NBA"),
    @JsonProperty("NFL") NFL("NFL"),
    @JsonProperty("ALL") ALL("ALL")
}
