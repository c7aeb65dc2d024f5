/*
 * Converts ConsentResponse to and from a JSON object through Moshi. fromJson scans keys in any
 * order and collects each of the five properties into a nullable local. It builds the object only
 * if all five were found. toJson emits the five keys in declaration order. One string adapter
 * serves the three text fields, and one boolean adapter serves the two flags.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentResponse>() {

    /**
     * The indices 0 to 4 that selectName returns follow this order and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey", "message", "isMandatory", "checked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "consentKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMandatory")

    override fun fromJson(reader: JsonReader): ConsentResponse {
        var consentKey: String? = null
        var messageKey: String? = null
        var message: String? = null
        var isMandatory: Boolean? = null
        var checked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey", "consentKey", reader)
                1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // isMandatory and checked are both read through the shared boolean adapter.
                3 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatory", "isMandatory", reader)
                4 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                -1 -> {
                    // Keys outside the five names are consumed along with their values, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked here in argument order. If both consentKey and message are
        // absent, the error names consentKey, because it is checked first.
        return ConsentResponse(
            consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
            messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "isMandatory", reader),
            checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentResponse?) {
        // Rejects null before writing, so no half-written object is emitted; nullSafe() wraps this
        // adapter for nullable values.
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

    override fun toString(): String = "GeneratedJsonAdapter(ConsentResponse)"
}
