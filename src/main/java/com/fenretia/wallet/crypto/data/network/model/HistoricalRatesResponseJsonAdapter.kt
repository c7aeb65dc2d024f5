/*
 * Turns a JSON object into a HistoricalRatesResponse and back with Moshi. Reading walks the
 * object's names once and matches each against a fixed option table. The three text fields go
 * through one shared String adapter and the data array through a List adapter, with each value
 * held in a local nullable variable. The response is built only after the closing brace, so an
 * absent key fails as a missing property, while an explicit JSON null fails at once as an
 * unexpected null. Writing emits the four keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoricalRatesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoricalRatesResponse>() {
    /**
     * The index order here is what the when branches below rely on: 0 baseCurrency, 1
     * quoteCurrency, 2 range, 3 data.
     */
    private val options: Options =
        Options.of("baseCurrency", "quoteCurrency", "range", "data")

    /**
     * One String adapter serves all three text fields; the last argument only names the field in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "baseCurrency",
        )

    private val listOfHistoricalRateAdapter: JsonAdapter<List<HistoricalRate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HistoricalRate::class.java),
            emptySet(),
            "data",
        )

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("HistoricalRatesResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): HistoricalRatesResponse {
        reader.beginObject()

        var baseCurrency: String? = null
        var quoteCurrency: String? = null
        var range: String? = null
        var data: List<HistoricalRate>? = null

        // A key that appears twice is simply overwritten, so the last one wins; for example, range
        // "1d" followed by range "7d" yields "7d".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value alike, so the reader stays aligned
                    // on the next name and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    baseCurrency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "baseCurrency",
                                "baseCurrency",
                                reader,
                            )
                1 ->
                    quoteCurrency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "quoteCurrency",
                                "quoteCurrency",
                                reader,
                            )
                2 ->
                    range =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "range",
                                "range",
                                reader,
                            )
                // The property name passed here is data_ while the JSON name is data; both show up
                // in the error text.
                3 ->
                    data =
                        listOfHistoricalRateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader,
                            )
            }
        }

        reader.endObject()

        return HistoricalRatesResponse(
            baseCurrency =
                baseCurrency
                    ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
            quoteCurrency =
                quoteCurrency
                    ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency", reader),
            range =
                range
                    ?: throw Util.missingProperty("range", "range", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HistoricalRatesResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, whatever order they were read
        // in.
        writer.beginObject()

        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value.baseCurrency)

        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value.quoteCurrency)

        writer.name("range")
        stringAdapter.toJson(writer, value.range)

        writer.name("data")
        listOfHistoricalRateAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
