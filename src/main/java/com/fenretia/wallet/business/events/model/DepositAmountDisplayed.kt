/*
 * Holds one event's payload as ten optional fields that Jackson writes to JSON in a fixed order,
 * with the "en" key first. The same fields can also be read and written by name through
 * getProperty and setProperty, keyed by the constants in the companion object. PROPERTY_NAMES
 * gates both accessors, so a key works by name only if it is in that set and also has a when
 * branch. Each field starts null unless given to the constructor.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The JSON output lists "en" first, then the payload keys in this order.
 */
@JsonPropertyOrder(
    "en",
    DepositAmountDisplayed.P_REDIRECT_ID,
    DepositAmountDisplayed.P_GW_SESSION_ID,
    DepositAmountDisplayed.P_SOURCE,
    DepositAmountDisplayed.P_DEPOSIT_OPTIONS,
    DepositAmountDisplayed.P_UTM_MEDIUM,
    DepositAmountDisplayed.P_UTM_CAMPAIGN,
    DepositAmountDisplayed.P_UTM_SOURCE,
    DepositAmountDisplayed.P_PAYMENT_INSTRUMENT,
    DepositAmountDisplayed.P_DEPOSIT_SESSION_ID,
    DepositAmountDisplayed.P_INSTRUMENT_TYPE
)
data class DepositAmountDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS) var depositOptions: List<String>? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(P_DEPOSIT_SESSION_ID) var depositSessionId: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null

): EventData {

    companion object {
        const val NAME = "DepositAmountDisplayed"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_UTM_SOURCE = "utmSource"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
        const val P_INSTRUMENT_TYPE = "instrumentType"

        /**
         * Each key here equals its Kotlin property name, which is what lets the when branches
         * below match on KProperty.name. If a constant ever differed from its property name, that
         * key would pass the contains check but fall to else, so reads would return null and
         * writes would do nothing.
         */
        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSIT_OPTIONS,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_UTM_SOURCE,
            P_PAYMENT_INSTRUMENT,
            P_DEPOSIT_SESSION_ID,
            P_INSTRUMENT_TYPE
        )
    }

    /**
     * Jackson writes this under the "en" key, and it defaults to NAME.
     */
    @JsonProperty("en")
    override var en = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same as a known field that is unset, so callers cannot
        // tell the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null;
        }
        return when (propertyName) {
            DepositAmountDisplayed::depositSessionId.name -> depositSessionId
            DepositAmountDisplayed::source.name -> source
            DepositAmountDisplayed::utmCampaign.name -> utmCampaign
            DepositAmountDisplayed::utmMedium.name -> utmMedium
            DepositAmountDisplayed::utmSource.name -> utmSource
            DepositAmountDisplayed::depositOptions.name -> depositOptions
            DepositAmountDisplayed::paymentInstrument.name -> paymentInstrument
            DepositAmountDisplayed::gwSessionId.name -> gwSessionId
            DepositAmountDisplayed::redirectId.name -> redirectId
            DepositAmountDisplayed::instrumentType.name -> instrumentType
            else -> null
        }
    }

    /**
     * This returns the shared companion set rather than a copy, and the getter is kept out of the
     * JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty cannot clear a field; assign the property
        // directly to reset it.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // A value of the wrong type is dropped without error; for example,
                // setProperty("source", "WEB") passes a String, so source stays unchanged.
                DepositAmountDisplayed::depositSessionId.name -> if (value is String) this.depositSessionId = value
                DepositAmountDisplayed::source.name -> if (value is DepositSource) this.source = value
                DepositAmountDisplayed::utmCampaign.name -> if (value is String) this.utmCampaign = value
                DepositAmountDisplayed::utmMedium.name -> if (value is String) this.utmMedium = value
                DepositAmountDisplayed::utmSource.name -> if (value is String) this.utmSource = value
                // Only the outer List type can be checked at runtime, so the elements are stored
                // without being inspected.
                DepositAmountDisplayed::depositOptions.name -> if (value is List<*>) this.depositOptions = value as List<String>?
                DepositAmountDisplayed::paymentInstrument.name -> if (value is String) this.paymentInstrument = value
                DepositAmountDisplayed::gwSessionId.name -> if (value is String) this.gwSessionId = value
                DepositAmountDisplayed::redirectId.name -> if (value is String) this.redirectId = value
                DepositAmountDisplayed::instrumentType.name -> if (value is InstrumentTypeEnum) this.instrumentType = value
            }
        }
    }
}
