package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Serialized keys are the mixed-case strings, not the upper-case constant names.
 */
enum class MerchantEntity(val value: String) {
    @PropertyKey("Ltd") LTD("Ltd"),
    @PropertyKey("Inc") INC("Inc"),
    @PropertyKey("PPSL") PPSL("PPSL"),
    @PropertyKey("Other") OTHER("Other")
}
