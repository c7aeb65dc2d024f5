/*
 * Holds the data of an event named by NAME as a mutable data class whose fields all default to
 * null, which Jackson writes and reads under the constant key names in the companion. Besides
 * normal property access, the EventData members let generic code work by string key. propertyNames
 * gives the key set, getProperty maps a key to its field, and setProperty assigns a value only
 * when the key is known and the value has the field's type. The companion constants feed the JSON
 * names, the write order and the key set. A new field therefore needs an entry in each of these
 * and in both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Writes "en" first, then the fields in constructor order; Jackson writes any property not listed
 * here after these.
 */
@JsonPropertyOrder(
    value = [
        "en",
        DepositMethodTypeSelected.P_REDIRECT_ID,
        DepositMethodTypeSelected.P_GW_SESSION_ID,
        DepositMethodTypeSelected.P_SOURCE,
        DepositMethodTypeSelected.P_DEPOSITOR_TYPE,
        DepositMethodTypeSelected.P_DEPOSIT_OPTIONS,
        DepositMethodTypeSelected.P_DEPOSIT_TILE_SELECTED,
        DepositMethodTypeSelected.P_DEPOSIT_TILE_OPTIONS,
        DepositMethodTypeSelected.P_AMOUNT,
        DepositMethodTypeSelected.P_CURRENCY,
        DepositMethodTypeSelected.P_AMOUNT_E_U_R,
        DepositMethodTypeSelected.P_FEE_AMOUNT_E_U_R,
        DepositMethodTypeSelected.P_INSTRUMENT_TYPE,
        DepositMethodTypeSelected.P_HAS_SAVED_INSTRUMENT,
        DepositMethodTypeSelected.P_HAS_ACTIVE_INSTRUMENT,
    ]
)
data class DepositMethodTypeSelected @JvmOverloads constructor(
    @JsonProperty(DepositMethodTypeSelected.P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(DepositMethodTypeSelected.P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(DepositMethodTypeSelected.P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(DepositMethodTypeSelected.P_DEPOSITOR_TYPE) var depositorType: DepositorType? = null,
    @JsonProperty(DepositMethodTypeSelected.P_DEPOSIT_OPTIONS) var depositOptions : List<String>? = null,
    @JsonProperty(DepositMethodTypeSelected.P_DEPOSIT_TILE_SELECTED) var depositTileSelected : String? = null,
    @JsonProperty(DepositMethodTypeSelected.P_DEPOSIT_TILE_OPTIONS) var depositTileOptions : List<String>? = null,
    @JsonProperty(DepositMethodTypeSelected.P_AMOUNT) var amount: Double? = null,
    @JsonProperty(DepositMethodTypeSelected.P_CURRENCY) var currency: Currency? = null,
    @JsonProperty(DepositMethodTypeSelected.P_AMOUNT_E_U_R) var amountEUR: Double? = null,
    @JsonProperty(DepositMethodTypeSelected.P_FEE_AMOUNT_E_U_R) var feeAmountEUR: Double? = null,
    @JsonProperty(DepositMethodTypeSelected.P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(DepositMethodTypeSelected.P_HAS_SAVED_INSTRUMENT) var hasSavedInstrument: Boolean? = null,
    @JsonProperty(DepositMethodTypeSelected.P_HAS_ACTIVE_INSTRUMENT) var hasActiveInstrument: Boolean? = null,
) : EventData {

    // Each P_ constant is the JSON key of the field with the matching name; NAME is the starting
    // value of en.
    companion object {
        const val NAME = "DepositMethodTypeSelected"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSITOR_TYPE = "depositorType"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_DEPOSIT_TILE_SELECTED = "depositTileSelected"
        const val P_DEPOSIT_TILE_OPTIONS = "depositTileOptions"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        /**
         * "en" is not in this set, so getProperty and setProperty treat the event name as an
         * unknown key.
         */
        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSITOR_TYPE,
            P_DEPOSIT_OPTIONS,
            P_DEPOSIT_TILE_SELECTED,
            P_DEPOSIT_TILE_OPTIONS,
            P_AMOUNT,
            P_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_INSTRUMENT_TYPE,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT
        )
    }

    // This is declared outside the primary constructor, so it takes no part in the data class's
    // equals, hashCode, copy or toString. The field annotation lets Jackson read and write it as
    // "en".
    @field:JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Returns null both for an unknown key and for a known key whose field is unset, so
        // callers cannot tell the two apart; getProperty("en") returns null.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_SOURCE -> source
            P_DEPOSITOR_TYPE -> depositorType
            P_DEPOSIT_OPTIONS-> depositOptions
            P_DEPOSIT_TILE_SELECTED-> depositTileSelected
            P_DEPOSIT_TILE_OPTIONS-> depositTileOptions
            P_AMOUNT -> amount
            P_CURRENCY -> currency
            P_AMOUNT_E_U_R -> amountEUR
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_INSTRUMENT_TYPE -> instrumentType
            P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            else -> null
        }
    }

    // Hidden from Jackson so the key set is not written out as a propertyNames field beside the
    // event data.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns here, so this method can set a field but never clear one; unknown
        // keys return here as well.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        when (propertyName) {
            // Each branch assigns only when the runtime type matches, and otherwise does nothing
            // without raising an error.
            P_REDIRECT_ID -> if (value is String) this.redirectId = value
            P_GW_SESSION_ID -> if (value is String) this.gwSessionId = value
            P_SOURCE -> if (value is DepositSource) this.source = value
            P_DEPOSITOR_TYPE -> if (value is DepositorType) this.depositorType = value
            P_DEPOSIT_OPTIONS -> if (value is List<*>) this.depositOptions = value as List<String>?
            P_DEPOSIT_TILE_SELECTED -> if (value is String) this.depositTileSelected = value
            P_DEPOSIT_TILE_OPTIONS -> if (value is List<*>) this.depositTileOptions = value as List<String>?
            P_AMOUNT -> if (value is Double) this.amount = value
            P_CURRENCY -> if (value is Currency) this.currency = value
            // The check is on the boxed runtime type, so an Int such as 10 is not a Double and
            // leaves amountEUR unchanged; pass 10.0 instead.
            P_AMOUNT_E_U_R -> if (value is Double) this.amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is Double) this.feeAmountEUR = value
            P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) this.instrumentType = value
            P_HAS_SAVED_INSTRUMENT -> if (value is Boolean) this.hasSavedInstrument = value
            P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) this.hasActiveInstrument = value
        }
    }
}
