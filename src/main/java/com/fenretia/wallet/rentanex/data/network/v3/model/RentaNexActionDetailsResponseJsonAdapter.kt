/*
 * Converts between a JSON object and RentaNexActionDetailsResponse, using one shared nullable
 * String adapter for both keys. fromJson tracks the keys it reads in a two-bit mask. With both
 * present it calls the constructor directly; otherwise a cached reflective constructor lets the
 * class's null defaults fill the gaps. toJson writes "itemId" and then "type".
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexActionDetailsResponse with the keys "itemId" and "type". Other
 * keys are skipped.
 */
class RentaNexActionDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexActionDetailsResponse>() {
    /**
     * Positions 0 and 1 are both selectName results and mask bit numbers, and they must match the
     * constructor parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("itemId", "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "itemId")

    /**
     * Set when the first object arrives with a key missing, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexActionDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexActionDetailsResponse {
        var localMask = -1
        var mask0 = localMask
        reader.beginObject()
        var itemId: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys appeared, even if their
        // values were JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            return RentaNexActionDetailsResponse(
                itemId,
                type
            )
        } else {
            // Example: {"type":"x"} leaves bit 0 set (mask0 0xfffffffe), so itemId takes its
            // default null and type is "x".
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RentaNexActionDetailsResponse> =
                this.constructorRef
                    ?: RentaNexActionDetailsResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                itemId,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexActionDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties go through writer.nullValue(), so the writer's serializeNulls setting
        // decides whether their names appear.
        writer.beginObject()
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(")
                .append("RentaNexActionDetailsResponse")
                .append(')')
        }
    }
}
