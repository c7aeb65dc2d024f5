package com.fenretia.wallet.business.events.model

import annotations.PropertyKey

enum class ProcessingStepType(val value: String) {
    @PropertyKey("Internal")
    INTERNAL("Internal"),

    @PropertyKey("External")
    EXTERNAL("External")
}
