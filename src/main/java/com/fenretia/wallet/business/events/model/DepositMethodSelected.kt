/*
 * Defines the event payload for a deposit-method selection. It has 23 nullable, mutable properties
 * that Jackson writes under fixed keys in a fixed order, plus an "en" field that holds the event
 * name. Besides direct field access, the class supports key-based access through EventData:
 * propertyNames exposes the companion's PROPERTY_NAMES set, getProperty maps a key to its field,
 * and setProperty writes only non-null values of the matching runtime type. The annotations,
 * PROPERTY_NAMES, both when blocks and the P_ constants repeat the same key strings, so adding or
 * renaming a property means editing all of them together.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized JSON starts with "en" and then lists the properties in constructor order.
 */
@JsonPropertyOrder(
    "en", "redirectId", "gwSessionId", "source", "depositOptions", "utmMedium", "utmCampaign", "utmSource",
    "paymentInstrument", "depositSessionId", "instrumentType", "depositorType", "isAuto", "depositTileSelected",
    "depositTileOptions", "amount", "currency", "amountEUR", "feeAmountEUR", "hasSavedInstrument",
    "hasActiveInstrument", "isGaming", "purpose", "purposeOptions"
)
data class DepositMethodSelected @JvmOverloads constructor(

    @JsonProperty("redirectId")
    var redirectId: String? = null,

    @JsonProperty("gwSessionId")
    var gwSessionId: String? = null,

    @JsonProperty("source")
    var source: DepositSource? = null,

    @JsonProperty("depositOptions")
    var depositOptions: List<String>? = null,

    @JsonProperty("utmMedium")
    var utmMedium: String? = null,

    @JsonProperty("utmCampaign")
    var utmCampaign: String? = null,

    @JsonProperty("utmSource")
    var utmSource: String? = null,

    @JsonProperty("paymentInstrument")
    var paymentInstrument: String? = null,

    @JsonProperty("depositSessionId")
    var depositSessionId: String? = null,

    @JsonProperty("instrumentType")
    var instrumentType: InstrumentTypeEnum? = null,

    @JsonProperty("depositorType")
    var depositorType: DepositorType? = null,

    @JsonProperty("isAuto")
    var isAuto: Boolean? = null,

    @JsonProperty("depositTileSelected")
    var depositTileSelected: String? = null,

    @JsonProperty("depositTileOptions")
    var depositTileOptions: List<String>? = null,

    @JsonProperty("amount")
    var amount: BigDecimal? = null,

    @JsonProperty("currency")
    var currency: String? = null,

    @JsonProperty("amountEUR")
    var amountEUR: BigDecimal? = null,

    @JsonProperty("feeAmountEUR")
    var feeAmountEUR: BigDecimal? = null,

    @JsonProperty("hasSavedInstrument")
    var hasSavedInstrument: Boolean? = null,

    @JsonProperty("hasActiveInstrument")
    var hasActiveInstrument: Boolean? = null,

    @JsonProperty("isGaming")
    var isGaming: Boolean? = null,

    @JsonProperty("purpose")
    var purpose: String? = null,

    @JsonProperty("purposeOptions")
    var purposeOptions: List<String>? = null,
) : EventData {
    // The annotation targets the backing field, which each new instance sets to NAME, so the
    // serialized event carries "en":"DepositMethodSelected". Because it is a var, deserialization
    // or a caller can overwrite it.
    @field:JsonProperty("en")
    override var en: String = NAME

    // The getter is excluded from serialization, so no "propertyNames" key appears in the JSON. It
    // returns the shared companion set itself rather than a per-instance copy.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Returns the value of a known property by its key, or null for unknown keys.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so the event name cannot be read or written through
        // getProperty or setProperty, even though @JsonPropertyOrder lists it.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            // An unknown key returns null, which is the same result as a known property that is
            // still unset. Callers that need to tell the two apart must check propertyNames first.
            return null
        }
        // The else branch is reached only by a key that is in PROPERTY_NAMES but has no branch
        // here. Such a key would always read as null.
        return when (propertyName) {
            "depositTileSelected" -> depositTileSelected
            "hasActiveInstrument" -> hasActiveInstrument
            "depositSessionId" -> depositSessionId
            "amount" -> amount
            "depositTileOptions" -> depositTileOptions
            "isAuto" -> isAuto
            "source" -> source
            "feeAmountEUR" -> feeAmountEUR
            "utmCampaign" -> utmCampaign
            "isGaming" -> isGaming
            "utmMedium" -> utmMedium
            "utmSource" -> utmSource
            "purpose" -> purpose
            "depositOptions" -> depositOptions
            "purposeOptions" -> purposeOptions
            "paymentInstrument" -> paymentInstrument
            "gwSessionId" -> gwSessionId
            "currency" -> currency
            "amountEUR" -> amountEUR
            "depositorType" -> depositorType
            "redirectId" -> redirectId
            "hasSavedInstrument" -> hasSavedInstrument
            "instrumentType" -> instrumentType
            else -> null
        }
    }

    // Sets a known property by its key; null values and values of the wrong type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are skipped, so this method can never clear a property. For example,
        // setProperty("amount", null) leaves an earlier amount in place, and only a direct
        // assignment can reset it.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // The type checks are exact with no conversion, so setProperty("amount", 10) passes an
            // Int, fails the BigDecimal check and is silently dropped. For list keys only List<*>
            // is checked, so a list of non-strings is stored as is and fails only when an element
            // is later used as a String.
            when (propertyName) {
                "depositTileSelected" -> if (value is String) depositTileSelected = value
                "hasActiveInstrument" -> if (value is Boolean) hasActiveInstrument = value
                "depositSessionId" -> if (value is String) depositSessionId = value
                "amount" -> if (value is BigDecimal) amount = value
                "depositTileOptions" -> if (value is List<*>) depositTileOptions = value as List<String>
                "isAuto" -> if (value is Boolean) isAuto = value
                "source" -> if (value is DepositSource) source = value
                "feeAmountEUR" -> if (value is BigDecimal) feeAmountEUR = value
                "utmCampaign" -> if (value is String) utmCampaign = value
                "isGaming" -> if (value is Boolean) isGaming = value
                "utmMedium" -> if (value is String) utmMedium = value
                "utmSource" -> if (value is String) utmSource = value
                "purpose" -> if (value is String) purpose = value
                "depositOptions" -> if (value is List<*>) depositOptions = value as List<String>
                "purposeOptions" -> if (value is List<*>) purposeOptions = value as List<String>
                "paymentInstrument" -> if (value is String) paymentInstrument = value
                "gwSessionId" -> if (value is String) gwSessionId = value
                "currency" -> if (value is String) currency = value
                "amountEUR" -> if (value is BigDecimal) amountEUR = value
                "depositorType" -> if (value is DepositorType) depositorType = value
                "redirectId" -> if (value is String) redirectId = value
                "hasSavedInstrument" -> if (value is Boolean) hasSavedInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) instrumentType = value
                else -> {}
            }
        }
    }

    // Holds the event name and one key constant for each constructor property.
    companion object {
        const val NAME = "DepositMethodSelected"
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
        const val P_DEPOSITOR_TYPE = "depositorType"
        const val P_IS_AUTO = "isAuto"
        const val P_DEPOSIT_TILE_SELECTED = "depositTileSelected"
        const val P_DEPOSIT_TILE_OPTIONS = "depositTileOptions"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_IS_GAMING = "isGaming"
        const val P_PURPOSE = "purpose"
        const val P_PURPOSE_OPTIONS = "purposeOptions"

        /**
         * Both accessors check membership in this set before their when blocks run. A key missing
         * from the set is therefore ignored even if a branch exists for it.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            "redirectId", "gwSessionId", "source", "depositOptions", "utmMedium", "utmCampaign", "utmSource",
            "paymentInstrument", "depositSessionId", "instrumentType", "depositorType", "isAuto",
            "depositTileSelected", "depositTileOptions", "amount", "currency", "amountEUR", "feeAmountEUR",
            "hasSavedInstrument", "hasActiveInstrument", "isGaming", "purpose", "purposeOptions"
        )
    }
}
