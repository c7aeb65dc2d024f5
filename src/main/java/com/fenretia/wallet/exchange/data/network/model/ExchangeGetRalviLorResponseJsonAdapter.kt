/*
 * Moshi adapter for ExchangeGetRalviLorResponse. Reading fills the two list fields from their
 * keys, skips any other key, and builds the response only once both lists were seen; writing emits
 * targetRates then dailyRates. Parsing of each list item is left to whatever adapter Moshi
 * supplies for ExchangeRateAlertResponse.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExchangeGetRalviLorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeGetRalviLorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("targetRates", "dailyRates")

    /**
     * One adapter serves both fields because they share the element type; the field name passed
     * here is what Moshi uses in its error messages for this lookup.
     */
    private val listOfExchangeRateAlertResponseAdapter: JsonAdapter<List<ExchangeRateAlertResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExchangeRateAlertResponse::class.java), emptySet(), "targetRates")

    override fun fromJson(reader: JsonReader): ExchangeGetRalviLorResponse {
        var targetRates: List<ExchangeRateAlertResponse>? = null
        var dailyRates: List<ExchangeRateAlertResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; unknown keys are skipped whole,
            // nested values included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list throws unexpectedNull, while an empty array is accepted as
                    // an empty list.
                    targetRates = listOfExchangeRateAlertResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetRates", "targetRates", reader)
                }
                1 -> {
                    dailyRates = listOfExchangeRateAlertResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyRates", "dailyRates", reader)
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty is thrown for the first one found absent,
        // checking targetRates before dailyRates.
        return ExchangeGetRalviLorResponse(
            targetRates = targetRates ?: throw Util.missingProperty("targetRates", "targetRates", reader),
            dailyRates = dailyRates ?: throw Util.missingProperty("dailyRates", "dailyRates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeGetRalviLorResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("targetRates")
        listOfExchangeRateAlertResponseAdapter.toJson(writer, value_.targetRates)

        writer.name("dailyRates")
        listOfExchangeRateAlertResponseAdapter.toJson(writer, value_.dailyRates)

        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ExchangeGetRalviLorResponse").append(')')
    }
}
