/*
 * Models one analytics event payload with a source and three lists of withdrawal options,
 * serialized by Jackson with the event name first. Callers can read or write fields generically by
 * key through getProperty and setProperty. Both methods use the companion's key constants and
 * PROPERTY_NAMES, and propertyNames exposes that set without being serialized.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "source", "withdrawalOptionsAll", "withdrawalOptionsEnabled", "withdrawalOptionsSaved")
data class WithdrawalDashboardDisplayed(
    @JsonProperty("source") var source: String? = null,
    @JsonProperty("withdrawalOptionsAll") var withdrawalOptionsAll: List<String>? = null,
    @JsonProperty("withdrawalOptionsEnabled") var withdrawalOptionsEnabled: List<String>? = null,
    @JsonProperty("withdrawalOptionsSaved") var withdrawalOptionsSaved: List<String>? = null
) : EventData {

    /**
     * Declared in the body rather than the constructor, so en stays out of the generated hashCode,
     * toString, copy and componentN functions; it defaults to NAME.
     */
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
        // Destructuring follows constructor order, so the four names bind to source, all, enabled
        // and saved in that order.
        val (otherSource, otherOptionsAll, otherOptionsEnabled, otherOptionsSaved) =
            other as WithdrawalDashboardDisplayed
        return source == otherSource &&
            withdrawalOptionsAll == otherOptionsAll &&
            withdrawalOptionsEnabled == otherOptionsEnabled &&
            withdrawalOptionsSaved == otherOptionsSaved
    }

    /**
     * Returns null both for an unknown key and for a known field that is unset.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_SOURCE -> source
            P_WITHDRAWAL_OPTIONS_ENABLED -> withdrawalOptionsEnabled
            P_WITHDRAWAL_OPTIONS_ALL -> withdrawalOptionsAll
            P_WITHDRAWAL_OPTIONS_SAVED -> withdrawalOptionsSaved
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName:String, value:Any?) {
        // Unknown keys and null values are ignored, so a field cannot be cleared to null this way.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }

        when(propertyName) {
            // A value of the wrong type is dropped silently: setProperty("source", 5) leaves
            // source unchanged.
            P_SOURCE -> if (value is String) {
                source = value
            }
            P_WITHDRAWAL_OPTIONS_ENABLED -> if (value is List<*>) {
                withdrawalOptionsEnabled = value as List<String>?
            }
            P_WITHDRAWAL_OPTIONS_ALL -> if (value is List<*>) {
                withdrawalOptionsAll = value as List<String>?
            }
            P_WITHDRAWAL_OPTIONS_SAVED -> if (value is List<*>) {
                withdrawalOptionsSaved = value as List<String>?
            }
        }
    }

    companion object {
        const val NAME = "WithdrawalDashboardDisplayed"
        // property keys
        const val P_SOURCE = "source"
        const val P_WITHDRAWAL_OPTIONS_ENABLED = "withdrawalOptionsEnabled"
        const val P_WITHDRAWAL_OPTIONS_ALL = "withdrawalOptionsAll"
        const val P_WITHDRAWAL_OPTIONS_SAVED = "withdrawalOptionsSaved"

        /**
         * Keys equal the JSON property names, so generic lookups match the serialized field names.
         */
        val PROPERTY_NAMES = setOf(
            P_SOURCE,
            P_WITHDRAWAL_OPTIONS_ALL,
            P_WITHDRAWAL_OPTIONS_ENABLED,
            P_WITHDRAWAL_OPTIONS_SAVED
        )
    }
}
