/*
 * Converts ParameterResponse to and from JSON objects with Moshi. fromJson requires non-null key
 * and value strings and lets currency be absent or null. It uses a one-bit mask to choose between
 * the primary constructor and the cached default-arguments constructor. toJson writes the three
 * properties back in order.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ParameterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParameterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    @Volatile
    private var constructorRef: Constructor<ParameterResponse>? = null

    override fun fromJson(reader: JsonReader): ParameterResponse {
        var key: String? = null
        var value_: String? = null
        var currency: String? = null
        // Only bit 2 is tracked, for currency, the one parameter with a default; key and value
        // have none, so reading them changes no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    // A JSON null for key or value fails at once, while an absent one fails later
                    // through missingProperty.
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key",
                                reader)
                    }
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value",
                                reader)
                    }
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means currency was read, even if its value was null, so that value is used as
        // given.
        if (mask0 == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ParameterResponse(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                currency = currency
            )
        } else {
            // When currency is absent, bit 2 stays set and the default-arguments constructor
            // substitutes null; it is looked up once and cached. Key and value are still checked
            // first, so a missing one throws before any object is built.
            val localConstructor: Constructor<ParameterResponse> = this.constructorRef ?:
                ParameterResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                currency,
                mask0,
                null
            )
        }
    }

    /**
     * Writes currency even when it is null; the writer's serializeNulls setting decides whether
     * that pair is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ParameterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ParameterResponse").append(')')
    }
}
