package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * These are the same four keys as the PropertyKey annotations on the constructor. Adding or
 * renaming a field means updating both places.
 */
@PropertyNames(
    "eventName",
    "scope",
    "referenceKey",
    "eventProps"
)
/**
 * JvmOverloads gives Java callers constructors that leave out trailing defaults. In that case
 * scope falls back to SESSION and the others to null.
 */
data class EventReference @JvmOverloads constructor(
    @PropertyKey("eventName")
    var eventName: String,


    @PropertyKey("scope")
    var scope: ScopeEnum = ScopeEnum.SESSION,


    @PropertyKey("referenceKey")
    var referenceKey: String? = null,


    @PropertyKey("eventProps")
    var eventProps: List<String>? = null
) {
    /**
     * Values: SESSION,USER,CUSTOM_KEY
     */

    enum class ScopeEnum(val value: String) {
        /**
         * The key text equals value, for example "Session".
         */
        @PropertyKey("Session")
        SESSION("Session"),

        @PropertyKey("User")
        USER("User"),

        /**
         * "CustomKey" differs from the constant name CUSTOM_KEY.
         */
        @PropertyKey("CustomKey")
        CUSTOM_KEY("CustomKey");
    }

}
