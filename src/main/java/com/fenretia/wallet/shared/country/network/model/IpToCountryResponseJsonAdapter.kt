/*
 * Converts IpToCountryResponse to and from JSON, falling back to the Kotlin default values for
 * fields the input omits. fromJson records which fields it read in a bitmask. If both fields
 * arrived, it calls the primary constructor. Otherwise it reflectively calls the synthetic
 * defaults constructor with the mask, so Kotlin fills in the missing values. The reflective
 * constructor is looked up once and cached.
 */
package com.fenretia.wallet.shared.country.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
class IpToCountryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpToCountryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ipAddress","countryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ipAddress")

    /**
     * Volatile, so concurrent parses see the cached constructor once it is published. A race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IpToCountryResponse>? = null

    override fun fromJson(reader: JsonReader): IpToCountryResponse {
        var ipAddress: String? = null
        var countryId: String? = null
        // Bit 0 stands for ipAddress and bit 1 for countryId, and a set bit means the default
        // should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ipAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ipAddress", "ipAddress", reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe, marking ipAddress as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryId", "countryId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. For example, input with only countryId
        // leaves mask0 at 0xfffffffd and takes the reflective branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            IpToCountryResponse(
            ipAddress = ipAddress!!,
            countryId = countryId!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IpToCountryResponse> =
                this.constructorRef ?: IpToCountryResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Nulls passed for unread fields are replaced by defaults because their mask bits are
            // still set. The trailing null fills the marker parameter.
            localConstructor.newInstance(
            ipAddress,
            countryId,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IpToCountryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value.ipAddress)
        writer.name("countryId")
        stringAdapter.toJson(writer, value.countryId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("IpToCountryResponse").append(')')
        }
}
