/*
 * SignupFailure is an event payload with thirteen nullable string fields, which Jackson writes
 * under the names held in the companion constants, plus an "en" field carrying the event name.
 * Besides JSON, callers can read and write fields by name through getProperty and setProperty, and
 * list them through propertyNames. All three use the same PROPERTY_NAMES set. JsonIgnore keeps
 * these accessors out of the serialized output. Adding a field means updating the constants, the
 * set, the order annotation and both when blocks together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order: "en" first, then the fields in constructor order.
 */
@JsonPropertyOrder("en",
        SignupFailure.P_REDIRECT_ID,SignupFailure.P_GW_SESSION_ID,SignupFailure.P_RAF_KEY,SignupFailure.P_REG_SESSION_ID,SignupFailure.P_SOURCE, SignupFailure.P_MEDIUM, SignupFailure.P_CAMPAIGN,SignupFailure.P_COUNTRY,SignupFailure.P_PAYOUT_SESSION_ID,SignupFailure.P_CURRENCY,SignupFailure.P_EMAIL_ID,SignupFailure.P_FAILURE_REASON,SignupFailure.P_ERROR_MESSAGE
)
/**
 * Every parameter defaults to null, so the event can be built with any subset of fields, or with
 * none.
 */
data class SignupFailure(@JsonProperty(P_REDIRECT_ID) var redirectId : String? = null,
              @JsonProperty(P_GW_SESSION_ID) var gwSessionId : String? = null,
                         @JsonProperty(P_RAF_KEY) var rafKey:String?=null,
                         @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
                         @JsonProperty(P_SOURCE) var source:String?=null,
                         @JsonProperty(P_MEDIUM) var medium:String?=null,
                         @JsonProperty(P_CAMPAIGN) var campaign:String?=null,
                         @JsonProperty(P_COUNTRY) var country:String?=null,
                         @JsonProperty(P_PAYOUT_SESSION_ID) var payoutSessionId:String?=null,
                         @JsonProperty(P_CURRENCY) var currency:String?=null,
                         @JsonProperty(P_EMAIL_ID) var emailId:String?=null,
                         @JsonProperty(P_FAILURE_REASON) var failureReason:String?=null,
                         @JsonProperty(P_ERROR_MESSAGE) var errorMessage:String?=null) : EventData {
    companion object {
        const val NAME = "SignupFailure"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_RAF_KEY = "rafKey"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_SOURCE="source"
        const val P_MEDIUM="medium"
        const val P_CAMPAIGN="campaign"
        const val P_COUNTRY="country"
        const val P_PAYOUT_SESSION_ID="payoutSessionId"
        const val P_CURRENCY="currency"
        const val P_EMAIL_ID="emailId"
        const val P_FAILURE_REASON="failureReason"
        const val P_ERROR_MESSAGE="errorMessage"

        /**
         * Both accessors check this set first, so a name left out of it cannot be read or written
         * by name even if a when branch exists for it.
         */
        val PROPERTY_NAMES = setOf(P_REDIRECT_ID,P_GW_SESSION_ID,P_RAF_KEY, P_REG_SESSION_ID, P_SOURCE,P_MEDIUM,P_CAMPAIGN,P_COUNTRY, P_PAYOUT_SESSION_ID, P_CURRENCY ,P_EMAIL_ID, P_FAILURE_REASON,P_ERROR_MESSAGE)
    }

    /**
     * Serialized as "en" and starts as NAME, "SignupFailure"; being a var, it can be reassigned.
     */
    @JsonProperty("en")
    override var en = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, just like a known field that is unset, so callers cannot
        // tell the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            P_FAILURE_REASON -> failureReason
            P_EMAIL_ID -> emailId
            P_MEDIUM->medium
            P_RAF_KEY->rafKey
            P_SOURCE->source
            P_CAMPAIGN->campaign
            P_REG_SESSION_ID->regSessionId
            P_GW_SESSION_ID->gwSessionId
            P_CURRENCY->currency
            P_COUNTRY->country
            P_ERROR_MESSAGE->errorMessage
            P_PAYOUT_SESSION_ID->payoutSessionId
            P_REDIRECT_ID->redirectId

            else -> null
        }
    }

    /**
     * Returns the shared companion set itself; the getter-level JsonIgnore keeps it out of the
     * JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values and unknown names are silently ignored, so this method can never clear a
        // field back to null.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        when (propertyName) {
            // A non-String value is dropped without error, e.g. setProperty("currency", 5) leaves
            // currency unchanged.
            P_FAILURE_REASON -> if (value is String) failureReason = value
            P_EMAIL_ID -> if (value is String) emailId = value
            P_MEDIUM->if(value is String)medium=value
            P_RAF_KEY->if(value is String)rafKey=value
            P_SOURCE->if(value is String)source=value
            P_CAMPAIGN->if(value is String)campaign=value
            P_REG_SESSION_ID->if(value is String)regSessionId=value
            P_GW_SESSION_ID->if(value is String)gwSessionId=value
            P_CURRENCY->if(value is String)currency=value
            P_COUNTRY->if(value is String)country=value
            P_ERROR_MESSAGE->if(value is String)errorMessage=value
            P_PAYOUT_SESSION_ID->if(value is String)payoutSessionId=value
            P_REDIRECT_ID->if(value is String)redirectId=value

            else -> return
        }
    }
}
