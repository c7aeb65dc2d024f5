/*
 * Two processing step kinds that Jackson writes and reads as their value strings.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class ProcessingStepType(val value: String) {
    @JsonProperty("Internal")
    INTERNAL("Internal"),

    @JsonProperty("External")
    EXTERNAL("External")
}
