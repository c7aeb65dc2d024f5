/*
 * Reads and writes AddCardParametersRequest as a JSON object through Moshi. Reading matches each
 * key against a fixed options table and hands the value to a shared String or Boolean adapter
 * taken from the Moshi instance. Values are kept in nullable locals until the object ends, and
 * only then is the object built. A null value or an absent key for any of the five fields throws,
 * while unknown keys are skipped. Writing always emits all five fields in one fixed order.
 */
package com.fenretia.wallet.cardmanagement.addcard.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCardParametersRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCardParametersRequest>() {
    /**
     * The order here fixes the indexes selectName returns, from 0 for type to 4 for
     * storeCardConsent, so the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "number",
            "expiryMonth",
            "expiryYear",
            "storeCardConsent")

    /**
     * This one String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "storeCardConsent")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "AddCardParametersRequest" + ")"

    override fun fromJson(reader: JsonReader): AddCardParametersRequest {
        var type: String? = null
        var number: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var storeCardConsent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats in the input, the later value overwrites the earlier one, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
            0 -> type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)

            1 -> number = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("number", "number", reader)

            2 -> expiryMonth = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expiryMonth", "expiryMonth", reader)

            3 -> expiryYear = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expiryYear", "expiryYear", reader)

            4 -> storeCardConsent = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("storeCardConsent", "storeCardConsent", reader)

            -1 -> {
              // An index of -1 means a key outside the options table, so both its name and its
              // value are skipped to leave the reader at the next key.
              reader.skipName()
              reader.skipValue()
            }		}
        }
        reader.endObject()
        // Any field never seen in the object throws a missing-property error here; for example, a
        // payload without expiryYear fails even when the other four fields are valid.
        return AddCardParametersRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth",
                        "expiryMonth", reader),
                expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear",
                        "expiryYear", reader),
                storeCardConsent = storeCardConsent ?:
                        throw Util.missingProperty("storeCardConsent",
                        "storeCardConsent", reader))
    }

    override fun toJson(writer: JsonWriter, value: AddCardParametersRequest?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe() to write a
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value.expiryMonth)
        writer.name("expiryYear")
        stringAdapter.toJson(writer, value.expiryYear)
        writer.name("storeCardConsent")
        booleanAdapter.toJson(writer, value.storeCardConsent)
        writer.endObject()
    }
}
