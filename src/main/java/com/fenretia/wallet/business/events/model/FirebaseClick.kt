/*
 * Holds the seven optional text fields of a click event and lets callers read and write them by
 * name through getProperty and setProperty as well as directly. Jackson writes en first, then the
 * fields in the listed order. The serialized names, the name-based accessors and propertyNames all
 * use the same companion constants, so a new field needs a constant, a PROPERTY_NAMES entry, a
 * branch in both accessors and a place in the order list.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    FirebaseClick.P_LOCATION,
    FirebaseClick.P_EXPERIMENT_ID,
    FirebaseClick.P_EXPERIMENT_NAME,
    FirebaseClick.P_VARIANT,
    FirebaseClick.P_ACTION,
    FirebaseClick.P_ACTION_DTL_TYPE,
    FirebaseClick.P_ACTION_DTL_SUB_TYPE
)
data class FirebaseClick @JvmOverloads constructor(
    @JsonProperty(FirebaseClick.P_LOCATION)
    var location: String? = null,
    @JsonProperty(FirebaseClick.P_EXPERIMENT_ID)
    var experimentId: String? = null,
    @JsonProperty(FirebaseClick.P_EXPERIMENT_NAME)
    var experimentName: String? = null,
    @JsonProperty(FirebaseClick.P_VARIANT)
    var variant: String? = null,
    @JsonProperty(FirebaseClick.P_ACTION)
    var action: String? = null,
    @JsonProperty(FirebaseClick.P_ACTION_DTL_TYPE)
    var actionDtlType: String? = null,
    @JsonProperty(FirebaseClick.P_ACTION_DTL_SUB_TYPE)
    var actionDtlSubType: String? = null
) : EventData {
    /**
     * Because en is declared in the body rather than the constructor, it is left out of equals,
     * hashCode, copy and toString.
     */
    @JsonProperty("en")
    override var en: String = FirebaseClick.NAME

    companion object {
        const val NAME = "FirebaseClick"
        const val P_LOCATION = "location"
        const val P_EXPERIMENT_ID = "experimentId"
        const val P_EXPERIMENT_NAME = "experimentName"
        const val P_VARIANT = "variant"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        /**
         * en is not in this set, so getProperty("en") returns null.
         */
        val PROPERTY_NAMES: Set<String> =
            setOf(
                P_LOCATION,
                P_EXPERIMENT_ID,
                P_EXPERIMENT_NAME,
                P_VARIANT,
                P_ACTION,
                P_ACTION_DTL_TYPE,
                P_ACTION_DTL_SUB_TYPE
            )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            P_LOCATION -> location
            P_EXPERIMENT_ID -> experimentId
            P_EXPERIMENT_NAME -> experimentName
            P_VARIANT -> variant
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(
        propertyName: String,
        value: Any?
    ) {
        // Null and non-String values are dropped without error, so this method can never set a
        // field back to null; for example, setProperty("action", 5) leaves action as it was.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_LOCATION -> if (value is String) location = value
            P_EXPERIMENT_ID -> if (value is String) experimentId = value
            P_EXPERIMENT_NAME -> if (value is String) experimentName = value
            P_VARIANT -> if (value is String) variant = value
            P_ACTION -> if (value is String) action = value
            P_ACTION_DTL_TYPE -> if (value is String) actionDtlType = value
            P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
        }
    }
}
