/*
 * Holds the fields of an account-settings error event and lets Jackson serialize them with the
 * event name key "en" first, then location, failureReason and errorMessage. The same three fields
 * can also be reached by name through the EventData members. The companion constants serve as both
 * the JSON keys and the names used for that access.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    value = [
        "en",
        AccountSettingsError.P_LOCATION,
        AccountSettingsError.P_FAILURE_REASON,
        AccountSettingsError.P_ERROR_MESSAGE
    ]
)
data class AccountSettingsError @JvmOverloads constructor(
    @JsonProperty(AccountSettingsError.P_LOCATION) var location: AccountSettingsSection? = null,
    @JsonProperty(AccountSettingsError.P_FAILURE_REASON) var failureReason: String? = null,
    @JsonProperty(AccountSettingsError.P_ERROR_MESSAGE) var errorMessage: String? = null
) : EventData {

    /**
     * Serialized under the fixed key "en" and set to NAME, so every new instance reports
     * "AccountSettingsError" until something overwrites it.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_LOCATION -> location
            P_FAILURE_REASON -> failureReason
            P_ERROR_MESSAGE -> errorMessage
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value or an unknown name leaves the object unchanged, so setProperty can never
        // clear a field; setProperty("location", null) keeps the old location.
        if (value == null || !PROPERTY_NAMES.contains(propertyName)) {
            return
        }
        when (propertyName) {
            // A value of the wrong type is silently ignored; passing the String "Security" here is
            // not converted to AccountSettingsSection.SECURITY.
            P_LOCATION -> if (value is AccountSettingsSection) {
                location = value
            }

            P_FAILURE_REASON -> if (value is String) {
                failureReason = value
            }

            P_ERROR_MESSAGE -> if (value is String) {
                errorMessage = value
            }

            else -> return
        }
    }

    companion object {
        const val NAME = "AccountSettingsError"
        const val P_LOCATION = "location"
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_LOCATION,
            P_FAILURE_REASON,
            P_ERROR_MESSAGE
        )
    }
}
