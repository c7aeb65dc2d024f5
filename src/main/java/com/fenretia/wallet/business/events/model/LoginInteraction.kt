package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as DynamicProperty
import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * Login Interaction
 * @property action Login Interaction Action
 * @property actionDtlType Action Detail Type
 * @property actionDtlSubType Action Detail Sub Type
 * @property loginId Id of the login session
 * @property location Page the interaction takes place
 */
@PropertyNames(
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
    @PropertyKey(P_ACTION) var action: LoginInteractionAction? = null,
    @PropertyKey(P_ACTION_DTL_TYPE) var actionDtlType: LoginInteractionActionType? = null,
    @PropertyKey(P_ACTION_DTL_SUB_TYPE) var actionDtlSubType: LoginInteractionActionSubType? = null,
    @PropertyKey(P_LOGIN_ID) var loginId: String? = null,
    @PropertyKey(P_LOCATION) var location: String? = null,
) : EventData {
    /**
     * As in LoginFieldActivated, "en" is outside PROPERTY_NAMES, so getProperty and setProperty
     * cannot reach it and it stays NAME.
     */
    @field:PropertyKey("en")
    override var en: String = NAME

    @get:DynamicProperty
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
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
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // Null is skipped, so a property already set cannot be cleared through setProperty.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // Only enum instances pass the type checks; a plain string such as "Activate"
                // leaves the property unchanged.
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
        val PROPERTY_NAMES = setOf(
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_LOGIN_ID,
            P_LOCATION
        )
    }
}
