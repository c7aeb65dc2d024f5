package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * value matches the JsonProperty text, with spaces in multi-word types, so it differs from the
 * constant name: PUSH_NOTIFICATION has value "PUSH NOTIFICATION".
 */
enum class ChallengeType(val value: String) {
    @JsonProperty("SMS")
    SMS("SMS"),

    @JsonProperty("PIN")
    PIN("PIN"),

    @JsonProperty("EMAIL")
    EMAIL("EMAIL"),

    @JsonProperty("PUSH NOTIFICATION")
    PUSH_NOTIFICATION("PUSH NOTIFICATION"),

    @JsonProperty("OPTION SELECTION")
    OPTION_SELECTION("OPTION SELECTION"),

    @JsonProperty("ID AND ADDRESS VERIFICATION")
    ID_AND_ADDRESS_VERIFICATION("ID AND ADDRESS VERIFICATION"),

    @JsonProperty("ID VERIFICATION")
    ID_VERIFICATION("ID VERIFICATION"),

    @JsonProperty("ADDRESS VERIFICATION")
    ADDRESS_VERIFICATION("ADDRESS VERIFICATION"),

    @JsonProperty("PENDING REVIEW")
    PENDING_REVIEW("PENDING REVIEW"),

    @JsonProperty("CONSENT")
    CONSENT("CONSENT"),

    @JsonProperty("DATA REQUEST")
    DATA_REQUEST("DATA REQUEST"),

    @JsonProperty("QUESTIONNAIRE")
    QUESTIONNAIRE("QUESTIONNAIRE")
}
