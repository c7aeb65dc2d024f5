/*
 * Models a web chat bot start event as a mutable, Jackson-serialized record whose seven optional
 * fields can also be read and written by string key. The companion's PROPERTY_NAMES set gates both
 * getProperty and setProperty, so a key must be listed there and matched in the relevant when
 * branch to be reachable. The P_ constants hold the same keys for callers. The en field carries
 * the event name into JSON beside the data fields, and BrandEnum fixes the serialized spelling of
 * the brand.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "chatSessionID", "source", "chatTranscriptName", "isAuthenticated", "isEmailDefined", "brand",
        "languageVA")
public data class ChatBotInitiatedWeb @JvmOverloads constructor(
    @JsonProperty("chatSessionID")
    public var chatSessionID: String? = null,
    @JsonProperty("source")
    public var source: String? = null,
    @JsonProperty("chatTranscriptName")
    public var chatTranscriptName: String? = null,
    @JsonProperty("isAuthenticated")
    public var isAuthenticated: Boolean? = null,
    @JsonProperty("isEmailDefined")
    public var isEmailDefined: Boolean? = null,
    @JsonProperty("brand")
    public var brand: BrandEnum? = null,
    @JsonProperty("languageVA")
    public var languageVA: String? = null,
) : EventData {
    /**
     * Because en is a var, it can be reassigned, after which it no longer matches NAME in the
     * companion.
     */
    @JsonProperty("en")
    override var en: String = "ChatBotInitiatedWeb"

    /**
     * The getter is kept out of JSON so the key set is not written as a field of the event.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its event key; unknown keys yield null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is missing from PROPERTY_NAMES, so getProperty("en") returns null although
        // @JsonPropertyOrder lists it.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            "source" -> source
            "isAuthenticated" -> isAuthenticated
            "languageVA" -> languageVA
            "chatTranscriptName" -> chatTranscriptName
            "brand" -> brand
            "chatSessionID" -> chatSessionID
            "isEmailDefined" -> isEmailDefined
            else -> null
        }
    }

    // Writes a property by its event key; null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Since null is filtered here, setProperty can never clear a field; for example,
        // setProperty("brand", null) leaves brand unchanged.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // No conversion is attempted, so the string "true" passed for "isAuthenticated" is
        // dropped.
        when (propertyName) {
            "source" -> if (value is String) source = value
            "isAuthenticated" -> if (value is Boolean) isAuthenticated = value
            "languageVA" -> if (value is String) languageVA = value
            "chatTranscriptName" -> if (value is String) chatTranscriptName = value
            "brand" -> if (value is BrandEnum) brand = value
            "chatSessionID" -> if (value is String) chatSessionID = value
            "isEmailDefined" -> if (value is Boolean) isEmailDefined = value
        }
    }

    public companion object {
        public const val NAME: String = "ChatBotInitiatedWeb"

        public const val P_CHAT_SESSION_I_D: String = "chatSessionID"

        public const val P_SOURCE: String = "source"

        public const val P_CHAT_TRANSCRIPT_NAME: String = "chatTranscriptName"

        public const val P_IS_AUTHENTICATED: String = "isAuthenticated"

        public const val P_IS_EMAIL_DEFINED: String = "isEmailDefined"

        public const val P_BRAND: String = "brand"

        public const val P_LANGUAGE_V_A: String = "languageVA"

        /**
         * A new field needs its key here as well as in both when expressions; a key left out of
         * this set is unreachable by key even if a branch handles it.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
            "chatSessionID",
            "source",
            "chatTranscriptName",
            "isAuthenticated",
            "isEmailDefined",
            "brand",
            "languageVA"
        )
    }

    /**
     * Each constant's JsonProperty equals its value, keeping the brand's exact spelling and case,
     * such as lowercase "paysafecard".
     */
    public enum class BrandEnum(
        public val `value`: String,
    ) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("paysafecard")
        PAYSAFECARD("paysafecard"),
    }
}
