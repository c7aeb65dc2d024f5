/*
 * Reads and writes SetAddressDocInProgressResponse, in which both fields have defaults. fromJson
 * records in _mask0 which keys appeared. It calls the constructor directly when both did;
 * otherwise it calls the Kotlin defaults constructor through reflection and caches it in
 * constructorRef across calls. toJson always writes both keys.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetAddressDocInProgressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetAddressDocInProgressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isProcessed", "details")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isProcessed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<SetAddressDocInProgressResponse>? = null

    override fun fromJson(reader: JsonReader): SetAddressDocInProgressResponse {
        // Bit 0 tracks isProcessed and bit 1 tracks details; a bit still set after the loop tells
        // the defaults constructor to use that parameter's default.
        var _mask0 = -1
        // The false here only fills the primitive slot when the key is absent, because bit 0 then
        // makes the constructor substitute its own default.
        var isProcessed: Boolean? = false
        var details: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isProcessed = booleanAdapter.fromJson(reader)
                    // A JSON null is rejected rather than read as false, because the field is
                    // non-nullable.
                    if (isProcessed == null) {
                        throw Util.unexpectedNull("isProcessed", "isProcessed", reader)
                    }

                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: a body with only isProcessed
        // gives 0xfffffffe, so the reflective path runs and details gets its default of null.
        return if (_mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SetAddressDocInProgressResponse(isProcessed!!, details)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SetAddressDocInProgressResponse> = this.constructorRef ?: SetAddressDocInProgressResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to give this
            // constructor its distinct signature.
            localConstructor.newInstance(isProcessed, details, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SetAddressDocInProgressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isProcessed")
        booleanAdapter.toJson(writer, value.isProcessed)

        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)

        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the bracket.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("SetAddressDocInProgressResponse")
            append(')')
        }
    }
}
