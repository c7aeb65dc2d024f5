/*
 * Models the DepositSectionSelected event, adding a DepositSource and a DepositorType to the
 * redirectId and gwSessionId pair also carried by DepositRedirect. Jackson maps en first, then the
 * four fields in a fixed order. getProperty and setProperty give keyed access limited to
 * PROPERTY_NAMES, and propertyNames returns that same set; all three are hidden from JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    DepositSectionSelected.P_REDIRECT_ID,
    DepositSectionSelected.P_GW_SESSION_ID,
    DepositSectionSelected.P_SOURCE,
    DepositSectionSelected.P_DEPOSITOR_TYPE
)
data class DepositSectionSelected @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE)
    var source: DepositSource? = null,
    @JsonProperty(P_DEPOSITOR_TYPE)
    var depositorType: DepositorType? = null

) : EventData {

    /**
     * en is not a constructor parameter, so the data class equals ignores it and copy gives the
     * new instance NAME again, whatever the source held.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // For example, getProperty("source") on an instance built with MAIN returns the enum
        // constant itself, not its string value.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_REDIRECT_ID -> {
                    redirectId
                }
                P_GW_SESSION_ID -> {
                    gwSessionId
                }
                P_SOURCE -> {
                    source
                }
                P_DEPOSITOR_TYPE -> {
                    depositorType
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Each branch checks the value's runtime type; passing the string "main" for source does
        // nothing, since only a DepositSource instance is accepted.
        if (value != null && PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_REDIRECT_ID -> {
                    if (value is String) {
                        redirectId = value
                    }
                }
                P_GW_SESSION_ID -> {
                    if (value is String) {
                        gwSessionId = value
                    }
                }
                P_SOURCE -> {
                    if (value is DepositSource) {
                        source = value
                    }
                }
                P_DEPOSITOR_TYPE -> {
                    if (value is DepositorType) {
                        depositorType = value
                    }
                }
            }
        }
    }

    companion object {
        const val NAME = "DepositSectionSelected"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSITOR_TYPE = "depositorType"
        /**
         * Every key handled in getProperty and setProperty must appear here, since both reject
         * keys outside this set before matching.
         */
        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSITOR_TYPE
        )
    }

}
