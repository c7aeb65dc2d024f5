/*
 * Defines the event payload for a successful payout: nullable, mutable fields for payout source,
 * type, session, instrument, merchant, currencies, amounts and slip. Jackson writes them in the
 * fixed key order set by @JsonPropertyOrder, with the "en" event name first. The companion's
 * string constants serve as JSON keys, as the ordering entries, and as keys for the EventData
 * accessors. Through those accessors, a caller can loop over propertyNames and call getProperty or
 * setProperty for each name. Adding a field means updating the constants, PROPERTY_NAMES, the
 * order annotation and both when blocks together.
 */
package com.fenretia.wallet.business.events.model

import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_AMOUNT
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_AMOUNT_E_U_R
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_FEE_AMOUNT_E_U_R
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_FROM_CURRENCY
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_FX_FEE_AMOUNT_E_U_R
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_INSTRUMENT_ID
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_MERCHANT_ID
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_MERCHANT_NAME
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_PAYOUT_SESSION_ID
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_PAYOUT_TYPE
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_SLIP_ID
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_SOURCE
import com.fenretia.wallet.business.events.model.PayoutSuccess.Companion.P_TO_CURRENCY
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Payout transaction was successfully executed
 */

@JsonPropertyOrder(
    "en",
    P_SOURCE,
    P_PAYOUT_TYPE,
    P_PAYOUT_SESSION_ID,
    P_INSTRUMENT_ID,
    P_MERCHANT_ID,
    P_MERCHANT_NAME,
    P_FROM_CURRENCY,
    P_TO_CURRENCY,
    P_AMOUNT,
    P_AMOUNT_E_U_R,
    P_FEE_AMOUNT_E_U_R,
    P_FX_FEE_AMOUNT_E_U_R,
    P_SLIP_ID
)
/**
 * Every constructor parameter has a default of null, so the class can also be built with no
 * arguments. Amounts are kept as strings, not numbers.
 */
data class PayoutSuccess(

    @JsonProperty(P_SOURCE)
    var source: PayoutSource? = null,

    @JsonProperty(P_PAYOUT_TYPE)
    var payoutType: PayoutType? = null,

    @JsonProperty(P_PAYOUT_SESSION_ID)
    var payoutSessionId: String? = null,

    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    @JsonProperty(P_MERCHANT_NAME)
    var merchantName: String? = null,

    @JsonProperty(P_FROM_CURRENCY)
    var fromCurrency: String? = null,

    @JsonProperty(P_TO_CURRENCY)
    var toCurrency: String? = null,

    @JsonProperty(P_AMOUNT)
    var amount: String? = null,

    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: String? = null,

    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: String? = null,

    @JsonProperty(P_FX_FEE_AMOUNT_E_U_R)
    var fxFeeAmountEUR: String? = null,

    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null

) : EventData {

    /**
     * The keys are const so that annotation arguments can refer to them.
     */
    companion object {
        const val P_SOURCE = "source"
        const val P_PAYOUT_TYPE = "payoutType"
        const val P_PAYOUT_SESSION_ID = "payoutSessionId"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_MERCHANT_ID = "merchantId"
        const val P_MERCHANT_NAME = "merchantName"
        const val P_FROM_CURRENCY = "fromCurrency"
        const val P_TO_CURRENCY = "toCurrency"
        const val P_AMOUNT = "amount"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R = "fxFeeAmountEUR"
        const val P_SLIP_ID = "slipId"
        /**
         * This set gates both getProperty and setProperty. It leaves out "en", so
         * getProperty("en") returns null and setProperty("en", …) does nothing.
         */
        val PROPERTY_NAMES = setOf(
            P_SOURCE,
            P_PAYOUT_TYPE,
            P_PAYOUT_SESSION_ID,
            P_INSTRUMENT_ID,
            P_MERCHANT_ID,
            P_MERCHANT_NAME,
            P_FROM_CURRENCY,
            P_TO_CURRENCY,
            P_AMOUNT,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_FX_FEE_AMOUNT_E_U_R,
            P_SLIP_ID
        )

        /**
         * Default value of en, which names the event type in the serialized JSON.
         */
        const val NAME = "PayoutSuccess"
    }

    /**
     * en is declared in the class body, not the primary constructor, so the data class's equals,
     * hashCode, toString and copy ignore it. The field: target puts the annotation on the backing
     * field.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Rejects unknown names before the when block. For example, getProperty("amount") returns
        // amount, while getProperty("foo") returns null.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_FROM_CURRENCY -> fromCurrency
                P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
                P_AMOUNT -> amount
                P_SLIP_ID -> slipId
                P_SOURCE -> source
                P_FEE_AMOUNT_E_U_R -> feeAmountEUR
                P_PAYOUT_TYPE -> payoutType
                P_MERCHANT_ID -> merchantId
                P_TO_CURRENCY -> toCurrency
                P_MERCHANT_NAME -> merchantName
                P_AMOUNT_E_U_R -> amountEUR
                P_INSTRUMENT_ID -> instrumentId
                P_PAYOUT_SESSION_ID -> payoutSessionId
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Targeting the getter keeps this set out of the serialized JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }


    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method can never clear a field back to null.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // A value of the wrong runtime type is dropped without any error. For example,
                // setProperty("fromCurrency", 5) leaves fromCurrency unchanged.
                P_FROM_CURRENCY -> if (value is String) fromCurrency = value else return
                P_FX_FEE_AMOUNT_E_U_R -> if (value is String) fxFeeAmountEUR = value else return
                P_AMOUNT -> if (value is String) amount = value else return
                P_SLIP_ID -> if (value is String) slipId = value else return
                // source and payoutType accept only PayoutSource and PayoutType instances. A
                // string such as a type's name is ignored here, not converted.
                P_SOURCE -> if (value is PayoutSource) source = value else return
                P_FEE_AMOUNT_E_U_R -> if (value is String) feeAmountEUR = value else return
                P_PAYOUT_TYPE -> if (value is PayoutType) payoutType = value else return
                P_MERCHANT_ID -> if (value is String) merchantId = value else return
                P_TO_CURRENCY -> if (value is String) toCurrency = value else return
                P_MERCHANT_NAME -> if (value is String) merchantName = value else return
                P_AMOUNT_E_U_R -> if (value is String) amountEUR = value else return
                P_INSTRUMENT_ID -> if (value is String) instrumentId = value else return
                P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value else return
            }
        }
    }


}
