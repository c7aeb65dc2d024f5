/*
 * Lists the two statuses a ChallengeResponse takes, each with a JSON name equal to its value
 * string.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class ChallengeResponseStatus(
    val value: String
) {
    @JsonProperty(value = "Success")
    SUCCESS("Success"),

    @JsonProperty(value = "Failure")
    FAILURE("Failure");
}
