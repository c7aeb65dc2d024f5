/*
 * Reads and writes Options as a JSON object with "id", "instruments" and "kycRequirement". While
 * reading, matching values go into local variables and unknown names are skipped. A null or
 * missing id or instruments throws, and kycRequirement may be null or absent. Writing always emits
 * the three names in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionsJsonAdapter(moshi: Moshi) : JsonAdapter<Options>() {
    /**
     * Index order here fixes the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "instruments",
        "kycRequirement")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfWithdrawFundsInstrumentResponseAdapter: JsonAdapter<List<WithdrawFundsInstrumentResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WithdrawFundsInstrumentResponse::class.java), emptySet(), "instruments")

    /**
     * This is a separate adapter from stringAdapter because its type allows null, so a JSON null
     * for kycRequirement is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "kycRequirement")

    override fun fromJson(reader: JsonReader): Options {
        var id: String? = null
        var instruments: List<WithdrawFundsInstrumentResponse>? = null
        var kycRequirement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws right away, naming both the
                // property and the JSON name.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The list adapter delegates each element to the WithdrawFundsInstrumentResponse
                // adapter that Moshi resolves.
                1 -> instruments = listOfWithdrawFundsInstrumentResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("instruments", "instruments", reader)
                2 -> kycRequirement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is still pending after selectName returns -1, so skipName
                    // must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id or instruments are reported only after endObject, so a duplicate key simply
        // overwrites the earlier value.
        return Options(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                instruments = instruments ?: throw Util.missingProperty("instruments", "instruments",
                reader), kycRequirement = kycRequirement)
    }

    /**
     * A null Options is rejected, and callers needing null support must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("instruments")
        listOfWithdrawFundsInstrumentResponseAdapter.toJson(writer, value_.instruments)
        writer.name("kycRequirement")
        nullableStringAdapter.toJson(writer, value_.kycRequirement)
        writer.endObject()
    }

    /**
     * 21 + 7 + 1 = 29 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Options").append(')')
    }
}
