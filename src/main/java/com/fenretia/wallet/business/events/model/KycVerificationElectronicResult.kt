package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * Fields default to null, so name or value may be absent.
 */
@y_2("name", "value", "kycProvider", "kycProviderSessionId")
data class KycVerificationElectronicResult @JvmOverloads constructor(

    @w_2("name")
    var name: NameEnum? = null,

    @w_2("value")
    var value: ValueEnum? = null,

    @w_2("kycProvider")
    var kycProvider: String? = null,

    @w_2("kycProviderSessionId")
    var kycProviderSessionId: String? = null

) {

    /**
     * Each constant's value equals its name, so value and name() give the same text.
     */
    enum class NameEnum constructor(val value: String) {

        @w_2("ID_MATCH")
        ID_MATCH("ID_MATCH"),

        @w_2("ADDRESS_MATCH")
        ADDRESS_MATCH("ADDRESS_MATCH");
    }

    enum class ValueEnum constructor(val value: String) {

        @w_2("VALID")
        VALID("VALID"),

        @w_2("INVALID")
        INVALID("INVALID");
    }
}
