package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
    "en",
    SignupRedirect.P_REDIRECT_ID,
    SignupRedirect.P_GW_SESSION_ID,
    SignupRedirect.P_RAF_KEY
)
data class SignupRedirect @JvmOverloads constructor(
    @w_2(P_REDIRECT_ID) var redirectId: String? = null,
    @w_2(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @w_2(P_RAF_KEY) var rafKey: String? = null,
): EventData {
    @w_2("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupRedirect"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_RAF_KEY = "rafKey"

        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_RAF_KEY
        )
    }

    @o_2
    override fun getProperty(propertyName: String): Any? {
        if (propertyName !in PROPERTY_NAMES) return null

        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_RAF_KEY -> rafKey
            else -> null
        }
    }

    @get:o_2
    override val propertyNames: Set<String> get() {
        // Every call returns the same companion set rather than building a new one.
        return PROPERTY_NAMES
    }

    @o_2
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName !in PROPERTY_NAMES) return
        // Null never clears a field here either: the existing value is kept.
        if (value == null) return

        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            // Non-String values are ignored without error, e.g. a number passed for rafKey leaves
            // it unchanged.
            P_RAF_KEY -> if (value is String) rafKey = value
        }
    }
}
