/*
 * Converts TrackingDataRequest to and from JSON objects with the keys "code", "value" and
 * "comment". fromJson reads the keys in any order, skips unknown ones and records in a bit mask
 * which optional keys it saw. It then calls the normal constructor when both optional keys are
 * present, or the Kotlin defaults constructor, found by reflection and cached, when any are
 * absent. toJson always writes all three keys.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingDataRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "value", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "comment"
    )

    @Volatile
    private var constructorRef: Constructor<TrackingDataRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TrackingDataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingDataRequest {
        var code: String? = null
        var value: Int? = null
        var comment: String? = null
        // Starts with all bits set. Bit 1 is cleared when "value" is read and bit 2 when "comment"
        // is read, even if the JSON value is null, so an explicit null differs from a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for "code" fails here, while a missing "code" fails
                    // only after the whole object has been read.
                    if ((code == null)) {
                        throw Util.unexpectedNull(
                            "code", "code", reader
                        )
                    }
                }
                1 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is the mask with bits 1 and 2 cleared. For example, JSON with only "code" and
        // "value" leaves 0xFFFFFFFD and goes to the reflective branch.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TrackingDataRequest(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                value = value,
                comment = comment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackingDataRequest> =
                this.constructorRef ?: TrackingDataRequest::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The set bits tell the defaults constructor which parameters to replace with their
            // declared defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                value,
                comment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
