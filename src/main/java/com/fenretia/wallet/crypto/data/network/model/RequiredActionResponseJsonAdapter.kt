/*
 * Converts RequiredActionResponse to and from a JSON object with the keys "step", "appearance" and
 * "type" through Moshi. fromJson accepts keys in any order, skips unknown ones and insists on a
 * non-null "step". It records in a bit mask which optional keys were seen, and uses the plain
 * constructor only when both were. Otherwise it calls a reflective constructor that takes the
 * mask, which is looked up once and kept in constructorRef. toJson writes all three keys on every
 * call.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequiredActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredActionResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "appearance", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "step")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appearance")

    @Volatile
    private var constructorRef: Constructor<RequiredActionResponse>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RequiredActionResponse").append(')') }

    override fun fromJson(reader: JsonReader): RequiredActionResponse {
        var step: String? = null
        var appearance: String? = null
        var type: String? = null
        // Starts with every bit set. Bit 1 (value 2) is cleared when "appearance" is read and bit
        // 2 (value 4) when "type" is read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    step = stringAdapter.fromJson(reader)
                    if (step == null) {
                        throw Util.unexpectedNull("step", "step", reader)
                    }
                }
                1 -> {
                    appearance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys appeared. With
        // only "appearance" present the mask is 0xfffffffd, and the still-set bit 2 makes the
        // constructor use the default for type.
        return if (mask0 == 0xfffffff9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RequiredActionResponse(
                step = step ?: throw Util.missingProperty("step", "step",
                        reader),
                appearance = appearance,
                type = type
            )
        } else {
            // Some optional fields were absent: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<RequiredActionResponse> = this.constructorRef ?:
                    RequiredActionResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                step ?: throw Util.missingProperty("step", "step", reader),
                appearance,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequiredActionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        stringAdapter.toJson(writer, value.step)
        writer.name("appearance")
        nullableStringAdapter.toJson(writer, value.appearance)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
