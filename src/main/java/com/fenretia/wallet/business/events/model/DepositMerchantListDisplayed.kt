/*
 * Holds the data for a deposit event in which a merchant list was displayed, as a mutable record
 * that Jackson writes out with a fixed key order and an "en" field carrying the event name.
 * Besides typed fields, it overrides the EventData members getProperty, setProperty and
 * propertyNames, which reach fields by their JSON key strings. Those keys are the companion
 * constants, and PROPERTY_NAMES gates both lookups, so unknown keys read as null and are ignored
 * on write. Every field starts null and can be set through the constructor, direct assignment or
 * setProperty.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the key order in serialized JSON, with "en" first. A new field must be added here as well,
 * or its key lands in whatever order Jackson picks for unlisted properties.
 */
@JsonPropertyOrder(
    "en",
    "redirectId",
    "gwSessionId",
    "source",
    "depositOptions",
    "utmMedium",
    "utmCampaign",
    "utmSource",
    "paymentInstrument",
    "depositSessionId",
    "merchantOptionsNames",
    "merchantOptionsIds",
    "instrumentType"
)
data class DepositMerchantListDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS) var depositOptions: List<String>? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(P_DEPOSIT_SESSION_ID) var depositSessionId: String? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_NAMES) var merchantOptionsNames: List<String>? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_IDS) var merchantOptionsIds: List<BigDecimal>? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
) : EventData {

    /**
     * Starts as NAME, so a new instance serializes with "en" set to "DepositMerchantListDisplayed"
     * even though it is not a constructor parameter.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "DepositMerchantListDisplayed"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_UTM_SOURCE = "utmSource"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_MERCHANT_OPTIONS_NAMES = "merchantOptionsNames"
        const val P_MERCHANT_OPTIONS_IDS = "merchantOptionsIds"
        const val P_INSTRUMENT_TYPE = "instrumentType"

        /**
         * The one list of keys that getProperty, setProperty and propertyNames share. Adding a
         * field means a new constant, an entry here, and a branch in both when blocks.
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
            P_MERCHANT_OPTIONS_NAMES,
            P_MERCHANT_OPTIONS_IDS,
            P_INSTRUMENT_TYPE
        )
    }

    /**
     * A key outside PROPERTY_NAMES returns null, as does a known key whose field is unset, so a
     * null result does not tell the two cases apart.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
        if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_REDIRECT_ID -> this.redirectId
                P_GW_SESSION_ID -> this.gwSessionId
                P_UTM_MEDIUM -> this.utmMedium
                P_SOURCE -> this.source
                P_UTM_CAMPAIGN -> this.utmCampaign
                P_UTM_SOURCE -> this.utmSource
                P_PAYMENT_INSTRUMENT -> this.paymentInstrument
                P_DEPOSIT_SESSION_ID -> this.depositSessionId
                P_DEPOSIT_OPTIONS -> this.depositOptions
                P_MERCHANT_OPTIONS_NAMES -> this.merchantOptionsNames
                P_MERCHANT_OPTIONS_IDS -> this.merchantOptionsIds
                P_INSTRUMENT_TYPE -> this.instrumentType
                else -> null
            }
        } else null

    /**
     * The getter-targeted JsonIgnore keeps this computed set out of the serialized JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped before dispatch, so setProperty cannot clear a field; assign the
        // property directly to reset it to null.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_REDIRECT_ID -> if (value is String) this.redirectId =
                    value
                P_GW_SESSION_ID -> if (value is String) this.gwSessionId =
                    value
                P_UTM_MEDIUM -> if (value is String) this.utmMedium =
                    value
                // Each branch checks the runtime type first. For example, setProperty("source",
                // "WEB") leaves source unchanged because a String is not a DepositSource.
                P_SOURCE -> if (value is DepositSource) this.source = value
                P_UTM_CAMPAIGN -> if (value is String) this.utmCampaign =
                    value
                P_UTM_SOURCE -> if (value is String) this.utmSource =
                    value
                P_PAYMENT_INSTRUMENT -> if (value is String) this.paymentInstrument =
                    value
                P_DEPOSIT_SESSION_ID -> if (value is String) this.depositSessionId =
                    value
                // For the three list fields, only the outer List type is checked before the cast;
                // element types are not inspected.
                P_DEPOSIT_OPTIONS -> if (value is List<*>) this.depositOptions =
                    value as List<String>
                P_MERCHANT_OPTIONS_NAMES -> if (value is List<*>) this.merchantOptionsNames =
                    value as List<String>
                P_MERCHANT_OPTIONS_IDS -> if (value is List<*>) this.merchantOptionsIds =
                    value as List<BigDecimal>
                P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) this.instrumentType = value
            }
        }
    }
}
