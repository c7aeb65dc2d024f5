package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * PropertyKey and value share one text; change both together.
 */
enum class TestEnum(val value: String) {
    @PropertyKey("value1") VALUE1("value1"),
    @PropertyKey("value2") VALUE2("value2")
}
