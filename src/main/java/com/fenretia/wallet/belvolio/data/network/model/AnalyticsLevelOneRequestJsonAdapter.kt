/*
 * Maps AnalyticsLevelOneRequest to and from a JSON object with three string keys: currency, type
 * and period. fromJson keeps a nullable local for each field and fills it when selectName matches
 * that key. It then builds the object only after endObject, once all three are present. toJson
 * writes the keys in a fixed order through one shared string adapter. A null value or a missing
 * key raises an exception.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsLevelOneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsLevelOneRequest>() {

        /**
         * The order of the names sets the indices 0, 1 and 2 that the branches in fromJson switch
         * on. Reordering this list without changing those branches would put values into the wrong
         * fields.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("currency", "type", "period")

    /**
     * One String adapter serves all three fields. The "currency" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): AnalyticsLevelOneRequest {
        var currency: String? = null
        var type: String? = null
        var period: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside the three names returns -1 and is skipped with its value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names
        // currency before type and type before period.
        return AnalyticsLevelOneRequest(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsLevelOneRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("period")
        stringAdapter.toJson(writer, value_.period)
        writer.endObject()
    }

    /**
     * The capacity of 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AnalyticsLevelOneRequest").append(')')
    }
}
