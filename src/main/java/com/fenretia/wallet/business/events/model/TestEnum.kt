package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty and value share one text; change both together.
 */
enum class TestEnum(val value: String) {
    @JsonProperty("value1") VALUE1("value1"),
    @JsonProperty("value2") VALUE2("value2")
}
