/*
 * Loyalty enrollment states, serialized as "Enrolled" or "Non-enrolled" through JsonProperty.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class LoyaltyStatus(val value: String) {
    @JsonProperty("Enrolled") ENROLLED("Enrolled"),
    @JsonProperty("Non-enrolled") NON_MINUS_ENROLLED("Non-enrolled")
}
