/*
 * Converts between JSON objects with "countryId" and "addressLine1" keys and Address values using
 * Moshi. fromJson reads both strings through one shared String adapter and records which keys
 * arrived in a bit mask. If both arrived it calls the Address constructor directly; otherwise it
 * looks up Kotlin's defaults-taking constructor by reflection once, caches it, and calls that.
 * toJson writes the same two keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AddressJsonAdapter(
        moshi: Moshi,
        ) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryId", "addressLine1")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "countryId")
    /**
     * Cached reflective constructor. It is volatile so a lookup made by one thread is seen by
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<Address>? = null
    override fun fromJson(reader: JsonReader): Address {
        var countryId: String? = null
        var addressLine: String? = null
        // Starts with every bit set. Bit 0 is cleared when countryId is read and bit 1 when
        // addressLine1 is read, so any bit still set marks a parameter that never arrived.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("countryId", "countryId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    addressLine = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addressLine", "addressLine1", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xFFFFFFFC. With only countryId present the mask is
        // 0xFFFFFFFE, so the reflective path runs with bit 1 still set and addressLine is taken
        // from the default that Address declares for it.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Address(
                countryId = countryId as String,
                addressLine = addressLine as String
            )
        } else {
            val localConstructor = this.constructorRef
            val constructor: Constructor<Address>
            if (localConstructor == null) {
                constructor = Address::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(
                countryId,
                addressLine,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
