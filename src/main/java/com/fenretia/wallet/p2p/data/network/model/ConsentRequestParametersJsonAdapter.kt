/*
 * Converts ConsentRequestParameters to and from a JSON object with Moshi. fromJson accepts keys in
 * any order and skips unknown ones. It throws when a required key is missing or null. toJson
 * writes all three keys in a fixed order, and both string properties share one adapter.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentRequestParametersJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentRequestParameters>() {

    private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey", "checked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "consentKey")

    /**
     * Looked up with the primitive boolean class; this one adapter both reads and writes checked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checked")

    override fun fromJson(reader: JsonReader): ConsentRequestParameters {
        var consentKey: String? = null
        var messageKey: String? = null
        // Null here means the key has not been seen yet; with no defaults, each one must be filled
        // before construction.
        var checked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey", "consentKey", reader)
                1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                // A repeated key overwrites the value read earlier.
                2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null after the loop raises missingProperty naming that property,
        // instead of building a partial object.
        return ConsentRequestParameters(
            consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
            messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
            checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentRequestParameters?) {
        // Null input is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentKey")
        stringAdapter.toJson(writer, value_.consentKey)
        writer.name("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsentRequestParameters)"
}
