/*
 * Defines the notification-interaction event payload that Jackson writes to and reads from JSON,
 * with a fixed key order that starts with the "en" event-name key. The companion's string
 * constants serve as both the JSON keys and the keys for the generic getProperty/setProperty
 * accessors required by EventData. PROPERTY_NAMES gates both accessors, so a field is reachable by
 * name only if its constant is in that set and in both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * The order puts "en" first and then the fields in constructor order, and each entry must match a
 * JsonProperty name or Jackson cannot place it.
 */
@JsonPropertyOrder(
    value = [
        "en",

        NotificationInteraction.P_NOTIFICATION_ID,

        NotificationInteraction.P_SOURCE,

        NotificationInteraction.P_TITLE,

        NotificationInteraction.P_SHORT_TEXT,

        NotificationInteraction.P_CATEGORY,

        NotificationInteraction.P_SUB_CATEGORY,

        NotificationInteraction.P_CTA,

        NotificationInteraction.P_ACTION,

        NotificationInteraction.P_ACTION_DTL_TYPE,

        NotificationInteraction.P_ACTION_DTL_SUB_TYPE,

        NotificationInteraction.P_VALID_FROM,

        NotificationInteraction.P_VALID_TO,

        NotificationInteraction.P_IS_NEW,

        NotificationInteraction.P_IS_READ,

        NotificationInteraction.P_LOCATION
    ]
)
/**
 * JvmOverloads gives Java callers constructors that omit trailing arguments, all of which default
 * to null. The two Date fields are written as UTC strings with milliseconds and an ISO offset.
 */
data class NotificationInteraction @JvmOverloads constructor(
    @JsonProperty(NotificationInteraction.P_NOTIFICATION_ID)
    var notificationId: String? = null,
    @JsonProperty(NotificationInteraction.P_SOURCE)
    var source: SourceEnum? = null,
    @JsonProperty(NotificationInteraction.P_TITLE)
    var title: String? = null,
    @JsonProperty(NotificationInteraction.P_SHORT_TEXT)
    var shortText: String? = null,
    @JsonProperty(NotificationInteraction.P_CATEGORY)
    var category: String? = null,
    @JsonProperty(NotificationInteraction.P_SUB_CATEGORY)
    var subCategory: String? = null,
    @JsonProperty(NotificationInteraction.P_CTA)
    var cta: kotlin.collections.List<String>? = null,
    @JsonProperty(NotificationInteraction.P_ACTION)
    var action: NotificationInteractionType? = null,
    @JsonProperty(NotificationInteraction.P_ACTION_DTL_TYPE)
    var actionDtlType: NotificationInteractionDetails? = null,
    @JsonProperty(NotificationInteraction.P_ACTION_DTL_SUB_TYPE)
    var actionDtlSubType: String? = null,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    @JsonProperty(NotificationInteraction.P_VALID_FROM)
    var validFrom: Date? = null,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    @JsonProperty(NotificationInteraction.P_VALID_TO)
    var validTo: Date? = null,
    @JsonProperty(NotificationInteraction.P_IS_NEW)
    var isNew: Boolean? = null,
    @JsonProperty(NotificationInteraction.P_IS_READ)
    var isRead: Boolean? = null,
    @JsonProperty(NotificationInteraction.P_LOCATION)
    var location: LocationEnum? = null
) : EventData {
    // Starts as NAME on every instance; being a var, Jackson can overwrite it from incoming JSON.
    @JsonProperty("en")
    override var en: String = NAME
    companion object {
        const val NAME = "NotificationInteraction"
        const val P_NOTIFICATION_ID = "notificationId"
        const val P_SOURCE = "source"
        const val P_TITLE = "title"
        const val P_SHORT_TEXT = "shortText"
        const val P_CATEGORY = "category"
        const val P_SUB_CATEGORY = "subCategory"
        const val P_CTA = "cta"
        const val P_ACTION = "action"
        const val P_ACTION_DTL_TYPE = "actionDtlType"
        const val P_ACTION_DTL_SUB_TYPE = "actionDtlSubType"
        const val P_VALID_FROM = "validFrom"
        const val P_VALID_TO = "validTo"
        const val P_IS_NEW = "isNew"
        const val P_IS_READ = "isRead"
        const val P_LOCATION = "location"
        /**
         * Holds the 15 field keys but not "en", so the generic accessors cannot read or write the
         * event name. A new field needs its constant added here and a branch in both getProperty
         * and setProperty.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_NOTIFICATION_ID,
            P_SOURCE,
            P_TITLE,
            P_SHORT_TEXT,
            P_CATEGORY,
            P_SUB_CATEGORY,
            P_CTA,
            P_ACTION,
            P_ACTION_DTL_TYPE,
            P_ACTION_DTL_SUB_TYPE,
            P_VALID_FROM,
            P_VALID_TO,
            P_IS_NEW,
            P_IS_READ,
            P_LOCATION
        )
    }
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Any name outside the set, including "en" or a misspelled key, yields null, the same
        // result as a known field that is unset.
        if (propertyName !in PROPERTY_NAMES) return null
        return when (propertyName) {
            P_NOTIFICATION_ID -> notificationId
            P_SOURCE -> source
            P_TITLE -> title
            P_SHORT_TEXT -> shortText
            P_CATEGORY -> category
            P_SUB_CATEGORY -> subCategory
            P_CTA -> cta
            P_ACTION -> action
            P_ACTION_DTL_TYPE -> actionDtlType
            P_ACTION_DTL_SUB_TYPE -> actionDtlSubType
            P_VALID_FROM -> validFrom
            P_VALID_TO -> validTo
            P_IS_NEW -> isNew
            P_IS_READ -> isRead
            P_LOCATION -> location
            else -> null
        }
    }
    // Returns the shared companion set, so every instance reports the same names.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }
    @JsonIgnore
    override fun setProperty(
        propertyName: String,
        value: Any?
    ) {
        // A null value returns at once, so setProperty can never clear a field; resetting to null
        // needs a direct assignment or the constructor.
        value ?: return
        if (propertyName !in PROPERTY_NAMES) return
        // Each branch assigns only when the runtime type matches, and any mismatch is dropped
        // silently. For example, setProperty("isNew", "true") leaves isNew unchanged because a
        // String is not a Boolean.
        when (propertyName) {
            P_NOTIFICATION_ID -> {
                if (value is String) {
                    notificationId = value
                }
            }
            P_SOURCE -> {
                if (value is SourceEnum) {
                    source = value
                }
            }
            P_TITLE -> {
                if (value is String) {
                    title = value
                }
            }
            P_SHORT_TEXT -> {
                if (value is String) {
                    shortText = value
                }
            }
            P_CATEGORY -> {
                if (value is String) {
                    category = value
                }
            }
            P_SUB_CATEGORY -> {
                if (value is String) {
                    subCategory = value
                }
            }
            P_CTA -> {
                // Only the outer List type is checked, because generic element types are erased at
                // runtime and the cast is unchecked; elements are first treated as String when
                // read.
                if (value is kotlin.collections.List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    cta = value as kotlin.collections.List<String>
                }
            }
            P_ACTION -> {
                if (value is NotificationInteractionType) {
                    action = value
                }
            }
            P_ACTION_DTL_TYPE -> {
                if (value is NotificationInteractionDetails) {
                    actionDtlType = value
                }
            }
            P_ACTION_DTL_SUB_TYPE -> {
                if (value is String) {
                    actionDtlSubType = value
                }
            }
            // Accepts only an existing java.util.Date object; a formatted string is not parsed
            // here, unlike Jackson deserialization, which applies the JsonFormat pattern.
            P_VALID_FROM -> {
                if (value is Date) {
                    validFrom = value
                }
            }
            P_VALID_TO -> {
                if (value is Date) {
                    validTo = value
                }
            }
            P_IS_NEW -> {
                if (value is Boolean) {
                    isNew = value
                }
            }
            P_IS_READ -> {
                if (value is Boolean) {
                    isRead = value
                }
            }
            P_LOCATION -> {
                if (value is LocationEnum) {
                    location = value
                }
            }
        }
    }

    // Each constant's JsonProperty equals its value string, and the two should be changed together.
    enum class SourceEnum(val value: kotlin.String) {
        /**
         * In JSON the constant appears as its spaced text, for example "Announcement service", and
         * not as ANNOUNCEMENT_SERVICE.
         */
        @JsonProperty("Announcement service")
        ANNOUNCEMENT_SERVICE("Announcement service"),

        @JsonProperty("Responsys")
        RESPONSYS("Responsys")
    }

    // Each constant's JsonProperty equals its value string, and the two should be changed together.
    enum class LocationEnum(val value: kotlin.String) {
        /**
         * The JSON text is "Push notification" or "Message center", so any other incoming string
         * fails to map to a constant.
         */
        @JsonProperty("Push notification")
        PUSH_NOTIFICATION("Push notification"),

        @JsonProperty("Message center")
        MESSAGE_CENTER("Message center")
    }
}
