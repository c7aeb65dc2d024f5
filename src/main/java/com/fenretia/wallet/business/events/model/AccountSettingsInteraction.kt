/*
 * Holds the fields of an account-settings interaction event: where it came from, the action, a
 * detail category and a free-text sub-type. Jackson writes "en" first and then the four fields in
 * the listed order. The propertyNames, getProperty and setProperty members expose the same fields
 * by their companion-constant names. This lets code read and fill the event without knowing its
 * concrete type.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    value = [
        "en",
        AccountSettingsInteraction.P_SOURCE,
        AccountSettingsInteraction.P_ACTION,
        AccountSettingsInteraction.P_ACTION_DTL_TYPE,
        AccountSettingsInteraction.P_ACTION_DTL_SUB_TYPE
    ]
)
data class AccountSettingsInteraction @JvmOverloads constructor(
    @JsonProperty(AccountSettingsInteraction.P_SOURCE) var source: AccountSettingsSource? = null,
    @JsonProperty(AccountSettingsInteraction.P_ACTION) var action: AccountSettingsInteractionType? = null,
    @JsonProperty(AccountSettingsInteraction.P_ACTION_DTL_TYPE) var actionDtlType: AccountSettingsInteractionDetails? = null,
    @JsonProperty(AccountSettingsInteraction.P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: String? = null
) : EventData {

    /**
     * Fixed to NAME on construction, so each instance identifies itself as
     * "AccountSettingsInteraction" in JSON.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same as a known but unset field, so a caller cannot
        // tell the two cases apart from the result alone.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_SOURCE -> source
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are dropped, so a field that has been set cannot be reset to null through
        // setProperty.
        if (value == null || !PROPERTY_NAMES.contains(propertyName)) {
            return
        }
        when (propertyName) {
            P_SOURCE -> if (value is AccountSettingsSource) {
                source = value
            }

            P_ACTION -> if (value is AccountSettingsInteractionType) {
                action = value
            }

            // The value must already be an AccountSettingsInteractionDetails constant; a String
            // such as "PIN" is ignored rather than converted.
            P_ACTION_DTL_TYPE -> if (value is AccountSettingsInteractionDetails) {
                actionDtlType = value
            }

            P_ACTION_DTL_SUB_TYPE -> if (value is String) {
                actionDtlSubType = value
            }

            else -> return
        }
    }

    companion object {
        const val NAME = "AccountSettingsInteraction"
        const val P_SOURCE = "source"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE
        )
    }
}
