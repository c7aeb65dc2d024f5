package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * value matches the PropertyKey text, with spaces in multi-word types, so it differs from the
 * constant name: PUSH_NOTIFICATION has value "PUSH NOTIFICATION".
 */
enum class ChallengeType(val value: String) {
    @PropertyKey("SMS")
    SMS("SMS"),

    @PropertyKey("PIN")
    PIN("PIN"),

    @PropertyKey("EMAIL")
    EMAIL("EMAIL"),

    @PropertyKey("PUSH NOTIFICATION")
    PUSH_NOTIFICATION("PUSH NOTIFICATION"),

    @PropertyKey("OPTION SELECTION")
    OPTION_SELECTION("OPTION SELECTION"),

    @PropertyKey("ID AND ADDRESS VERIFICATION")
    ID_AND_ADDRESS_VERIFICATION("ID AND ADDRESS VERIFICATION"),

    @PropertyKey("ID VERIFICATION")
    ID_VERIFICATION("ID VERIFICATION"),

    @PropertyKey("ADDRESS VERIFICATION")
    ADDRESS_VERIFICATION("ADDRESS VERIFICATION"),

    @PropertyKey("PENDING REVIEW")
    PENDING_REVIEW("PENDING REVIEW"),

    @PropertyKey("CONSENT")
    CONSENT("CONSENT"),

    @PropertyKey("DATA REQUEST")
    DATA_REQUEST("DATA REQUEST"),

    @PropertyKey("QUESTIONNAIRE")
    QUESTIONNAIRE("QUESTIONNAIRE")
}
