/*
 * Reads and writes WithdrawFundsPurpose as a JSON object with the keys text and value. text is
 * required and must not be null, while value may be null or missing.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawFundsPurposeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawFundsPurpose>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): WithdrawFundsPurpose {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for text throws right away; a missing text is caught after the
                // loop.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                // value ends up null whether the key is absent or set to JSON null.
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws missingProperty when text never appeared; if a key repeats, its last value wins.
        return WithdrawFundsPurpose(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawFundsPurpose?) {
        // Null is rejected; wrap the adapter with nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawFundsPurpose)"
}
