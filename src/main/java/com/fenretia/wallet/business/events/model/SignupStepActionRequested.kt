/*
 * Carries the fields of one signup-step action event as nullable values and maps them to JSON
 * under fixed names, with "en" written first and set to the event name. The P_ constants in the
 * companion supply those names to the Jackson annotations, to PROPERTY_NAMES and to the by-name
 * lookups. Adding a field therefore means touching each of these places. getProperty and
 * setProperty give by-name access through the EventData interface, and equals compares the
 * seventeen constructor fields through destructuring.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized key order puts "en" first, then every field in the same order as the constructor
 * parameters.
 */
@JsonPropertyOrder(
    "en",
    SignupStepActionRequested.P_REDIRECT_ID,
    SignupStepActionRequested.P_GW_SESSION_ID,
    SignupStepActionRequested.P_RAF_KEY,
    SignupStepActionRequested.P_REG_SESSION_ID,
    SignupStepActionRequested.P_SOURCE,
    SignupStepActionRequested.P_MEDIUM,
    SignupStepActionRequested.P_CAMPAIGN,
    SignupStepActionRequested.P_COUNTRY,
    SignupStepActionRequested.P_PAYOUT_SESSION_ID,
    SignupStepActionRequested.P_STEP_ID,
    SignupStepActionRequested.P_STEP_NAME,
    SignupStepActionRequested.P_ACTION,
    SignupStepActionRequested.P_ACTION_DTL_TYPE,
    SignupStepActionRequested.P_ACTION_DTL_SUB_TYPE,
    SignupStepActionRequested.P_NEXT_STEP,
    SignupStepActionRequested.P_CURRENCY,
    SignupStepActionRequested.P_EMAIL_ID,
)
data class SignupStepActionRequested @JvmOverloads constructor(

    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,

    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(P_RAF_KEY)
    var rafKey: String? = null,

    @JsonProperty(P_REG_SESSION_ID)
    var regSessionId: String? = null,

    @JsonProperty(P_SOURCE)
    var source: String? = null,

    @JsonProperty(P_MEDIUM)
    var medium: String? = null,

    @JsonProperty(P_CAMPAIGN)
    var campaign: String? = null,

    @JsonProperty(P_COUNTRY)
    var country: String? = null,

    @JsonProperty(P_PAYOUT_SESSION_ID)
    var payoutSessionId: String? = null,

    @JsonProperty(P_STEP_ID)
    var stepId: Int? = null,

    @JsonProperty(P_STEP_NAME)
    var stepName: String? = null,

    @JsonProperty(P_ACTION)
    var action: String? = null,

    @JsonProperty(P_ACTION_DTL_TYPE)
    var actionDtlType: String? = null,

    @JsonProperty(P_ACTION_DTL_SUB_TYPE)
    var actionDtlSubType: String? = null,

    @JsonProperty(P_NEXT_STEP)
    var nextStep: String? = null,

    @JsonProperty(P_CURRENCY)
    var currency: String? = null,

    @JsonProperty(P_EMAIL_ID)
    var emailId: String? = null,

    ) : EventData {

    // Declared in the body rather than the constructor, so it is left out of the data class
    // functions. copy() returns an instance whose en is NAME again, and hashCode ignores it, which
    // keeps it consistent with equals. As a var with a JSON name, it can still be overwritten by
    // deserialized input.
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupStepActionRequested"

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
         * Serves as the membership guard in getProperty and setProperty and is returned by
         * propertyNames. It must list every P_ constant, because a name missing here is treated as
         * unknown even if a when branch below handles it.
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
            P_EMAIL_ID,
        )

    }

    // Equal only to instances of exactly this class; the event name is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Destructuring relies on component1 through component17 following constructor order.
        // Reordering parameters without reordering these names would compare mismatched fields.
        val (
            otherRedirectId,
            otherGwSessionId,
            otherRafKey,
            otherRegSessionId,
            otherSource,
            otherMedium,
            otherCampaign,
            otherCountry,
            otherPayoutSessionId,
            otherStepId,
            otherStepName,
            otherAction,
            otherActionDtlType,
            otherActionDtlSubType,
            otherNextStep,
            otherCurrency,
            otherEmailId,
        ) = other as SignupStepActionRequested
        // Each comparison uses ==, so two nulls count as equal and a null against a value does
        // not.
        return redirectId == otherRedirectId &&
            gwSessionId == otherGwSessionId &&
            rafKey == otherRafKey &&
            regSessionId == otherRegSessionId &&
            source == otherSource &&
            medium == otherMedium &&
            campaign == otherCampaign &&
            country == otherCountry &&
            payoutSessionId == otherPayoutSessionId &&
            stepId == otherStepId &&
            stepName == otherStepName &&
            action == otherAction &&
            actionDtlType == otherActionDtlType &&
            actionDtlSubType == otherActionDtlSubType &&
            nextStep == otherNextStep &&
            currency == otherCurrency &&
            emailId == otherEmailId
    }

    // Returns the field's current value, so an unset known field and an unknown name both yield
    // null. For example, getProperty("stepId") gives an Int or null, and getProperty("en") gives
    // null because en is not in PROPERTY_NAMES.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
        if (propertyName !in PROPERTY_NAMES) {
            null
        } else {
            when (propertyName) {
                P_REDIRECT_ID -> redirectId
                P_GW_SESSION_ID -> gwSessionId
                P_RAF_KEY -> rafKey
                P_REG_SESSION_ID -> regSessionId
                P_SOURCE -> source
                P_MEDIUM -> medium
                P_CAMPAIGN -> campaign
                P_COUNTRY -> country
                P_PAYOUT_SESSION_ID -> payoutSessionId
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


    // Returns the shared companion set, not a copy, so every event hands out the same read-only
    // instance.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() =
        PROPERTY_NAMES

    // Values of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method can set fields but never clear one back to null.
        // Clearing needs direct assignment to the var.
        if (propertyName in PROPERTY_NAMES && value != null) {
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
                // Only an Int matches here: a Long 3L or a Double 3.0 leaves stepId unchanged.
                P_STEP_ID -> if (value is Int) stepId = value
                P_STEP_NAME -> if (value is String) stepName = value
                P_ACTION -> if (value is String) action = value
                P_ACTION_DTL_TYPE -> if (value is String) actionDtlType = value
                P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
                P_NEXT_STEP -> if (value is String) nextStep = value
                P_CURRENCY -> if (value is String) currency = value
                P_EMAIL_ID -> if (value is String) emailId = value
                else -> {}
            }
        }
    }
}
