/*
 * Converts IxrerexApiClientDetails to and from JSON objects. fromJson walks the object's keys,
 * matches each against options, and reads both values through one shared String adapter. It builds
 * the model only after the object is closed. A null or absent field raises an error, while unknown
 * keys are skipped. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxrerexApiClientDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxrerexApiClientDetails>() {
    /**
     * The order of names here sets the 0 and 1 branches in fromJson, so reordering them changes
     * which field each value fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiToken", "apiSecret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiToken")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("IxrerexApiClientDetails").append(')') }

    override fun fromJson(reader: JsonReader): IxrerexApiClientDetails {
        var apiToken: String? = null
        var apiSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either key throws at once, before any later keys are read.
                0 -> apiToken = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiToken", "apiToken", reader)
                1 -> apiSecret = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiSecret", "apiSecret", reader)
                -1 -> {
                    // selectName returns -1 for a key not in options. Both the name and its value
                    // must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order and are checked only after the loop. For example,
        // {"apiSecret":"x"} fails here with a missing-property error for apiToken.
        return IxrerexApiClientDetails(
            apiToken = apiToken ?: throw Util.missingProperty("apiToken", "apiToken",
                reader),
            apiSecret = apiSecret ?: throw Util.missingProperty("apiSecret", "apiSecret",
                reader)
        )
    }

    /**
     * Output always lists apiToken before apiSecret, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: IxrerexApiClientDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiToken")
        this.stringAdapter.toJson(writer, value_.apiToken)
        writer.name("apiSecret")
        this.stringAdapter.toJson(writer, value_.apiSecret)
        writer.endObject()
    }
}
