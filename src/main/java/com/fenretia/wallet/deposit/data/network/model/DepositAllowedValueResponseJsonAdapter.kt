/*
 * Converts DepositAllowedValueResponse to and from JSON objects with the keys displayName and
 * code, and one nullable string adapter from the Moshi instance handles both values. While
 * reading, fromJson records which keys it has seen in a bitmask. It then builds the object in one
 * of two ways: through the plain constructor when both keys were present, or through the
 * reflective defaults constructor, cached in constructorRef, when either key was missing. toJson
 * always writes both keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DepositAllowedValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositAllowedValueResponse>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for displayName and 1 for code,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "code"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    /**
     * The constructor is looked up on first need and then reused; if two threads race, both look
     * up the same constructor and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<DepositAllowedValueResponse>? = null

    /**
     * Capacity 49 is the exact length: 21 characters for "GeneratedJsonAdapter(", 27 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DepositAllowedValueResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositAllowedValueResponse {
        var displayName: String? = null
        var code: String? = null
        // All bits start set, and a cleared bit means that property's key was present: displayName
        // clears bit 0 and code clears bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null is kept and is not
                    // replaced by the class default.
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so it means both keys were read.
        if (mask0 == 0xfffffffc.toInt()) {
            return DepositAllowedValueResponse(
                displayName = displayName,
                code = code
            )
        }
        // Some properties were absent: use the synthetic defaults constructor, whose mask marks them
        val localConstructor: Constructor<DepositAllowedValueResponse> = this.constructorRef ?:
                DepositAllowedValueResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter. For example, if only code arrives, the
        // mask is 0xfffffffd, bit 0 is still set, and displayName takes its declared default.
        return localConstructor.newInstance(
            displayName,
            code,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepositAllowedValueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
