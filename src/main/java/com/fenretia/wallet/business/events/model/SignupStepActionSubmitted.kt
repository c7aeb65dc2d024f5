/*
 * Holds the data for one signup step action event as seventeen optional fields that Jackson reads
 * and writes under fixed JSON keys, with an "en" key carrying the event name written first. The
 * companion's P_ constants serve as the JSON keys and also as the names accepted by the EventData
 * accessors getProperty and setProperty. PROPERTY_NAMES lists those same seventeen keys and gates
 * every write made by name. Equality compares only the constructor fields, so the event name never
 * affects it. Setting a property by name takes effect only for a known key with a non-null value
 * of the matching type.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized output puts "en" first and then the fields in exactly this listed order; a new field
 * left out of this list is written after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    SignupStepActionSubmitted.P_REDIRECT_ID,
    SignupStepActionSubmitted.P_GW_SESSION_ID,
    SignupStepActionSubmitted.P_RAF_KEY,
    SignupStepActionSubmitted.P_REG_SESSION_ID,
    SignupStepActionSubmitted.P_SOURCE,
    SignupStepActionSubmitted.P_MEDIUM,
    SignupStepActionSubmitted.P_CAMPAIGN,
    SignupStepActionSubmitted.P_COUNTRY,
    SignupStepActionSubmitted.P_PAYOUT_SESSION_ID,
    SignupStepActionSubmitted.P_STEP_ID,
    SignupStepActionSubmitted.P_STEP_NAME,
    SignupStepActionSubmitted.P_ACTION,
    SignupStepActionSubmitted.P_ACTION_DTL_TYPE,
    SignupStepActionSubmitted.P_ACTION_DTL_SUB_TYPE,
    SignupStepActionSubmitted.P_NEXT_STEP,
    SignupStepActionSubmitted.P_CURRENCY,
    SignupStepActionSubmitted.P_EMAIL_ID
)
data class SignupStepActionSubmitted @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    /**
     * Gateway session ID
     */
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_RAF_KEY) var rafKey: String? = null,
    /**
     * Registration Session ID
     */
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: String? = null,
    @JsonProperty(P_MEDIUM) var medium: String? = null,
    @JsonProperty(P_CAMPAIGN) var campaign: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    /**
     * Payout Session ID
     */
    @JsonProperty(P_PAYOUT_SESSION_ID) var payoutSessionId: String? = null,
    @JsonProperty(P_STEP_ID) var stepId: Int? = null,
    @JsonProperty(P_STEP_NAME) var stepName: String? = null,
    @JsonProperty(P_ACTION) var action: String? = null,
    @JsonProperty(P_ACTION_DTL_TYPE) var actionDtlType: String? = null,
    @JsonProperty(P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: String? = null,
    @JsonProperty(P_NEXT_STEP) var nextStep: String? = null,
    @JsonProperty(P_CURRENCY) var currency: String? = null,
    @JsonProperty(P_EMAIL_ID) var emailId: String? = null
) : EventData {

    // Declared in the body rather than the constructor, so it is left out of the generated
    // hashCode, copy and componentN functions, and a copy always starts with NAME again.
    @JsonProperty("en")
    override var en: String = NAME

    // Compares only the constructor properties of instances of exactly this class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An object of any other class, including a different EventData implementation with the
        // same values, is never equal.
        if (other == null || SignupStepActionSubmitted::class.java != other.javaClass) return false
        // The destructuring is positional through component1 to component17, so it must follow the
        // constructor parameter order; reordering two parameters of the same type would silently
        // compare the wrong fields.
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
            otherEmailId
        ) = other as SignupStepActionSubmitted
        // The generated hashCode uses these same seventeen fields, so equal instances keep equal
        // hash codes.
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

    // An unknown name and a known field holding null both return null, so the result alone cannot
    // tell them apart; check propertyNames first when that matters.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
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
            // Only stepId comes back as Int; every other key yields a String or null.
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

    // Returns the shared companion set on each call rather than a fresh copy, and the set does not
    // contain "en".
    @get:JsonIgnore
    override val propertyNames: Set<String> get() =
        PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped here, so this method can never clear a field back to null;
        // assign the property directly to reset it.
        if ((propertyName in PROPERTY_NAMES) && (value != null)) {
            when (propertyName) {
                P_REDIRECT_ID -> {
                    // A value of the wrong type is skipped without any error, and the field keeps
                    // its previous value.
                    if (value is String)
                        redirectId = value
                }
                P_GW_SESSION_ID -> {
                    if (value is String)
                        gwSessionId = value
                }
                P_RAF_KEY -> {
                    if (value is String)
                        rafKey = value
                }
                P_REG_SESSION_ID -> {
                    if (value is String)
                        regSessionId = value
                }
                P_SOURCE -> {
                    if (value is String)
                        source = value
                }
                P_MEDIUM -> {
                    if (value is String)
                        medium = value
                }
                P_CAMPAIGN -> {
                    if (value is String)
                        campaign = value
                }
                P_COUNTRY -> {
                    if (value is String)
                        country = value
                }
                P_PAYOUT_SESSION_ID -> {
                    if (value is String)
                        payoutSessionId = value
                }
                // Only a boxed Int passes this check; a Long such as 5L or the String "5" leaves
                // stepId unchanged.
                P_STEP_ID -> {
                    if (value is Int)
                        stepId = value
                }
                P_STEP_NAME -> {
                    if (value is String)
                        stepName = value
                }
                P_ACTION -> {
                    if (value is String)
                        action = value
                }
                P_ACTION_DTL_TYPE -> {
                    if (value is String)
                        actionDtlType = value
                }
                P_ACTION_DTL_SUB_TYPE -> {
                    if (value is String)
                        actionDtlSubType = value
                }
                P_NEXT_STEP -> {
                    if (value is String)
                        nextStep = value
                }
                P_CURRENCY -> {
                    if (value is String)
                        currency = value
                }
                P_EMAIL_ID -> {
                    if (value is String)
                        emailId = value
                }
            }
        }
    }

    companion object {

        /**
         * Default value of en, so a serialized event carries "en":"SignupStepActionSubmitted"
         * unless en is reassigned.
         */
        const val NAME = "SignupStepActionSubmitted"

        /**
         * Each constant equals its Kotlin property name and is used as the JSON key, the
         * property-order entry and the when branch key, so renaming one changes all three at once.
         */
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
         * Built once when the companion initializes; both propertyNames and the guard in
         * setProperty read it, so a key missing from this set cannot be set by name even if
         * getProperty handles it.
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

}
