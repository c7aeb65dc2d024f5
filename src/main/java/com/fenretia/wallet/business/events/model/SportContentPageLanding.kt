/*
 * Models the sport content page landing event as EventData. Jackson writes en first, then the four
 * constructor fields in JsonPropertyOrder, and JvmOverloads gives Java callers constructors that
 * omit the two optional strings. The P_ constants and PROPERTY_NAMES gate getProperty and
 * setProperty, which read and write the same four fields by name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * JsonPropertyOrder lists en, but PROPERTY_NAMES does not, so getProperty and setProperty never read
 * or write the event name.
 */
@JsonPropertyOrder(value = ["en", "loadSuccessful", "isContentDisplayed", "isContentCustomized", "contentType"])
data class SportContentPageLanding @JvmOverloads constructor(

    @JsonProperty("loadSuccessful")
    var loadSuccessful: SportContentLoadSuccess,

    @JsonProperty("isContentDisplayed")
    var isContentDisplayed: BooleanString,

    @JsonProperty("isContentCustomized")
    var isContentCustomized: String? = null,

    @JsonProperty("contentType")
    var contentType: String? = null

) : EventData {

    /**
     * Placed on the backing field so Jackson serializes it under en; its default equals NAME, but
     * it can still be reassigned.
     */
    @field:JsonProperty("en")
    override var en: String = "SportContentPageLanding"

    companion object {

        const val NAME = "SportContentPageLanding"

        const val P_LOAD_SUCCESSFUL = "loadSuccessful"

        const val P_IS_CONTENT_DISPLAYED = "isContentDisplayed"

        const val P_IS_CONTENT_CUSTOMIZED = "isContentCustomized"

        const val P_CONTENT_TYPE = "contentType"

        val PROPERTY_NAMES = setOf(
            P_LOAD_SUCCESSFUL,
            P_IS_CONTENT_DISPLAYED,
            P_IS_CONTENT_CUSTOMIZED,
            P_CONTENT_TYPE
        )
    }

    /**
     * Yields null for an unknown name and also for an unset optional field, so
     * getProperty("contentType") on an instance built with two arguments returns null too.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = if (PROPERTY_NAMES.contains(propertyName)) {
        when (propertyName) {
            P_LOAD_SUCCESSFUL -> loadSuccessful
            P_IS_CONTENT_DISPLAYED -> isContentDisplayed
            P_IS_CONTENT_CUSTOMIZED -> isContentCustomized
            P_CONTENT_TYPE -> contentType
            else -> null
        }
    } else {
        null
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    /**
     * Ignores null and wrong-typed values without error: setProperty("contentType", 5) or
     * setProperty("contentType", null) leaves contentType unchanged, so the optional fields cannot
     * be cleared this way.
     */
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_LOAD_SUCCESSFUL -> if (value is SportContentLoadSuccess) {
                    loadSuccessful = value
                }
                P_IS_CONTENT_DISPLAYED -> if (value is BooleanString) {
                    isContentDisplayed = value
                }
                P_IS_CONTENT_CUSTOMIZED -> if (value is String) {
                    isContentCustomized = value
                }
                P_CONTENT_TYPE -> if (value is String) {
                    contentType = value
                }
            }
        }
    }


}
