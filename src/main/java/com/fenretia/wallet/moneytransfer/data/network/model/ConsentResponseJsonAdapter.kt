/*
 * Converts ConsentResponse to and from a JSON object with five keys: three strings and two
 * booleans. Both directions share the option table and two delegate adapters, which are built once
 * from the given Moshi. Reading matches each key against the table and skips unknown keys. It
 * fails on an explicit null or on a missing key, so every field is required. Writing always emits
 * all five keys in the same fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentResponse>() {

    /**
     * selectName returns the position in this list, so branches 0 to 4 below must stay in step
     * with it; reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentKey",
            "messageKey", "message", "isMandatory", "checked")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consentKey")
    /**
     * One boolean delegate is looked up once and reused for both isMandatory and checked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMandatory")

    override fun fromJson(reader: JsonReader): ConsentResponse {
        reader.beginObject()

        // The locals start null, so after the loop a null still means the key never appeared.
        var consentKey: String? = null
        var messageKey: String? = null
        var message: String? = null
        var isMandatory: Boolean? = null
        var checked: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here with unexpectedNull, which is a different
                // error from the missingProperty thrown after the loop for an absent key; if a key
                // repeats, the later value overwrites the earlier one.
                0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey",
                        "consentKey", reader)
                1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey",
                        "messageKey", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                3 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatory",
                        "isMandatory", reader)
                4 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
                        "checked", reader)
            }
        }
        reader.endObject()
        // Any field still null at this point was never present in the object, and the first such
        // field in argument order raises the error.
        return ConsentResponse(
                consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
                messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "isMandatory", reader),
                checked = checked ?: throw Util.missingProperty("checked","checked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentKey")
        stringAdapter.toJson(writer, value_.consentKey)
        writer.name("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConsentResponse").append(')')
    }
}
