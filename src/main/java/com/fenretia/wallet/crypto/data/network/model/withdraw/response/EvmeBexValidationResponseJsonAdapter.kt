/*
 * Reads and writes EvmeBexValidationResponse JSON with Moshi, passing the flag to a Boolean
 * adapter. fromJson records in a bitmask whether isValid was present. If it was, the public
 * constructor is used; otherwise a cached reflective constructor applies the default.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EvmeBexValidationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EvmeBexValidationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isValid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValid")

    @Volatile
    private var constructorRef: Constructor<EvmeBexValidationResponse>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EvmeBexValidationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EvmeBexValidationResponse {
        // Starting at false keeps the reflective call from passing null for the primitive
        // parameter; the value is ignored while bit 0 of mask0 stays set.
        var isValid: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "isValid", reader)
                    // clear the bit of the defaulted parameter that was read
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffe only when isValid was read, because reading it clears bit 0 of the
        // initial -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return EvmeBexValidationResponse(
                isValid as Boolean,
            )
        }
        // missing values fall back to the defaults of the synthetic constructor
        val localConstructor: Constructor<EvmeBexValidationResponse> = this.constructorRef
            ?: EvmeBexValidationResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached when isValid was absent: a mask0 of -1 tells the constructor to use its default
        // of false.
        return localConstructor.newInstance(
            isValid,
            mask0,
            null,
        )
    }

    /**
     * Non-null input is required; callers who need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EvmeBexValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
