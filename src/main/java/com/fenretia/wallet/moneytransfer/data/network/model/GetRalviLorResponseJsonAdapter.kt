/*
 * Reads and writes GetRalviLorResponse as a JSON object with two list-valued keys, targetRates and
 * dailyRates. fromJson collects both lists in one pass over the object and constructs the response
 * after endObject. toJson emits targetRates and then dailyRates. Each RateAlertResponse element is
 * decoded and encoded by whatever adapter Moshi supplies for that type.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter
 *
 */
public class GetRalviLorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRalviLorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("targetRates", "dailyRates")

    /**
     * One shared adapter serves both fields because they have the same List<RateAlertResponse>
     * type.
     */
    private val listOfRateAlertResponseAdapter: JsonAdapter<List<RateAlertResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RateAlertResponse::class.java),
        emptySet(), "targetRates")

    /**
     * Both keys are required and must be non-null. A JSON null throws as soon as it is read, and a
     * missing key throws once the object closes. An empty array is accepted and gives an empty
     * list.
     */
    override fun fromJson(reader: JsonReader): GetRalviLorResponse {
        var targetRates: List<RateAlertResponse>? = null
        var dailyRates: List<RateAlertResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> targetRates = listOfRateAlertResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("targetRates", "targetRates", reader)
                1 -> dailyRates = listOfRateAlertResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dailyRates", "dailyRates", reader)
            }
        }
        reader.endObject()
        return GetRalviLorResponse(
            targetRates = targetRates ?: throw Util.missingProperty("targetRates",
                "targetRates", reader),
            dailyRates = dailyRates ?: throw Util.missingProperty("dailyRates", "dailyRates",
                reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetRalviLorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetRates")
        listOfRateAlertResponseAdapter.toJson(writer, value.targetRates)
        writer.name("dailyRates")
        listOfRateAlertResponseAdapter.toJson(writer, value.dailyRates)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetRalviLorResponse").append(')')
    }
}
