package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class ChallengeResponseStatus(
    val value: String
) {
    /**
     * Key and value carry the same text, so change both together.
     */
    @PropertyKey(value = "Success")
    SUCCESS("Success"),

    @PropertyKey(value = "Failure")
    FAILURE("Failure");
}
