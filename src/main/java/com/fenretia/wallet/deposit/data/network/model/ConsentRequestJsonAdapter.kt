/*
 * Converts ConsentRequest to and from a three-key JSON object. Reading accepts the keys in any
 * order and skips unknown ones. It fails on a null value as soon as that value is read, or on a
 * missing key once the object closes. Writing emits all three keys in options order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConsentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentRequest>() {

    /**
     * The indices 0, 1 and 2 that selectName returns follow this order and drive the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey",
        "checked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "consentKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "checked")

    override fun fromJson(reader: JsonReader): ConsentRequest {
        var consentKey: String? = null
        var messageKey: String? = null
        var checked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for consentKey throws immediately instead of leaving the local
                // null.
                0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey", "consentKey", reader)
                1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"consentKey":"a","checked":true} passes the loop but throws here, because
        // messageKey was never set.
        return ConsentRequest(
                consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
                messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
                checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentKey")
        stringAdapter.toJson(writer, value.consentKey)
        writer.name("messageKey")
        stringAdapter.toJson(writer, value.messageKey)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result, so the builder never resizes.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConsentRequest").append(')')
    }
}
