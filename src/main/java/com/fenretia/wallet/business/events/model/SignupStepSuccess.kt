/*
 * Holds the nullable tracking fields of one signup step as an event payload that Jackson writes as
 * JSON, with the event name under "en" first and the other keys in a fixed order. The P_ constants
 * are the single source of key names. They feed the JSON annotations, the order list,
 * PROPERTY_NAMES and the name-based getProperty/setProperty accessors of EventData. A new field
 * needs a constant, a constructor annotation, an order entry, a PROPERTY_NAMES entry and a branch
 * in both accessors, or it will be missing from one path.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(value = [
    "en",
    SignupStepSuccess.P_REDIRECT_ID,
    SignupStepSuccess.P_GW_SESSION_ID,
    SignupStepSuccess.P_RAF_KEY,
    SignupStepSuccess.P_REG_SESSION_ID,
    SignupStepSuccess.P_SOURCE,
    SignupStepSuccess.P_MEDIUM,
    SignupStepSuccess.P_CAMPAIGN,
    SignupStepSuccess.P_COUNTRY,
    SignupStepSuccess.P_PAYOUT_SESSION_ID,
    SignupStepSuccess.P_STEP_ID,
    SignupStepSuccess.P_STEP_NAME,
    SignupStepSuccess.P_ACTION,
    SignupStepSuccess.P_ACTION_DTL_TYPE,
    SignupStepSuccess.P_ACTION_DTL_SUB_TYPE,
    SignupStepSuccess.P_NEXT_STEP,
    SignupStepSuccess.P_CURRENCY,
    SignupStepSuccess.P_EMAIL_ID,
])
data class SignupStepSuccess @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_RAF_KEY) var rafKey: String? = null,
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: String? = null,
    @JsonProperty(P_MEDIUM) var medium: String? = null,
    @JsonProperty(P_CAMPAIGN) var campaign: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_PAYOUT_SESSION_ID) var payoutSessionId: String? = null,
    @JsonProperty(P_STEP_ID) var stepId: Int? = null,
    @JsonProperty(P_STEP_NAME) var stepName: String? = null,
    @JsonProperty(P_ACTION) var action: String? = null,
    @JsonProperty(P_ACTION_DTL_TYPE) var actionDtlType: String? = null,
    @JsonProperty(P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: String? = null,
    @JsonProperty(P_NEXT_STEP) var nextStep: String? = null,
    @JsonProperty(P_CURRENCY) var currency: String? = null,
    @JsonProperty(P_EMAIL_ID) var emailId: String? = null,
) : EventData {

    // en is declared in the body rather than the constructor, so the data class equals, hashCode,
    // toString and copy ignore it. Each instance starts with NAME, though the var can be
    // reassigned.
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupStepSuccess"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_RAF_KEY = "rafKey"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_SOURCE = "source"
        const val P_MEDIUM = "medium"
        const val P_CAMPAIGN = "campaign"
        const val P_COUNTRY = "country"
        const val P_PAYOUT_SESSION_ID = "payoutSessionId"
        const val P_STEP_ID = "stepId"
        const val P_STEP_NAME = "stepName"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        const val P_NEXT_STEP = "nextStep"
        const val P_CURRENCY = "currency"
        const val P_EMAIL_ID = "emailId"

        /**
         * Holds the 17 field keys but not "en", so getProperty("en") returns null and
         * setProperty("en", x) does nothing.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_RAF_KEY,
            P_REG_SESSION_ID,
            P_SOURCE,
            P_MEDIUM,
            P_CAMPAIGN,
            P_COUNTRY,
            P_PAYOUT_SESSION_ID,
            P_STEP_ID,
            P_STEP_NAME,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_NEXT_STEP,
            P_CURRENCY,
            P_EMAIL_ID
        )
    }

    // @get:JsonIgnore keeps this key set from being written into the event JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, which callers cannot tell apart from a known field that is
        // still unset.
        if (PROPERTY_NAMES.contains(propertyName).not()) {
            return null
        }

        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_RAF_KEY -> rafKey
            P_REG_SESSION_ID -> regSessionId
            P_SOURCE -> source
            P_MEDIUM -> medium
            P_CAMPAIGN -> campaign
            P_COUNTRY -> country
            P_PAYOUT_SESSION_ID -> payoutSessionId
            // The only branch returning a boxed Int; every other branch returns a String.
            P_STEP_ID -> stepId
            P_STEP_NAME -> stepName
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_NEXT_STEP -> nextStep
            P_CURRENCY -> currency
            P_EMAIL_ID -> emailId
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value exits early, so this method cannot clear a field back to null; only direct
        // assignment can.
        if (PROPERTY_NAMES.contains(propertyName).not() || value == null) {
            return
        }

        // Values of the wrong type are ignored
        when (propertyName) {
            P_REDIRECT_ID -> (value as? String)?.let { redirectId = it }
            P_GW_SESSION_ID -> (value as? String)?.let { gwSessionId = it }
            P_RAF_KEY -> (value as? String)?.let { rafKey = it }
            P_REG_SESSION_ID -> (value as? String)?.let { regSessionId = it }
            P_SOURCE -> (value as? String)?.let { source = it }
            P_MEDIUM -> (value as? String)?.let { medium = it }
            P_CAMPAIGN -> (value as? String)?.let { campaign = it }
            P_COUNTRY -> (value as? String)?.let { country = it }
            P_PAYOUT_SESSION_ID -> (value as? String)?.let { payoutSessionId = it }
            // as? Int matches only an Int. For example, 3L or "3" fails the cast and leaves stepId
            // unchanged without any error.
            P_STEP_ID -> (value as? Int)?.let { stepId = it }
            P_STEP_NAME -> (value as? String)?.let { stepName = it }
            P_ACTION -> (value as? String)?.let { action = it }
            P_ACTION_DTL_TYPE -> (value as? String)?.let { actionDtlType = it }
            P_ACTION_DTL_SUB_TYPE -> (value as? String)?.let { actionDtlSubType = it }
            P_NEXT_STEP -> (value as? String)?.let { nextStep = it }
            P_CURRENCY -> (value as? String)?.let { currency = it }
            P_EMAIL_ID -> (value as? String)?.let { emailId = it }
        }
    }
}
