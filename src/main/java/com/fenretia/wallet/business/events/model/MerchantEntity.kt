/*
 * Merchant entity kinds, serialized through JsonProperty as the same text held in value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class MerchantEntity(val value: String) {
    @JsonProperty("Ltd") LTD("Ltd"),
    @JsonProperty("Inc") INC("Inc"),
    @JsonProperty("PPSL") PPSL("PPSL"),
    @JsonProperty("Other") OTHER("Other")
}
