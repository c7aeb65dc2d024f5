/*
 * Reads and writes TrackingDataRequest as JSON with Moshi. fromJson records in a bit mask which
 * defaulted parameters appeared in the input. When both appeared, it calls the normal constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection and caches it in a
 * volatile field so later calls can reuse it.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class TrackingDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "code",
            "value",
            "comment",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
    )

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts a JSON null, unlike the
     * primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "value",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "comment",
    )

    @Volatile
    private var constructorRef: Constructor<TrackingDataRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "TrackingDataRequest" + ")"

    override fun fromJson(reader: JsonReader): TrackingDataRequest {
        var code: String? = null
        var value: Int? = null
        var comment: String? = null
        // A cleared bit marks a parameter that was read, so its default value is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only code rejects an explicit null. value and comment store whatever the
                // nullable adapters return, including null.
                0 -> code = stringAdapter.fromJson(reader) ?: throw (
                        Util.unexpectedNull("code", "code", reader)
                        )
                1 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 1 and 2 both cleared means value and comment were both read. Bit 0 for code is
        // never cleared because code has no default. For example, input with only code and value
        // leaves mask0 at 0xfffffffd, so the reflective path runs with bit 2 set and comment takes
        // its default.
        if (mask0 == 0xfffffff9.toInt()) {
            return TrackingDataRequest(
                    code = code ?: throw (
                            Util.missingProperty("code", "code", reader)
                            ),
                    value = value,
                    comment = comment,
            )
        }
        // The parameter list mirrors the compiled defaults constructor: the three properties, an
        // int mask and the marker, and null is passed for the marker.
        val localConstructor: Constructor<TrackingDataRequest> = this.constructorRef ?: TrackingDataRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
                code ?: throw (Util.missingProperty("code", "code", reader)),
                value,
                comment,
                mask0,
                null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackingDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("value")
        // A null value or comment is written as JSON null, or dropped along with its name,
        // depending on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
