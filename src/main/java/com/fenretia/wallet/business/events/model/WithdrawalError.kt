/*
 * Models a withdrawal error event carrying a location, a failure reason and a list of error
 * messages, serialized by Jackson with the event name first. Generic access by key goes through
 * getProperty and setProperty, both gated by PROPERTY_NAMES. The equals method compares only the
 * three constructor fields.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "location", "failureReason", "errorMessage")
data class WithdrawalError(
    @JsonProperty("location") var location: String? = null,
    @JsonProperty("failureReason") var failureReason: String? = null,
    @JsonProperty("errorMessage") var errorMessage: List<String>? = null
) : EventData {

    @JsonProperty("en")
    override var en = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // equality ignores the event name and compares exact classes only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // Components bind in constructor order: location, failureReason, errorMessage.
        val (otherLocation, otherFailureReason, otherErrorMessage) = other as WithdrawalError
        return location == otherLocation &&
            failureReason == otherFailureReason &&
            errorMessage == otherErrorMessage
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_LOCATION -> location
            P_FAILURE_REASON -> failureReason
            P_ERROR_MESSAGE-> errorMessage
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName:String, value:Any?) {
        // Null values and keys outside PROPERTY_NAMES leave the object untouched.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }

        when(propertyName) {
            P_LOCATION -> if (value is String) {
                location = value
            }
            P_FAILURE_REASON -> if (value is String) {
                failureReason = value
            }
            // Only the list type is checked here; for example, a String passed for errorMessage is
            // ignored rather than wrapped.
            P_ERROR_MESSAGE -> if (value is List<*>) {
                errorMessage = value as List<String>?
            }
        }
    }

    companion object {
        const val NAME = "WithdrawalError"
        // property keys
        const val P_LOCATION = "location"
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"

        /**
         * This set drives both the membership checks and propertyNames; a new key must be added
         * here as well as to the when branches.
         */
        val PROPERTY_NAMES = setOf(
            P_LOCATION,
            P_FAILURE_REASON,
        P_ERROR_MESSAGE
        )
    }
}
