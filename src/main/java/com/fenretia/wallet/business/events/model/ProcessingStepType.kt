package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class ProcessingStepType(val value: String) {
    @PropertyKey("Internal")
    INTERNAL("Internal"),

    @PropertyKey("External")
    EXTERNAL("External")
}
