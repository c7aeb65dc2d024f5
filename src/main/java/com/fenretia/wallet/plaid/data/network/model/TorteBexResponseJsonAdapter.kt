/*
 * Converts TorteBexResponse to and from JSON with Moshi. fromJson tracks in a bitmask which of the
 * three names appeared and, unless all three did, builds the object through Kotlin's synthetic
 * default-argument constructor, looked up by reflection once and cached. toJson writes every name.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TorteBexResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TorteBexResponse>() {
    /**
     * Indexes into this list are the when branches in fromJson, so the order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "verificationStatus",
            "providerResult")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "result")

    private val nullablePlaidProviderResultAdapter: JsonAdapter<PlaidProviderResult?> =
        moshi.adapter(PlaidProviderResult::class.java, emptySet(), "providerResult")

    @Volatile
    private var constructorRef: Constructor<TorteBexResponse>? =
        null

    override fun fromJson(reader: JsonReader): TorteBexResponse {
        var result: String? = null
        var verificationStatus: String? = null
        var providerResult: PlaidProviderResult? = null
        // Bit n stands for constructor parameter n and a set bit means use the default; since no
        // property is required, an empty object {} leaves -1 and yields all nulls.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, which matches the default anyway.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    verificationStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    providerResult = nullablePlaidProviderResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0x01, 0x02 and 0x04 cleared, meaning all three names were
        // present.
        if (mask0 == 0xfffffff8.toInt()) {
            return TorteBexResponse(result, verificationStatus, providerResult)
        } else {
            // For example, {"result":"x"} leaves mask0 at 0xfffffffe, so verificationStatus and
            // providerResult fall back to null through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TorteBexResponse> =
                this.constructorRef ?: TorteBexResponse::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, PlaidProviderResult::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(result, verificationStatus, providerResult, mask0,
                    null)
        }
    }

    /**
     * Writes all three names in declaration order; a null value is emitted or dropped according to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TorteBexResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("verificationStatus")
        nullableStringAdapter.toJson(writer, value_.verificationStatus)
        writer.name("providerResult")
        nullablePlaidProviderResultAdapter.toJson(writer, value_.providerResult)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("TorteBexResponse")
            append(')')
        }
    }
}
