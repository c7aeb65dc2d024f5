/*
 * Reads and writes IpToCountryResponse JSON through one shared String adapter. fromJson skips
 * unknown keys, rejects explicit nulls and clears one mask bit per field read. If both fields
 * arrived it calls the constructor directly; otherwise it passes the mask to the reflectively
 * found defaults constructor so absent fields take their declared defaults. toJson rejects a null
 * value and writes both fields.
 */
package com.fenretia.wallet.commons.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IpToCountryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpToCountryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ipAddress", "countryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ipAddress")

    @Volatile
    private var constructorRef:
            Constructor<IpToCountryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IpToCountryResponse)"

    override fun fromJson(reader: JsonReader): IpToCountryResponse {
        var ipAddress: String? = null
        var countryId: String? = null
        // Starts with all bits set; bit 0 is ipAddress, bit 1 is countryId, and a set bit tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ipAddress = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ipAddress", "ipAddress", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countryId = stringAdapter.fromJson(reader) ?:
    throw Util.unexpectedNull("countryId", "countryId", reader)
                    mask0 = mask0 and 0x2.inv()
    }
    }
    }
    reader.endObject()
    // Example: reading both fields clears bits 0 and 1 of -1, giving 0xfffffffc; reading only
    // countryId leaves bit 0 set, so ipAddress becomes its default empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
    IpToCountryResponse(
        ipAddress = ipAddress as String,
        countryId = countryId as String
    )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                IpToCountryResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util
                .DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    localConstructor.newInstance(
        ipAddress, countryId,
        mask0, null
    )
    }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IpToCountryResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.endObject()
    }
}
