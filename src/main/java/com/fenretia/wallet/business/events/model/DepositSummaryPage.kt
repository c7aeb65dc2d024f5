/*
 * Models a deposit summary page as a Jackson-serialized data object whose nullable fields can also
 * be read and written by string key. The companion's P_ constants are the JSON keys, the order in
 * the annotation, the entries of PROPERTY_NAMES and the branches of getProperty and setProperty. A
 * new field must be added in each of those places. The en field sits outside the constructor and
 * starts as NAME. The propertyNames getter exposes the same set that gates both key-based methods.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes "en" first and then the listed keys in this sequence, so the output order follows
 * this list rather than the order of declaration.
 */
@JsonPropertyOrder(
    "en",
    DepositSummaryPage.P_REDIRECT_ID,
    DepositSummaryPage.P_GW_SESSION_ID,
    DepositSummaryPage.P_SOURCE,
    DepositSummaryPage.P_DEPOSITOR_TYPE,
    DepositSummaryPage.P_DEPOSIT_OPTIONS,
    DepositSummaryPage.P_DEPOSIT_TILE_SELECTED,
    DepositSummaryPage.P_DEPOSIT_TILE_OPTIONS,
    DepositSummaryPage.P_DEPOSIT_SESSION_ID,
    DepositSummaryPage.P_PAYMENT_INSTRUMENT,
    DepositSummaryPage.P_INSTRUMENT_TYPE,
    DepositSummaryPage.P_HAS_SAVED_INSTRUMENT,
    DepositSummaryPage.P_HAS_ACTIVE_INSTRUMENT,
    DepositSummaryPage.P_AMOUNT,
    DepositSummaryPage.P_CURRENCY,
    DepositSummaryPage.P_AMOUNT_E_U_R,
    DepositSummaryPage.P_FEE_AMOUNT_E_U_R,
    DepositSummaryPage.P_IS_GAMING,
    DepositSummaryPage.P_PURPOSE,
    DepositSummaryPage.P_PURPOSE_OPTIONS,
)
data class DepositSummaryPage @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(P_DEPOSITOR_TYPE) var depositorType: DepositorType? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS) var depositOptions: List<String>? = null,
    @JsonProperty(P_DEPOSIT_TILE_SELECTED) var depositTileSelected: String? = null,
    @JsonProperty(P_DEPOSIT_TILE_OPTIONS) var depositTileOptions: List<String>? = null,
    @JsonProperty(P_DEPOSIT_SESSION_ID) var depositSessionId: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(P_HAS_SAVED_INSTRUMENT) var hasSavedInstrument: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT) var hasActiveInstrument: Boolean? = null,
    @JsonProperty(P_AMOUNT) var amount: Double? = null,
    @JsonProperty(P_CURRENCY) var currency: Currency? = null,
    @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: Double? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R) var feeAmountEUR: Double? = null,
    @JsonProperty(P_IS_GAMING) var isGaming: Boolean? = null,
    @JsonProperty(P_PURPOSE) var purpose: String? = null,
    @JsonProperty(P_PURPOSE_OPTIONS) var purposeOptions: List<String>? = null
) : EventData {

    // Being declared in the body rather than the constructor, en is left out of the data class's
    // equals, hashCode, toString, copy and componentN functions. Two pages with the same fields
    // but different en values compare equal.
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        /**
         * Initial value of en on every new instance.
         */
        const val NAME = "DepositSummaryPage"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSITOR_TYPE = "depositorType"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_DEPOSIT_TILE_SELECTED = "depositTileSelected"
        const val P_DEPOSIT_TILE_OPTIONS = "depositTileOptions"
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_IS_GAMING = "isGaming"
        const val P_PURPOSE = "purpose"
        const val P_PURPOSE_OPTIONS = "purposeOptions"

        /**
         * This set decides which keys getProperty and setProperty accept, so it must list exactly
         * the 19 keys handled in their branches. A key present in a branch but missing here is
         * never reached. The key "en" is not in the set, so it cannot be read or written by key.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSITOR_TYPE,
            P_DEPOSIT_OPTIONS,
            P_DEPOSIT_TILE_SELECTED,
            P_DEPOSIT_TILE_OPTIONS,
            P_DEPOSIT_SESSION_ID,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT,
            P_AMOUNT,
            P_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_IS_GAMING,
            P_PURPOSE,
            P_PURPOSE_OPTIONS
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names return null, the same as a known field that is unset. Callers cannot tell
        // the two cases apart from the result alone.
        return if (propertyName in PROPERTY_NAMES) {
            when (propertyName) {
                P_REDIRECT_ID -> redirectId
                P_GW_SESSION_ID -> gwSessionId
                P_SOURCE -> source
                P_DEPOSITOR_TYPE -> depositorType
                P_DEPOSIT_OPTIONS -> depositOptions
                P_DEPOSIT_TILE_SELECTED -> depositTileSelected
                P_DEPOSIT_TILE_OPTIONS -> depositTileOptions
                P_DEPOSIT_SESSION_ID -> depositSessionId
                P_PAYMENT_INSTRUMENT -> paymentInstrument
                P_INSTRUMENT_TYPE -> instrumentType
                P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
                P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
                P_AMOUNT -> amount
                P_CURRENCY -> currency
                P_AMOUNT_E_U_R -> amountEUR
                P_FEE_AMOUNT_E_U_R -> feeAmountEUR
                P_IS_GAMING -> isGaming
                P_PURPOSE -> purpose
                P_PURPOSE_OPTIONS -> purposeOptions
                else -> null
            }
        } else {
            null
        }
    }

    // A null value returns without doing anything, so no field can be cleared to null through this
    // method. A value whose runtime type does not match is silently ignored. For example,
    // setProperty("amount", 10) leaves amount unchanged because 10 is an Int, not a Double. By
    // contrast, setProperty("amount", 10.0) stores 10.0.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if ((propertyName in PROPERTY_NAMES) && (value != null)) {
            when (propertyName) {
                P_REDIRECT_ID -> if (value is String) redirectId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_SOURCE -> if (value is DepositSource) source = value
                P_DEPOSITOR_TYPE -> if (value is DepositorType) depositorType = value
                // Only the outer List type is checked here. The element type cannot be verified at
                // runtime because of generic erasure, so whatever list is passed is stored as it
                // is.
                P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = (value as List<String>)
                P_DEPOSIT_TILE_SELECTED -> if (value is String) depositTileSelected = value
                P_DEPOSIT_TILE_OPTIONS -> if (value is List<*>) depositTileOptions = (value as List<String>)
                P_DEPOSIT_SESSION_ID -> if (value is String) depositSessionId = value
                P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
                P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) instrumentType = value
                P_HAS_SAVED_INSTRUMENT -> if (value is Boolean) hasSavedInstrument = value
                P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) hasActiveInstrument = value
                P_AMOUNT -> if (value is Double) amount = value
                P_CURRENCY -> if (value is Currency) currency = value
                P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
                P_IS_GAMING -> if (value is Boolean) isGaming = value
                P_PURPOSE -> if (value is String) purpose = value
                P_PURPOSE_OPTIONS -> if (value is List<*>) purposeOptions = (value as List<String>)
            }
        }
    }

    // @get:JsonIgnore keeps this getter out of the JSON output. It returns the shared companion
    // set, the same keys getProperty and setProperty accept.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES
}
