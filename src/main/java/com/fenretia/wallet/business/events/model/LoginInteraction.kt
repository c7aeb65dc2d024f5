/*
 * Carries one login-page interaction event: an action, a detail type and a detail sub-type drawn
 * from three enums, plus the login session id and the page location. Jackson serializes it with
 * "en" first and the other keys in the declared order. getProperty and setProperty give access by
 * name through the same P_ constants that PROPERTY_NAMES collects.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Login Interaction
 * @property action Login Interaction Action
 * @property actionDtlType Action Detail Type
 * @property actionDtlSubType Action Detail Sub Type
 * @property loginId Id of the login session
 * @property location Page the interaction takes place
 */
@JsonPropertyOrder(
    value = [
        "en",
        LoginInteraction.P_ACTION,
        LoginInteraction.P_ACTION_DTL_TYPE,
        LoginInteraction.P_ACTION_DTL_SUB_TYPE,
        LoginInteraction.P_LOGIN_ID,
        LoginInteraction.P_LOCATION
    ]
)
data class LoginInteraction @JvmOverloads constructor(
    @JsonProperty(P_ACTION) var action: LoginInteractionAction? = null,
    @JsonProperty(P_ACTION_DTL_TYPE) var actionDtlType: LoginInteractionActionType? = null,
    @JsonProperty(P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: LoginInteractionActionSubType? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_LOCATION) var location: String? = null,
) : EventData {
    /**
     * Preset to NAME so each serialized event names itself under "en", ahead of the data fields.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Returns the stored enum constants themselves, not their value strings, so callers get
        // typed objects. Unknown names and unset fields alike give null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_LOGIN_ID -> loginId
            P_LOCATION -> location
            else -> null
        }
    }

    // Values of the wrong type or null are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Enum fields accept only an instance of their own enum, so passing the label "Activate"
        // as a String for P_ACTION is ignored. A null value never clears a field.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_ACTION_DTL_SUB_TYPE -> if (value is LoginInteractionActionSubType) actionDtlSubType = value
                P_ACTION -> if (value is LoginInteractionAction) action = value
                P_ACTION_DTL_TYPE -> if (value is LoginInteractionActionType) actionDtlType = value
                P_LOGIN_ID -> if (value is String) loginId = value
                P_LOCATION -> if (value is String) location = value
            }
        }
    }

    companion object {
        const val NAME = "LoginInteraction"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        const val P_LOGIN_ID = "loginId"
        const val P_LOCATION = "location"
        /**
         * Lists the names the accessors accept. A new field needs its constant here as well as in
         * the when branches and the property order.
         */
        val PROPERTY_NAMES = setOf(
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_LOGIN_ID,
            P_LOCATION
        )
    }
}
