/*
 * Converts RentaNexRolloutResponse to and from a JSON object with the optional keys source and
 * location, both handled by one nullable string adapter. fromJson clears bit 0 of a mask when it
 * sees source and bit 1 when it sees location, and it skips any other key. Only when both keys
 * were present does it call the two-argument constructor. Otherwise it uses the reflected
 * default-argument constructor, cached in constructorRef, and passes the mask so missing fields
 * take their declared defaults. toJson passes both values, null included, to the adapter in a
 * fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RentaNexRolloutResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexRolloutResponse>() {
    private val options = JsonReader.Options.of("source", "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "source")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RentaNexRolloutResponse").append(')')
    }

    @Volatile private var constructorRef: Constructor<RentaNexRolloutResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexRolloutResponse {
        var source: String? = null
        var location: String? = null
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. For example, JSON holding only source leaves
        // mask at 0xfffffffe, so the else branch runs with location's bit still set.
        return if (mask == 0xfffffffc.toInt()) {

            RentaNexRolloutResponse(
                source,
                location,
            )
        } else {
            val localConstructor = this.constructorRef ?:
            RentaNexRolloutResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter that sets this constructor's signature
            // apart from the public one.
            localConstructor.newInstance(
                source,
                location,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RentaNexRolloutResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
