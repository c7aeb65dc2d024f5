/*
 * Carries the payload of one event, which Jackson serialises with its name under "en" ahead of
 * five optional fields. Alongside the typed properties, the EventData members get and set those
 * fields through string keys. The same constants serve as JSON names and as those keys, so JSON
 * output and key-based access always refer to the same fields.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * These literal keys must match the P_ constants, or Jackson cannot apply the ordering to them.
 */
@JsonPropertyOrder(value = ["en", "scaDtlType", "gwSessionId", "ipCountry", "loginId", "isIframeEmbedded"])
data class SignupSCAVerificationCodeSubmitted @JvmOverloads constructor(

        @JsonProperty(P_SCA_DTL_TYPE)
        var scaDtlType: SignupScaDtlType? = null,

        @JsonProperty(P_GW_SESSION_ID)
        var gwSessionId: String? = null,

        @JsonProperty(P_IP_COUNTRY)
        var ipCountry: String? = null,

        @JsonProperty(P_LOGIN_ID)
        var loginId: String? = null,

        @JsonProperty(P_IS_IFRAME_EMBEDDED)
        var isIframeEmbedded: Boolean? = null

) : EventData {
    companion object {

        const val NAME = "SignupSCAVerificationCodeSubmitted"

        const val P_SCA_DTL_TYPE = "scaDtlType"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        /**
         * Gate for key-based access, returned as is by propertyNames; keep it, both when blocks
         * and the JSON order in step.
         */
        val PROPERTY_NAMES = setOf(
                P_SCA_DTL_TYPE,
                P_GW_SESSION_ID,
                P_IP_COUNTRY,
                P_LOGIN_ID,
                P_IS_IFRAME_EMBEDDED
        )
    }

    /**
     * Outside the primary constructor, so equality, hashing and copy leave en out; two events
     * differing only in en compare equal.
     */
    @JsonProperty("en")
    override var en = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys give null, which looks the same as a field that was never set.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_SCA_DTL_TYPE -> scaDtlType
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so a field that has been set cannot be reset to null through
        // this method.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }

        when (propertyName) {
            // Type checks drop mismatched values silently; for example, a String passed for
            // P_SCA_DTL_TYPE leaves scaDtlType unchanged.
            P_SCA_DTL_TYPE -> if (value is SignupScaDtlType) scaDtlType = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            else -> return
        }
    }
}
