/*
 * Models one signup-step failure as an event record that Jackson writes and reads as JSON under
 * fixed field names, with the event name in "en" first. The same companion constants serve as JSON
 * keys and as keys for name-based access. getProperty and setProperty let callers read and write
 * fields by string name. Both first check the name against PROPERTY_NAMES, so only the listed
 * names reach a field. Adding a field means updating the constructor, the property order, both
 * lookup methods and the name set together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Event data for a signup step that failed with an error.
 */
@JsonPropertyOrder("en",
    SignupStepError.P_REDIRECT_ID,
    SignupStepError.P_GW_SESSION_ID,
    SignupStepError.P_RAF_KEY,
    SignupStepError.P_REG_SESSION_ID,
    SignupStepError.P_SOURCE,
    SignupStepError.P_MEDIUM,
    SignupStepError.P_CAMPAIGN,
    SignupStepError.P_COUNTRY,
    SignupStepError.P_PAYOUT_SESSION_ID,
    SignupStepError.P_STEP_ID,
    SignupStepError.P_STEP_NAME,
    SignupStepError.P_ACTION,
    SignupStepError.P_ACTION_DTL_TYPE,
    SignupStepError.P_ACTION_DTL_SUB_TYPE,
    SignupStepError.P_NEXT_STEP,
    SignupStepError.P_CURRENCY,
    SignupStepError.P_EMAIL_ID,
    SignupStepError.P_FAILURE_REASON,
    SignupStepError.P_ERROR_MESSAGE)
data class SignupStepError @JvmOverloads constructor(
    @JsonProperty(value = P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(value = P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(value = P_RAF_KEY) var rafKey: String? = null,
    @JsonProperty(value = P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(value = P_SOURCE) var source: String? = null,
    @JsonProperty(value = P_MEDIUM) var medium: String? = null,
    @JsonProperty(value = P_CAMPAIGN) var campaign: String? = null,
    @JsonProperty(value = P_COUNTRY) var country: String? = null,
    @JsonProperty(value = P_PAYOUT_SESSION_ID) var payoutSessionId: String? = null,
    @JsonProperty(value = P_STEP_ID) var stepId: Int? = null,
    @JsonProperty(value = P_STEP_NAME) var stepName: String? = null,
    @JsonProperty(value = P_ACTION) var action: String? = null,
    @JsonProperty(value = P_ACTION_DTL_TYPE) var actionDtlType: String? = null,
    @JsonProperty(value = P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: String? = null,
    @JsonProperty(value = P_NEXT_STEP) var nextStep: String? = null,
    @JsonProperty(value = P_CURRENCY) var currency: String? = null,
    @JsonProperty(value = P_EMAIL_ID) var emailId: String? = null,
    @JsonProperty(value = P_FAILURE_REASON) var failureReason: String? = null,
    @JsonProperty(value = P_ERROR_MESSAGE) var errorMessage: String? = null
) : EventData {

    // Starts as NAME and is written first in the JSON. It is a var, so reading JSON can replace it
    // with whatever "en" holds.
    @JsonProperty(value = "en")
    override var en: String = NAME

    // Ignored by Jackson so the name set is not written out as JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, just as a known field that is still null does, so callers
        // cannot tell the two apart. "en" is not in PROPERTY_NAMES, so getProperty("en") returns
        // null.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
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
            // This is the only field that returns an Int instead of a String.
            P_STEP_ID -> stepId
            P_STEP_NAME -> stepName
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_NEXT_STEP -> nextStep
            P_CURRENCY -> currency
            P_EMAIL_ID -> emailId
            P_FAILURE_REASON -> failureReason
            P_ERROR_MESSAGE -> errorMessage
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is ignored, so this method can never clear a field back to null. An unknown
        // name is also ignored without error.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_RAF_KEY -> if (value is String) rafKey = value
            P_REG_SESSION_ID -> if (value is String) regSessionId = value
            P_SOURCE -> if (value is String) source = value
            P_MEDIUM -> if (value is String) medium = value
            P_CAMPAIGN -> if (value is String) campaign = value
            P_COUNTRY -> if (value is String) country = value
            P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
            // A value of the wrong type is dropped. For example, setProperty("stepId", "3") leaves
            // stepId unchanged because "3" is a String, not an Int. A Long 3L is dropped too.
            P_STEP_ID -> if (value is Int) stepId = value
            P_STEP_NAME -> if (value is String) stepName = value
            P_ACTION -> if (value is String) action = value
            P_ACTION_DTL_TYPE -> if (value is String) actionDtlType = value
            P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
            P_NEXT_STEP -> if (value is String) nextStep = value
            P_CURRENCY -> if (value is String) currency = value
            P_EMAIL_ID -> if (value is String) emailId = value
            P_FAILURE_REASON -> if (value is String) failureReason = value
            P_ERROR_MESSAGE -> if (value is String) errorMessage = value
        }
    }

    // Each P_ constant is used in four places: the @JsonProperty name, the @JsonPropertyOrder
    // list, the when branches and PROPERTY_NAMES. Renaming a constant's value changes the JSON key
    // and the lookup key together.
    companion object {
        const val NAME = "SignupStepError"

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
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"

        /**
         * Holds the 19 P_ names, not "en". propertyNames exposes this set, and the guards in
         * getProperty and setProperty use it. A name missing from this set cannot be read or
         * written through those methods, even if it has a when branch.
         */
        val PROPERTY_NAMES = setOf(P_REDIRECT_ID, P_GW_SESSION_ID, P_RAF_KEY, P_REG_SESSION_ID,
            P_SOURCE, P_MEDIUM, P_CAMPAIGN, P_COUNTRY, P_PAYOUT_SESSION_ID, P_STEP_ID, P_STEP_NAME,
            P_ACTION, P_ACTION_DTL_TYPE, P_ACTION_DTL_SUB_TYPE, P_NEXT_STEP, P_CURRENCY, P_EMAIL_ID,
            P_FAILURE_REASON, P_ERROR_MESSAGE)
    }
}
