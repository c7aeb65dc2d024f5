/*
 * Holds one KYC screen event as a mutable record that Jackson writes with fixed key names, and
 * that generic code can also read and write by name through the EventData accessors. The P_
 * constants link these two paths. The same strings name the JSON keys, set the JSON key order,
 * fill PROPERTY_NAMES and pick the branches of getProperty and setProperty. A new field must
 * therefore be added in all five places.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts the event name key en first, then the fields in constructor order.
 */
@JsonPropertyOrder("en", KycScreenState.P_SESSION_ID, KycScreenState.P_MERCHANT_ID, KycScreenState.P_USER_ID, KycScreenState.P_PREVIOUS_SCREEN_NAME, KycScreenState.P_CURRENT_SCREEN_NAME, KycScreenState.P_SCREEN_EVENT, KycScreenState.P_IS_END_STATE, KycScreenState.P_INTERACTION_DETAILS, KycScreenState.P_EVENT_PAYLOAD_TYPE)
data class KycScreenState @JvmOverloads constructor(
    @JsonProperty(P_SESSION_ID) var sessionId: String? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: String? = null,
    @JsonProperty(P_USER_ID) var userId: String? = null,
    @JsonProperty(P_PREVIOUS_SCREEN_NAME) var previousScreenName: String? = null,
    @JsonProperty(P_CURRENT_SCREEN_NAME) var currentScreenName: String? = null,
    @JsonProperty(P_SCREEN_EVENT) var screenEvent: String? = null,
    @JsonProperty(P_IS_END_STATE) var isEndState: Boolean? = null,
    @JsonProperty(P_INTERACTION_DETAILS) var interactionDetails: String? = null,
    @JsonProperty(P_EVENT_PAYLOAD_TYPE) var eventPayloadType: String? = null
) : EventData {


    /**
     * Declared in the body rather than the constructor, so en is left out of the data class
     * equals, hashCode, copy and toString; two events that differ only in en compare equal.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "KycScreenState"
        const val P_SESSION_ID = "sessionId"
        const val P_MERCHANT_ID = "merchantId"
        const val P_USER_ID = "userId"
        const val P_PREVIOUS_SCREEN_NAME = "previousScreenName"
        const val P_CURRENT_SCREEN_NAME = "currentScreenName"
        const val P_SCREEN_EVENT = "screenEvent"
        const val P_IS_END_STATE = "isEndState"
        const val P_INTERACTION_DETAILS = "interactionDetails"
        const val P_EVENT_PAYLOAD_TYPE = "eventPayloadType"

        // Keys accepted by getProperty/setProperty
        val PROPERTY_NAMES = setOf(
            P_SESSION_ID,
            P_MERCHANT_ID,
            P_USER_ID,
            P_PREVIOUS_SCREEN_NAME,
            P_CURRENT_SCREEN_NAME,
            P_SCREEN_EVENT,
            P_IS_END_STATE,
            P_INTERACTION_DETAILS,
            P_EVENT_PAYLOAD_TYPE,
        )
    }

    /**
     * Ignored for JSON so the name set is not written into each serialized event.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name yields null, the same result as a known field that is unset, so callers
        // cannot tell the two apart from the return value.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_SESSION_ID -> sessionId
            P_MERCHANT_ID -> merchantId
            P_USER_ID -> userId
            P_PREVIOUS_SCREEN_NAME -> previousScreenName
            P_CURRENT_SCREEN_NAME -> currentScreenName
            P_SCREEN_EVENT -> screenEvent
            P_IS_END_STATE -> isEndState
            P_INTERACTION_DETAILS -> interactionDetails
            P_EVENT_PAYLOAD_TYPE -> eventPayloadType
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty can fill or overwrite a field but never clear it
        // back to null.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            // Each branch uses a safe cast, so a value of the wrong type is dropped without an
            // error and the field keeps its old value.
            P_SESSION_ID -> (value as? String)?.let { sessionId = it }
            P_MERCHANT_ID -> (value as? String)?.let { merchantId = it }
            P_USER_ID -> (value as? String)?.let { userId = it }
            P_PREVIOUS_SCREEN_NAME -> (value as? String)?.let { previousScreenName = it }
            P_CURRENT_SCREEN_NAME -> (value as? String)?.let { currentScreenName = it }
            P_SCREEN_EVENT -> (value as? String)?.let { screenEvent = it }
            // Only a Boolean is accepted here; setting this key to the string "true" leaves
            // isEndState unchanged.
            P_IS_END_STATE -> (value as? Boolean)?.let { isEndState = it }
            P_INTERACTION_DETAILS -> (value as? String)?.let { interactionDetails = it }
            P_EVENT_PAYLOAD_TYPE -> (value as? String)?.let { eventPayloadType = it }
        }
    }
}
