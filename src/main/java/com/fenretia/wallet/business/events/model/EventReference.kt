package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * These are the same four keys as the JsonProperty annotations on the constructor. Adding or
 * renaming a field means updating both places.
 */
@JsonPropertyOrder(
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
    @JsonProperty("eventName")
    var eventName: String,


    @JsonProperty("scope")
    var scope: ScopeEnum = ScopeEnum.SESSION,


    @JsonProperty("referenceKey")
    var referenceKey: String? = null,


    @JsonProperty("eventProps")
    var eventProps: List<String>? = null
) {
    /**
     * Values: SESSION,USER,CUSTOM_KEY
     */

    enum class ScopeEnum(val value: String) {
        /**
         * The key text equals value, for example "Session".
         */
        @JsonProperty("Session")
        SESSION("Session"),

        @JsonProperty("User")
        USER("User"),

        /**
         * "CustomKey" differs from the constant name CUSTOM_KEY.
         */
        @JsonProperty("CustomKey")
        CUSTOM_KEY("CustomKey");
    }

}
