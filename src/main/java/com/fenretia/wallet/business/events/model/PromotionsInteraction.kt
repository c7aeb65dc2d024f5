/*
 * Holds one promotions interaction event as four optional strings plus the event name en, which
 * Jackson writes first. Generic code can read and write the fields by key through getProperty and
 * setProperty, which accept only the keys in PROPERTY_NAMES that propertyNames also returns.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Lists en although it is a body property, so the event name leads the JSON ahead of the
 * constructor fields.
 */
@JsonPropertyOrder("en", "location", "action", "actionDtlType", "actionDtlSubType")
data class PromotionsInteraction @JvmOverloads constructor(

        @JsonProperty("location")
        var location: String? = null,

        @JsonProperty("action")
        var action: String? = null,

        @JsonProperty("actionDtlType")
        var actionDtlType: String? = null,

        @JsonProperty("actionDtlSubType")
        var actionDtlSubType: String? = null
) : EventData {

    companion object {

        const val NAME = "PromotionsInteraction"

        const val P_LOCATION = "location"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"

        val PROPERTY_NAMES = setOf(
                P_LOCATION,
                P_ACTION,
                P_ACTION_DTL_TYPE,
                P_ACTION_DTL_SUB_TYPE
        )
    }

    /**
     * Declared in the body, so it is not a data-class component, and neither equals nor copy takes
     * it into account.
     */
    @JsonProperty("en")
    override var en = NAME

    // Equal only to instances of exactly this class with the same event properties
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || PromotionsInteraction::class.java != other.javaClass) return false

        // Destructuring follows constructor order, so reordering the parameters would pair the
        // wrong fields here.
        val (otherLocation, otherAction, otherActionDtlType, otherActionDtlSubType) = other as PromotionsInteraction
        return location == otherLocation &&
                action == otherAction &&
                actionDtlType == otherActionDtlType &&
                actionDtlSubType == otherActionDtlSubType
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Because of this guard the else branch below is never reached; an unknown key and an
        // unset field both give null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_LOCATION -> location
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value never clears a field, and a value of another type is dropped silently:
        // setProperty("action", 5) leaves action as it was.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_LOCATION -> {
                if (value is String) {
                    location = value
                }
            }
            P_ACTION -> {
                if (value is String) {
                    action = value
                }
            }
            P_ACTION_DTL_TYPE -> {
                if (value is String) {
                    actionDtlType = value
                }
            }
            P_ACTION_DTL_SUB_TYPE -> {
                if (value is String) {
                    actionDtlSubType = value
                }
            }
        }
    }
}
