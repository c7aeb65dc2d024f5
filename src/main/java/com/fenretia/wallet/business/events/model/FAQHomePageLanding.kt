/*
 * Models the FAQ home-page landing event as a mutable data class whose six nullable fields, headed
 * by the event name in en, are written by Jackson in the order set by JsonPropertyOrder. The
 * EventData methods add string-keyed access: getProperty and setProperty map each companion P_
 * constant to its field, and propertyNames exposes the same PROPERTY_NAMES set. Adding a field
 * means a new constant, a set entry, a branch in each when, and an entry in the order list.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    FAQHomePageLanding.P_SOURCE,
    FAQHomePageLanding.P_FLOW_NAME,
    FAQHomePageLanding.P_CATEGORY_OPTIONS,
    FAQHomePageLanding.P_CATEGORY_ID_OPTIONS,
    FAQHomePageLanding.P_ARTICLES_ID_LIST,
    FAQHomePageLanding.P_ARTICLES_NAME_LIST
)
/**
 * JvmOverloads lets Java callers build the event while leaving any trailing run of arguments at
 * its null default.
 */
data class FAQHomePageLanding @JvmOverloads constructor(
    @JsonProperty(P_SOURCE) var  source: FAQEventSource? = null,
    @JsonProperty(P_FLOW_NAME) var  flowName: String? = null,
    @JsonProperty(P_CATEGORY_OPTIONS) var  categoryOptions: List<String>? = null,
    @JsonProperty(P_CATEGORY_ID_OPTIONS) var  categoryIdOptions: List<Int>? = null,
    @JsonProperty(P_ARTICLES_ID_LIST) var  articlesIdList: List<Int>? = null,
    @JsonProperty(P_ARTICLES_NAME_LIST) var  articlesNameList: List<String>? = null,
) : EventData {


    /**
     * Defaults to NAME, so each instance serializes with en set to FAQHomePageLanding unless it is
     * reassigned.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside PROPERTY_NAMES yield null, so getProperty("flowName") returns flowName
        // while getProperty("title") returns null; a null result can also mean the field is unset.
        return when (propertyName) {
            in PROPERTY_NAMES -> when (propertyName) {
                P_SOURCE -> source
                P_FLOW_NAME -> flowName
                P_CATEGORY_OPTIONS -> categoryOptions
                P_CATEGORY_ID_OPTIONS -> categoryIdOptions
                P_ARTICLES_ID_LIST -> articlesIdList
                P_ARTICLES_NAME_LIST -> articlesNameList
                else -> null
            }
            else -> null
        }
    }

    // Null values and values of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown property names fall through without a match, leaving the object unchanged.
        when (propertyName) {
            in PROPERTY_NAMES -> when (propertyName) {
                P_SOURCE -> {
                    if (value is FAQEventSource) source = value
                }
                P_FLOW_NAME -> {
                    if (value is String) flowName = value
                }
                P_CATEGORY_OPTIONS -> {
                    if (value is List<*>) categoryOptions = value as List<String>
                }
                P_CATEGORY_ID_OPTIONS -> {
                    if (value is List<*>) categoryIdOptions = value as List<Int>
                }
                P_ARTICLES_ID_LIST -> {
                    if (value is List<*>) articlesIdList = value as List<Int>
                }
                P_ARTICLES_NAME_LIST -> {
                    if (value is List<*>) articlesNameList = value as List<String>
                }
            }
        }
    }


    /**
     * Returns the shared companion set, so the reported names match exactly those that getProperty
     * and setProperty handle.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    companion object {
        const val NAME = "FAQHomePageLanding"

        const val P_SOURCE = "source"
        const val P_FLOW_NAME = "flowName"
        const val P_CATEGORY_OPTIONS = "categoryOptions"
        const val P_CATEGORY_ID_OPTIONS = "categoryIdOptions"
        const val P_ARTICLES_ID_LIST = "articlesIdList"
        const val P_ARTICLES_NAME_LIST = "articlesNameList"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_FLOW_NAME,
            P_CATEGORY_OPTIONS,
            P_CATEGORY_ID_OPTIONS,
            P_ARTICLES_ID_LIST,
            P_ARTICLES_NAME_LIST
        )
    }
}
