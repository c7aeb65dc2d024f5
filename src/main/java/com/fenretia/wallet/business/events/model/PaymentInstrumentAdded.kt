/*
 * Holds the payload of a payment-instrument-added event: three nullable string fields that Jackson
 * writes under fixed keys, after the "en" event name. The companion's key constants feed the JSON
 * annotations, the property order and PROPERTY_NAMES, so getProperty, setProperty and
 * propertyNames all accept the same three keys. Generic EventData callers read and write fields by
 * key through these methods, which are marked ignored so they add no JSON properties.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts "en" first so the event name leads each serialized object, followed by the three fields.
 */
@JsonPropertyOrder(
    "en",
    PaymentInstrumentAdded.P_INSTRUMENT_TYPE,
    PaymentInstrumentAdded.P_PAYMENT_INSTRUMENT,
    PaymentInstrumentAdded.P_INSTRUMENT_ID
)
data class PaymentInstrumentAdded @JvmOverloads constructor(
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null
) : EventData {

    /**
     * Starts as NAME for every instance, but as a var it can be overwritten by an "en" value read
     * from JSON.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "PaymentInstrumentAdded"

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
        // Unknown keys give null, the same result as a known field that is still unset.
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
            // A null or non-String value is ignored rather than clearing or converting, so
            // setProperty(P_INSTRUMENT_ID, null) keeps an existing id.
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
