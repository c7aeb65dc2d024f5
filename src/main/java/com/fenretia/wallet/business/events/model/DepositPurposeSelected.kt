/*
 * Defines a deposit event payload with sixteen optional fields that Jackson writes to JSON under
 * the key strings kept in the companion object, with the event name under "en" first. Callers can
 * also read and write each field by key through getProperty and setProperty, which dispatch on the
 * same constants, while propertyNames exposes the key set. A new field has to be added to the
 * constants, its JsonProperty annotation, this order list, PROPERTY_NAMES and both when blocks, or
 * it will show up in JSON but not in keyed access, or the other way round.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes "en" first and then the fields in this order.
 */
@JsonPropertyOrder(
    "en",
    DepositPurposeSelected.P_REDIRECT_ID,
    DepositPurposeSelected.P_GW_SESSION_ID,
    DepositPurposeSelected.P_SOURCE,
    DepositPurposeSelected.P_DEPOSITOR_TYPE,
    DepositPurposeSelected.P_DEPOSIT_SESSION_ID,
    DepositPurposeSelected.P_DEPOSIT_OPTIONS,
    DepositPurposeSelected.P_DEPOSIT_TILE_SELECTED,
    DepositPurposeSelected.P_DEPOSIT_TILE_OPTIONS,
    DepositPurposeSelected.P_AMOUNT,
    DepositPurposeSelected.P_CURRENCY,
    DepositPurposeSelected.P_AMOUNT_E_U_R,
    DepositPurposeSelected.P_FEE_AMOUNT_E_U_R,
    DepositPurposeSelected.P_INSTRUMENT_TYPE,
    DepositPurposeSelected.P_HAS_SAVED_INSTRUMENT,
    DepositPurposeSelected.P_HAS_ACTIVE_INSTRUMENT,
    DepositPurposeSelected.P_IS_GAMING
)
data class DepositPurposeSelected @JvmOverloads constructor(
    @JsonProperty(DepositPurposeSelected.P_REDIRECT_ID)
    var redirectId: String? = null,

    @JsonProperty(DepositPurposeSelected.P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(DepositPurposeSelected.P_SOURCE)
    var source: DepositSource? = null,

    @JsonProperty(DepositPurposeSelected.P_DEPOSITOR_TYPE)
    var depositorType: DepositorType? = null,

    @JsonProperty(DepositPurposeSelected.P_DEPOSIT_SESSION_ID)
    var depositSessionId: String? = null,

    @JsonProperty(DepositPurposeSelected.P_DEPOSIT_OPTIONS)
    var depositOptions: List<String>? = null,

    @JsonProperty(DepositPurposeSelected.P_DEPOSIT_TILE_SELECTED)
    var depositTileSelected: String? = null,

    @JsonProperty(DepositPurposeSelected.P_DEPOSIT_TILE_OPTIONS)
    var depositTileOptions: List<String>? = null,

    @JsonProperty(DepositPurposeSelected.P_AMOUNT)
    var amount: Double? = null,

    @JsonProperty(DepositPurposeSelected.P_CURRENCY)
    var currency: Currency? = null,

    @JsonProperty(DepositPurposeSelected.P_AMOUNT_E_U_R)
    var amountEUR: Double? = null,

    @JsonProperty(DepositPurposeSelected.P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: Double? = null,

    @JsonProperty(DepositPurposeSelected.P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    @JsonProperty(DepositPurposeSelected.P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,

    @JsonProperty(DepositPurposeSelected.P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    @JsonProperty(DepositPurposeSelected.P_IS_GAMING)
    var isGaming: Boolean? = null

) : EventData {

    companion object {
        const val NAME = "DepositPurposeSelected"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSITOR_TYPE = "depositorType"
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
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
        const val P_IS_GAMING = "isGaming"

        /**
         * Holds exactly the sixteen field keys and leaves out NAME and "en", so keyed access can
         * neither read nor change the event name.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSITOR_TYPE,
            P_DEPOSIT_SESSION_ID,
            P_DEPOSIT_OPTIONS,
            P_DEPOSIT_TILE_SELECTED,
            P_DEPOSIT_TILE_OPTIONS,
            P_AMOUNT,
            P_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_INSTRUMENT_TYPE,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT,
            P_IS_GAMING
        )
    }

    // Declared in the class body rather than the constructor, so it takes no part in the generated
    // equals, hashCode, toString or copy. Two events that differ only in en compare equal, and
    // copy sets en back to NAME.
    @field:JsonProperty("en")
    override var en: String = NAME

    // JsonIgnore on the getter keeps this key set out of the serialized JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Unknown keys give null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // A key outside the set returns null before dispatch, and the when's else branch also
        // returns null. A null result therefore cannot tell an unknown key from a known field that
        // is unset.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_SOURCE -> source
            P_DEPOSITOR_TYPE -> depositorType
            P_DEPOSIT_SESSION_ID -> depositSessionId
            P_DEPOSIT_OPTIONS -> depositOptions
            P_DEPOSIT_TILE_SELECTED -> depositTileSelected
            P_DEPOSIT_TILE_OPTIONS -> depositTileOptions
            P_AMOUNT -> amount
            P_CURRENCY -> currency
            P_AMOUNT_E_U_R -> amountEUR
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_INSTRUMENT_TYPE -> instrumentType
            P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_IS_GAMING -> isGaming
            else -> null
        }
    }

    // Unknown keys, null values and values of the wrong type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because null is skipped, setProperty cannot clear a field; assign the var directly to
        // reset it. A value of the wrong type is dropped without any signal.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_REDIRECT_ID -> if (value is String) redirectId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_SOURCE -> if (value is DepositSource) source = value
                P_DEPOSITOR_TYPE -> if (value is DepositorType) depositorType = value
                P_DEPOSIT_SESSION_ID -> if (value is String) depositSessionId = value
                // Only the outer List type is checked, so the list is stored as given and its
                // elements are never checked to be strings.
                P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
                P_DEPOSIT_TILE_SELECTED -> if (value is String) depositTileSelected = value
                P_DEPOSIT_TILE_OPTIONS -> if (value is List<*>) depositTileOptions = value as List<String>
                // The match is on the exact boxed type. For example, setProperty(P_AMOUNT, 10)
                // passes an Integer, which fails the Double check and leaves amount unchanged,
                // while 10.0 is stored.
                P_AMOUNT -> if (value is Double) amount = value
                P_CURRENCY -> if (value is Currency) currency = value
                P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
                P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) instrumentType = value
                P_HAS_SAVED_INSTRUMENT -> if (value is Boolean) hasSavedInstrument = value
                P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) hasActiveInstrument = value
                P_IS_GAMING -> if (value is Boolean) isGaming = value
            }
        }
    }
}
