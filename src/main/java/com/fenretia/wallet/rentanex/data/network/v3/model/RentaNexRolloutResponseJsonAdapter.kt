/*
 * Decodes and encodes RentaNexRolloutResponse with two nullable string keys, source and location.
 * Both keys share one string adapter. Reading sets a two-bit presence mask, which picks either the
 * primary constructor or the reflective defaults constructor.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexRolloutResponse. It follows the same presence-mask scheme as the
 * response adapter.
 */
class RentaNexRolloutResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RentaNexRolloutResponse>() {
    /**
     * Index 0 is source and index 1 is location, matching the when branches and the mask bits 0x1
     * and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source")

    /**
     * Filled the first time a partial object is read and reused afterwards. It is volatile so that
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexRolloutResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexRolloutResponse {
        var source: String? = null
        var location: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Fails unless the next token opens a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    location = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Skips any other key together with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is -1 & ~0x1 & ~0x2 = -4. With only source present,
        // mask0 stays -2 and the reflective path is used.
        if (mask0 == -4) {
            return RentaNexRolloutResponse(
                    source = source,
                    location = location
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<RentaNexRolloutResponse> = this.constructorRef
                ?: RentaNexRolloutResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the constructor signature looked up above: the two strings, the mask,
        // then null for the marker.
        return localConstructor.newInstance(
                source,
                location,
                mask0,
                null
        )
    }

    /**
     * Null input throws rather than writing a JSON null. Both keys are then always written, in the
     * same order.
     */
    override fun toJson(writer: JsonWriter, value: RentaNexRolloutResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value.source)
        writer.name("location")
        this.nullableStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("RentaNexRolloutResponse")
        append(')')
    }
}
