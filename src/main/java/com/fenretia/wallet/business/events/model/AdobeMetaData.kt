/*
 * Holds eight optional string fields that Jackson writes as JSON with a fixed key order, plus an
 * "en" key that starts as NAME. Through EventData it also exposes the same fields by name.
 * getProperty and setProperty first check the name against PROPERTY_NAMES and then map it to its
 * field. setProperty only accepts non-null String values. equals and toString look at the eight
 * fields and leave out en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Keeps JSON output ordered with "en" first and the fields in constructor order; the shared
 * constants keep key names and order in step with the annotations below.
 */
@JsonPropertyOrder(
    "en",
    AdobeMetaData.P_MBOX_NAME,
    AdobeMetaData.P_CAMPAIGN_NAME,
    AdobeMetaData.P_EXPERIENCE_NAME,
    AdobeMetaData.P_CAMPAIGN_ID,
    AdobeMetaData.P_LOCATION,
    AdobeMetaData.P_SCREEN_HEIGHT,
    AdobeMetaData.P_SCREEN_WIDTH,
    AdobeMetaData.P_PATHNAME
)
data class AdobeMetaData @JvmOverloads constructor(
    @JsonProperty(P_MBOX_NAME) var mboxName: String? = null,
    @JsonProperty(P_CAMPAIGN_NAME) var campaignName: String? = null,
    @JsonProperty(P_EXPERIENCE_NAME) var experienceName: String? = null,
    @JsonProperty(P_CAMPAIGN_ID) var campaignId: String? = null,
    @JsonProperty(P_LOCATION) var location: String? = null,
    @JsonProperty(P_SCREEN_HEIGHT) var screenHeight: String? = null,
    @JsonProperty(P_SCREEN_WIDTH) var screenWidth: String? = null,
    @JsonProperty(P_PATHNAME) var pathname: String? = null,
) : EventData {

    companion object {
        const val NAME = "AdobeMetaData"

        const val P_MBOX_NAME = "mboxName"
        const val P_CAMPAIGN_NAME = "campaignName"
        const val P_EXPERIENCE_NAME = "experienceName"
        const val P_CAMPAIGN_ID = "campaignId"
        const val P_LOCATION = "location"
        const val P_SCREEN_HEIGHT = "screenHeight"
        const val P_SCREEN_WIDTH = "screenWidth"
        const val P_PATHNAME = "pathname"

        /**
         * Used as the guard in getProperty and setProperty and as the propertyNames result, so any
         * name outside this set is ignored.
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

    // Exact class match; the event name "en" is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AdobeMetaData::class.java != other.javaClass) return false
        other as AdobeMetaData
        // The generated data-class hashCode uses the same eight constructor properties, so objects
        // that are equal here also hash alike.
        return mboxName == other.mboxName &&
            campaignName == other.campaignName &&
            experienceName == other.experienceName &&
            campaignId == other.campaignId &&
            location == other.location &&
            screenHeight == other.screenHeight &&
            screenWidth == other.screenWidth &&
            pathname == other.pathname
    }

    override fun toString(): String {
        // en is left out here, the same as in equals.
        return "AdobeMetaData(mboxName=$mboxName, campaignName=$campaignName, experienceName=$experienceName, campaignId=$campaignId, location=$location, screenHeight=$screenHeight, screenWidth=$screenWidth, pathname=$pathname)"
    }

    /**
     * Because en is declared in the body, it is outside the constructor, copy() and the generated
     * hashCode; it starts as NAME and can be reassigned.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // For example, getProperty("location") returns location, while getProperty("en") returns
        // null because en is not in PROPERTY_NAMES.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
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
    }

    /**
     * The annotation targets the getter, so Jackson does not write a propertyNames key.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (!PROPERTY_NAMES.contains(propertyName)) return
        // A null never clears a field: setProperty(P_LOCATION, null) leaves location unchanged. A
        // non-String such as 42 is also dropped without error, so only direct assignment can reset
        // a field to null.
        if (value == null) return
        when (propertyName) {
            P_MBOX_NAME -> if (value is String) this.mboxName = value
            P_CAMPAIGN_NAME -> if (value is String) this.campaignName = value
            P_EXPERIENCE_NAME -> if (value is String) this.experienceName = value
            P_CAMPAIGN_ID -> if (value is String) this.campaignId = value
            P_LOCATION -> if (value is String) this.location = value
            P_SCREEN_HEIGHT -> if (value is String) this.screenHeight = value
            P_SCREEN_WIDTH -> if (value is String) this.screenWidth = value
            P_PATHNAME -> if (value is String) this.pathname = value
        }
    }
}
