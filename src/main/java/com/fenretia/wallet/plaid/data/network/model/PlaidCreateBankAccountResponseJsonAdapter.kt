/*
 * Parses and writes PlaidCreateBankAccountResponse as a JSON object with one required id key and
 * ignores any other keys. A null id throws as soon as it is read, and an absent id throws after
 * the object closes.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaidCreateBankAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaidCreateBankAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PlaidCreateBankAccountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaidCreateBankAccountResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only index 0 exists because options holds one name, so every other key takes the
                // -1 branch.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // Reaching this point without an id key throws Util.missingProperty, so a body like {}
        // never yields a response.
        return PlaidCreateBankAccountResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaidCreateBankAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
