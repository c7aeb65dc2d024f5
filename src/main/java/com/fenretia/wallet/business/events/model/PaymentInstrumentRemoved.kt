/*
 * Holds the payload of a payment-instrument-removed event, with the same three keyed string fields
 * and the same by-key access as PaymentInstrumentAdded but a different NAME. Jackson writes "en"
 * first, then the fields. The key constants back both the JSON names and PROPERTY_NAMES, which
 * bounds what getProperty and setProperty touch, so a key added to one must be added to the
 * others.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    PaymentInstrumentRemoved.P_INSTRUMENT_TYPE,
    PaymentInstrumentRemoved.P_PAYMENT_INSTRUMENT,
    PaymentInstrumentRemoved.P_INSTRUMENT_ID
)
data class PaymentInstrumentRemoved @JvmOverloads constructor(
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null
) : EventData {

    /**
     * Defaults to NAME, so a freshly built instance already identifies itself as a removal event.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "PaymentInstrumentRemoved"

        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_ID = "instrumentId"

        val PROPERTY_NAMES = setOf(
            P_INSTRUMENT_TYPE,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_ID
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = when {
        // Keys outside PROPERTY_NAMES return null without reaching the field lookup.
        propertyName !in PROPERTY_NAMES -> null
        else -> when (propertyName) {
            P_INSTRUMENT_TYPE -> this.instrumentType
            P_PAYMENT_INSTRUMENT -> this.paymentInstrument
            P_INSTRUMENT_ID -> this.instrumentId
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        when {
            propertyName !in PROPERTY_NAMES -> return
            // Null values are skipped, so a field can only be cleared through its property setter,
            // not through setProperty.
            value == null -> return
            else -> when (propertyName) {
                P_INSTRUMENT_TYPE -> if (value is String) this.instrumentType = value
                P_PAYMENT_INSTRUMENT -> if (value is String) this.paymentInstrument = value
                P_INSTRUMENT_ID -> if (value is String) this.instrumentId = value
                else -> return
            }
        }
    }
}
