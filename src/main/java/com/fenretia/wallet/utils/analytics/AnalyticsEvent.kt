package com.fenretia.wallet.utils.analytics

import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

/**
 * An event of the v2 screens, sent through [AnalyticsTracker.logEvent]. [type] is "openScreen"
 * for screen views (FirebaseTracker tracks only those as screens), [name] is the event or screen
 * name and [getParameters] the values sent with it.
 */
class AnalyticsEvent private constructor(
    @JvmField val type: String,
    @JvmField val name: String,
    private val parameters: MutableMap<String, Any?>
) {

    /**
     * The map itself, not a copy: FirebaseTracker adds the customer id to it before sending.
     */
    fun getParameters(): MutableMap<String, Any?> = parameters

    override fun toString(): String = "AnalyticsEvent(type='$type', name='$name', parameters=$parameters)"

    /**
     * The same event as the newer screens' [AnalyticsTrackerEvent], for the analytics hub.
     */
    fun toTrackerEvent(): AnalyticsTrackerEvent {
        val builder = AnalyticsTrackerEvent.Builder().withName(name)
        when (type) {
            TYPE_ERROR -> builder.asError()
            TYPE_SCREEN -> builder.asOpenScreen()
        }
        parameters.forEach { (key, value) -> builder.withData(key, value) }
        return builder.build()
    }

    /**
     * Builds an [AnalyticsEvent]; the screens call its setters under several names. Each call
     * returns the builder, so they chain.
     */
    open class AnalyticsEventBuilder {
        private var type: String = TYPE_EVENT
        private var name: String? = null
        private val parameters: MutableMap<String, Any?> = LinkedHashMap()

        fun setEventName(name: String): AnalyticsEventBuilder = apply { this.name = name }

        fun setName(name: String): AnalyticsEventBuilder = setEventName(name)

        fun setEvent(name: String): AnalyticsEventBuilder = setEventName(name)

        fun eventName(name: String): AnalyticsEventBuilder = setEventName(name)

        fun name(name: String): AnalyticsEventBuilder = setEventName(name)

        fun withName(name: String): AnalyticsEventBuilder = setEventName(name)

        /**
         * The label goes into the additional information, as in the newer tracker events.
         */
        fun setLabel(label: String?): AnalyticsEventBuilder = addParameter(KEY_ADDITIONAL_INFORMATION, label)

        fun label(label: String?): AnalyticsEventBuilder = setLabel(label)

        fun addLabel(label: String?): AnalyticsEventBuilder = setLabel(label)

        fun eventLabel(label: String?): AnalyticsEventBuilder = setLabel(label)

        fun setAdditionalInformation(information: String?): AnalyticsEventBuilder = setLabel(information)

        fun addParameter(key: String, value: Any?): AnalyticsEventBuilder = apply { parameters[key] = value }

        fun addParam(key: String, value: Any?): AnalyticsEventBuilder = addParameter(key, value)

        fun param(key: String, value: Any?): AnalyticsEventBuilder = addParameter(key, value)

        fun addExtra(key: String, value: Any?): AnalyticsEventBuilder = addParameter(key, value)

        fun asError(): AnalyticsEventBuilder = apply { type = TYPE_ERROR }

        fun setOpenScreenType(): AnalyticsEventBuilder = apply { type = TYPE_SCREEN }

        fun setScreenName(screenName: String): AnalyticsEventBuilder = setEventName(screenName)

        /**
         * Throws IllegalStateException when no name was set.
         */
        fun build(): AnalyticsEvent = AnalyticsEvent(
            type,
            name ?: throw IllegalStateException("Event name not set. Did you call setEventName()?"),
            LinkedHashMap(parameters)
        )
    }

    /** The builder under the other name callers use. */
    class Builder : AnalyticsEventBuilder()

    companion object {
        /**
         * An event with its name and category.
         */
        @JvmStatic
        fun of(name: String, category: String): AnalyticsEvent =
            AnalyticsEventBuilder().setEventName(name).addParameter(KEY_CATEGORY, category).build()

        @JvmStatic
        fun withLabel(name: String, label: String?, category: String): AnalyticsEvent =
            AnalyticsEventBuilder().setEventName(name).setLabel(label).addParameter(KEY_CATEGORY, category).build()

        private const val KEY_CATEGORY = "category"
        private const val TYPE_EVENT = "AndroidEvent"
        private const val TYPE_ERROR = "AndroidError"
        private const val TYPE_SCREEN = "openScreen"
        private const val KEY_ADDITIONAL_INFORMATION = "additionalInformation"
    }
}

/**
 * The same builder, imported from this package under its own name.
 */
open class AnalyticsEventBuilder : AnalyticsEvent.AnalyticsEventBuilder()
