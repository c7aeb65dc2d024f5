/*
 * Holds a widget interaction event made of seven optional strings and one optional Boolean, which
 * Jackson writes after the "en" event name in the order listed below. The same fields can be
 * reached by string key through getProperty and setProperty, and both check PROPERTY_NAMES first.
 * A new field therefore needs a constant, a set entry, an annotation and a branch in each method.
 * getProperty returns null both for an unknown key and for a field that was never set.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    WidgetInteraction.P_LOCATION,
    WidgetInteraction.P_SOURCE,
    WidgetInteraction.P_SOURCE_DTL_TYPE,
    WidgetInteraction.P_SOURCE_DTL_SUB_TYPE,
    WidgetInteraction.P_ACTION,
    WidgetInteraction.P_ACTION_DTL_TYPE,
    WidgetInteraction.P_ACTION_DTL_SUB_TYPE,
    WidgetInteraction.P_LOAD_SUCCESSFUL,

)
data class WidgetInteraction(

    @JsonProperty(P_LOCATION)
    var location: String? = null,

    @JsonProperty(P_SOURCE)
    var source: String? = null,

    @JsonProperty(P_SOURCE_DTL_TYPE)
    var sourceDtlType: String? = null,

    @JsonProperty(P_SOURCE_DTL_SUB_TYPE)
    var sourceDtlSubType: String? = null,

    @JsonProperty(P_ACTION)
    var action: String? = null,

    @JsonProperty(P_ACTION_DTL_TYPE)
    var actionDtlType: String? = null,

    @JsonProperty(P_ACTION_DTL_SUB_TYPE)
    var actionDtlSubType: String? = null,

    @JsonProperty(P_LOAD_SUCCESSFUL)
    var loadSuccessful: Boolean? = null,

    ) : EventData {

    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "WidgetInteraction"

        const val P_LOCATION = "location"
        const val P_SOURCE = "source"
        const val P_SOURCE_DTL_TYPE = "sourceDtlType"
        const val P_SOURCE_DTL_SUB_TYPE = "sourceDtlSubType"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        const val P_LOAD_SUCCESSFUL = "loadSuccessful"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_SOURCE,
            P_SOURCE_DTL_TYPE,
            P_SOURCE_DTL_SUB_TYPE,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_LOAD_SUCCESSFUL
        )
    }

    /**
     * The ignore is placed on the getter so that the key set is not written into the JSON output.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        return if (propertyName in PROPERTY_NAMES) {
            when (propertyName) {
                P_LOCATION -> location
                P_SOURCE -> source
                P_SOURCE_DTL_TYPE -> sourceDtlType
                P_SOURCE_DTL_SUB_TYPE -> sourceDtlSubType
                P_ACTION -> action
                P_ACTION_DTL_TYPE -> actionDtlType
                P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
                P_LOAD_SUCCESSFUL -> loadSuccessful
                else -> null
            }
        } else {
            null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method can set fields but never clear them.
        if ((propertyName in PROPERTY_NAMES) && (value != null)) {
            when (propertyName) {
                P_LOCATION -> if (value is String) location = value
                P_SOURCE -> if (value is String) source = value
                P_SOURCE_DTL_TYPE -> if (value is String) sourceDtlType = value
                P_SOURCE_DTL_SUB_TYPE -> if (value is String) sourceDtlSubType = value
                P_ACTION -> if (value is String) action = value
                P_ACTION_DTL_TYPE -> if (value is String) actionDtlType = value
                P_ACTION_DTL_SUB_TYPE -> if (value is String) actionDtlSubType = value
                // Each branch checks the value's type for its field. For example,
                // setProperty(P_LOAD_SUCCESSFUL, "true") is silently ignored because a String is
                // not a Boolean, and a Boolean sent to a string key is ignored in the same way.
                P_LOAD_SUCCESSFUL -> if (value is Boolean) loadSuccessful = value
            }
        }
    }
}
