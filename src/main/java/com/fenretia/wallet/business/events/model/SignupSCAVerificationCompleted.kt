/*
 * Holds the data of a completed signup SCA verification: five optional fields plus the event name
 * "en", which Jackson writes first and then the fields in a fixed order. Callers can also read and
 * write fields by JSON key through getProperty and setProperty, both of which check the key
 * against PROPERTY_NAMES. The P_ constants feed the order annotation, that set and both when
 * blocks, so a new field must be added in all four places.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    SignupSCAVerificationCompleted.P_SCA_DTL_TYPE,
    SignupSCAVerificationCompleted.P_GW_SESSION_ID,
    SignupSCAVerificationCompleted.P_IP_COUNTRY,
    SignupSCAVerificationCompleted.P_LOGIN_ID,
    SignupSCAVerificationCompleted.P_IS_IFRAME_EMBEDDED
)
data class SignupSCAVerificationCompleted(
    @JsonProperty("scaDtlType")
    var scaDtlType: SignupScaDtlType? = null,
    @JsonProperty("gwSessionId")
    var gwSessionId: String? = null,
    @JsonProperty("ipCountry")
    var ipCountry: String? = null,
    @JsonProperty("loginId")
    var loginId: String?= null,
    @JsonProperty("isIframeEmbedded")
    var isIframeEmbedded: Boolean? = null
) : EventData {

    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupSCAVerificationCompleted"

        const val P_SCA_DTL_TYPE = "scaDtlType"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"


        val PROPERTY_NAMES = setOf(
            P_SCA_DTL_TYPE,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = if (PROPERTY_NAMES.contains(propertyName)) {
        when (propertyName) {
            P_SCA_DTL_TYPE -> scaDtlType
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    } else {
        null
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES


    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values and values of the wrong type are silently ignored, so a field can never be
        // cleared back to null here; for example, setProperty("isIframeEmbedded", "true") changes
        // nothing because a String is not a Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_SCA_DTL_TYPE -> if (value is SignupScaDtlType) this.scaDtlType = value
                P_GW_SESSION_ID -> if (value is String) this.gwSessionId = value
                P_IP_COUNTRY -> if (value is String) this.ipCountry = value
                P_LOGIN_ID -> if (value is String) this.loginId = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) this.isIframeEmbedded = value
            }
        }
    }
}
