package com.fenretia.wallet.analytics

import androidx.annotation.VisibleForTesting

/**
 * Immutable after build(). Create one only through Builder, which writes the name keys into data
 * first.
 */
class AnalyticsTrackerEvent private constructor(builder: Builder) {

    val type: String = builder.type
    /**
     * Reached from Builder.build(). It throws IllegalStateException when withName() was never
     * called, after build() has already put a null name into the builder's map.
     */
    val eventName: String = builder.eventName ?: throw IllegalStateException("Event name not set. Did you call withName()?")
    /**
     * This is the builder's own map, not a copy. Later withData calls on the same builder change
     * this event's data and its hashCode.
     */
    val data: Map<String, Any?> = builder.data

    /**
     * Two events are equal when type, name and data all match. hashCode uses the same three
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnalyticsTrackerEvent

        if (type != other.type) return false
        if (eventName != other.eventName) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = "AnalyticsTrackerEvent(type='$type', name='$eventName', data=$data)"

    /**
     * A new builder defaults to the plain event type. asError() and asOpenScreen() overwrite the
     * type, so the last call wins.
     */
    /** The builder under the name some callers use. */
    class AnalyticsTrackerEventBuilder : Builder()

    open class Builder internal constructor() {
        internal var type: String = TYPE_EVENT
        internal var eventName: String? = null
        internal val data: MutableMap<String, Any?> = mutableMapOf()

        fun withData(key: String, value: Any?): Builder {
            data[key] = value
            return this
        }

        fun build(): AnalyticsTrackerEvent {
            // Screen events store the name under screenName. Every other type stores it under
            // eventName with the fixed category. These keys override any withData value with the
            // same key.
            when (type) {
                TYPE_SCREEN -> data[KEY_SCREEN_NAME] = eventName
                else -> {
                    data[KEY_EVENT_NAME] = eventName
                    data[KEY_EVENT_CATEGORY] = VALUE_EVENT_CATEGORY
                }
            }
            return AnalyticsTrackerEvent(this)
        }

        fun asError(): Builder {
            type = TYPE_ERROR
            return this
        }

        fun asOpenScreen(): Builder {
            type = TYPE_SCREEN
            return this
        }

        fun withAdditionalInformation(additionalInformation: String?): Builder {
            return withData(KEY_ADDITIONAL_INFORMATION, additionalInformation)
        }

        fun additionalInformation(additionalInformation: String?): Builder =
            withAdditionalInformation(additionalInformation)

        fun withName(name: String): Builder {
            eventName = name
            return this
        }

        /**
         * Same as withName, for callers that build events by name and label.
         */
        fun eventName(name: String): Builder = withName(name)

        /**
         * The label goes into the additional information.
         */
        fun eventLabel(label: String?): Builder = withAdditionalInformation(label)

        fun label(label: String?): Builder = withAdditionalInformation(label)

        /** Same as withName, under the setter name some callers use. */
        fun setEventName(name: String): Builder = withName(name)

        /** The id of what the event is about (a promo code, a restriction...), stored under eventId. */
        fun setId(id: String?): Builder = withData(KEY_EVENT_ID, id)

        /** One more named parameter of the event; same as withData. */
        fun addParameter(key: String, value: Any?): Builder = withData(key, value)

        /** Same as withName, under the short name some callers use. */
        fun name(name: String): Builder = withName(name)

        /** Same as withData, under the short name some callers use. */
        fun param(key: String, value: Any?): Builder = withData(key, value)

        /** Same as withName, under the action name some callers use. */
        fun action(name: String): Builder = withName(name)

        /** Same as asError, under the category name some callers use. */
        fun errorCategory(): Builder = asError()
    }

    companion object {
        private const val TYPE_EVENT: String = "AndroidEvent"
        private const val TYPE_ERROR: String = "AndroidError"
        private const val TYPE_SCREEN: String = "openScreen"

        @VisibleForTesting
        const val VALUE_EVENT_CATEGORY: String = "User Interaction"

        @VisibleForTesting
        const val KEY_EVENT_NAME: String = "eventName"

        @VisibleForTesting
        const val KEY_EVENT_CATEGORY: String = "eventCategory"

        @VisibleForTesting
        const val KEY_SCREEN_NAME = "screenName"

        @VisibleForTesting
        const val KEY_ADDITIONAL_INFORMATION: String = "additionalInformation"

        @VisibleForTesting
        const val KEY_EVENT_ID: String = "eventId"
    }
}
