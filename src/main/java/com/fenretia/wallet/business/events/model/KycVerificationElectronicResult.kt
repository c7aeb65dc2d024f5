/*
 * Carries one electronic KYC check result: which check ran (ID or address match), whether it was
 * valid, and the provider session it came from. Jackson serializes it in a fixed key order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("name", "value", "kycProvider", "kycProviderSessionId")
data class KycVerificationElectronicResult @JvmOverloads constructor(

    @JsonProperty("name")
    var name: NameEnum? = null,

    @JsonProperty("value")
    var value: ValueEnum? = null,

    @JsonProperty("kycProvider")
    var kycProvider: String? = null,

    @JsonProperty("kycProviderSessionId")
    var kycProviderSessionId: String? = null

) {

    enum class NameEnum constructor(val value: String) {

        @JsonProperty("ID_MATCH")
        ID_MATCH("ID_MATCH"),

        @JsonProperty("ADDRESS_MATCH")
        ADDRESS_MATCH("ADDRESS_MATCH");
    }

    enum class ValueEnum constructor(val value: String) {

        @JsonProperty("VALID")
        VALID("VALID"),

        @JsonProperty("INVALID")
        INVALID("INVALID");
    }
}
