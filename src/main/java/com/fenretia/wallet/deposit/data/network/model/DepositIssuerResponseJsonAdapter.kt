/*
 * Converts DepositIssuerResponse to and from JSON with Moshi, reading the "id" and "name" keys as
 * nullable strings. fromJson records which keys appeared in a bitmask. When both keys appear, it
 * calls the plain constructor. Otherwise it passes the mask to a reflective constructor, which
 * defaults the missing parameters. That constructor is looked up once and then cached in a
 * volatile field shared by later calls.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositIssuerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositIssuerResponse>() {

    /**
     * The key order sets the indices that selectName returns: 0 for "id", 1 for "name", and -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
        )

    /**
     * One adapter serves both fields because both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Caching avoids repeating the reflective lookup on each call. If two threads race, each does
     * one redundant lookup and gets the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DepositIssuerResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DepositIssuerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositIssuerResponse {
        var localResult0: String? = null
        var localResult1: String? = null
        // All bits start set, and reading a key clears its bit. So bit 0 still set means "id" was
        // absent, and bit 1 still set means "name" was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    localResult0 = nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    // name
                    localResult1 = nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with the low two bits cleared, meaning both keys were read. With only "id"
        // present, the mask is -1 & ~1 = -2, so the default path runs.
        if (mask0 == -4) {
            return DepositIssuerResponse(localResult0, localResult1)
        } else {
            // Lazily resolved synthetic constructor that applies default values for absent fields
            val localConstructor: Constructor<DepositIssuerResponse> = this.constructorRef
                ?: DepositIssuerResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(localResult0, localResult1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositIssuerResponse?) {
        if (value_ == null) {
            // This adapter accepts only non-null values; nullable ones need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named, and null field values are passed to the string adapter.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
