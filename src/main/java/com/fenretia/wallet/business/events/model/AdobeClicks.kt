/*
 * Holds the payload of one click event as eight optional string fields, with an event name tag
 * that defaults to "AdobeClicks". Jackson writes "en" first and then the fields in the order set
 * by JsonPropertyOrder. The companion's name constants serve as both the JSON keys and the lookup
 * keys for the generic getProperty and setProperty methods, so renaming one changes both together.
 * The property set and the generic accessors are excluded from JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    AdobeClicks.P_MBOX_NAME,
    AdobeClicks.P_CAMPAIGN_NAME,
    AdobeClicks.P_EXPERIENCE_NAME,
    AdobeClicks.P_CAMPAIGN_ID,
    AdobeClicks.P_LOCATION,
    AdobeClicks.P_SCREEN_HEIGHT,
    AdobeClicks.P_SCREEN_WIDTH,
    AdobeClicks.P_PATHNAME
)
data class AdobeClicks(

    @JsonProperty(P_MBOX_NAME) var mboxName: String? = null,
    @JsonProperty(P_CAMPAIGN_NAME) var campaignName: String? = null,
    @JsonProperty(P_EXPERIENCE_NAME) var experienceName: String? = null,
    @JsonProperty(P_CAMPAIGN_ID) var campaignId: String? = null,
    @JsonProperty(P_LOCATION) var location: String? = null,
    @JsonProperty(P_SCREEN_HEIGHT) var screenHeight: String? = null,
    @JsonProperty(P_SCREEN_WIDTH) var screenWidth: String? = null,
    @JsonProperty(P_PATHNAME) var pathname: String? = null,

    ) : EventData {

    /**
     * Defaults to NAME and is written under the key "en". Because it is a var, a caller or a
     * deserialized value can replace it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside PROPERTY_NAMES return null, so getProperty("foo") looks the same as a
        // known field that is unset. Every name in the set has its own branch, so the inner else
        // is not reached for them.
        return when (PROPERTY_NAMES.contains(propertyName)) {
            true -> when (propertyName) {
                P_MBOX_NAME -> mboxName
                P_CAMPAIGN_NAME -> campaignName
                P_EXPERIENCE_NAME -> experienceName
                P_CAMPAIGN_ID -> campaignId
                P_LOCATION -> location
                P_SCREEN_HEIGHT -> screenHeight
                P_SCREEN_WIDTH -> screenWidth
                P_PATHNAME -> pathname
                else -> null
            }
            else -> null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values and unknown names are ignored, so this method cannot clear a field back to
        // null. Non-String values are dropped without notice: setProperty("screenHeight", 800)
        // leaves screenHeight unchanged.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        when (propertyName) {
            P_MBOX_NAME -> if (value is String) mboxName = value
            P_CAMPAIGN_NAME -> if (value is String) campaignName = value
            P_EXPERIENCE_NAME -> if (value is String) experienceName = value
            P_CAMPAIGN_ID -> if (value is String) campaignId = value
            P_LOCATION -> if (value is String) location = value
            P_SCREEN_HEIGHT -> if (value is String) screenHeight = value
            P_SCREEN_WIDTH -> if (value is String) screenWidth = value
            P_PATHNAME -> if (value is String) pathname = value
            else -> {}
        }
    }

    companion object {
        //name
        const val NAME = "AdobeClicks"

        //property names
        const val P_MBOX_NAME = "mboxName"
        const val P_CAMPAIGN_NAME = "campaignName"
        const val P_EXPERIENCE_NAME = "experienceName"
        const val P_CAMPAIGN_ID = "campaignId"
        const val P_LOCATION = "location"
        const val P_SCREEN_HEIGHT = "screenHeight"
        const val P_SCREEN_WIDTH = "screenWidth"
        const val P_PATHNAME = "pathname"

        /**
         * Lists the eight field keys but not "en", so the generic accessors can neither read nor
         * write the event name.
         */
        val PROPERTY_NAMES = setOf(
            P_MBOX_NAME,
            P_CAMPAIGN_NAME,
            P_EXPERIENCE_NAME,
            P_CAMPAIGN_ID,
            P_LOCATION,
            P_SCREEN_HEIGHT,
            P_SCREEN_WIDTH,
            P_PATHNAME
        )
    }
}
