/*
 * Converts CryptoRegulatoryResponse to and from a JSON object with one key, "regulations".
 * fromJson scans the object's keys and collects the list before building the response. toJson
 * writes the same key back, and both directions use one shared list adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CryptoRegulatoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoRegulatoryResponse>() {
    /**
     * Matching through Options makes selectName return 0 for "regulations" and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regulations")

    /**
     * Resolved once in the constructor, so each element is parsed by the adapter the Moshi
     * instance supplies for CryptoRegulationResponse.
     */
    private val listOfCryptoRegulationResponseAdapter: JsonAdapter<List<CryptoRegulationResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, CryptoRegulationResponse::class.java), emptySet(), "regulations")

    override fun fromJson(reader: JsonReader): CryptoRegulatoryResponse {
        var regulations: List<CryptoRegulationResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This rejects an explicit JSON null. An absent key is caught after the loop
                    // instead, and a repeated key overwrites the earlier list.
                    regulations = listOfCryptoRegulationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regulations", "regulations", reader)
                }
                -1 -> {
                    // The unknown name and its whole value, nested or not, are skipped, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CryptoRegulatoryResponse(regulations ?: throw Util.missingProperty("regulations", "regulations", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CryptoRegulatoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("regulations")
        listOfCryptoRegulationResponseAdapter.toJson(writer, value_.regulations)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length: 21 characters of prefix, 24 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CryptoRegulatoryResponse").append(')')
    }
}
