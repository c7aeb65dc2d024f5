/*
 * Maps RentaNexDetailsRolloutResponse to and from a JSON object with the keys source and location.
 * Reading clears bit 0 or bit 1 of mask for each key found and skips any other key, while writing
 * emits both names. An object holding both keys goes straight through the primary constructor. Any
 * other object goes through the defaults constructor, fetched once by reflection and kept in
 * constructorRef.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes RentaNexDetailsRolloutResponse. Unknown keys are skipped when reading.
 */
class RentaNexDetailsRolloutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexDetailsRolloutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source", "location")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")

    @Volatile
    private var constructorRef:
            Constructor<RentaNexDetailsRolloutResponse>? = null

    /**
     * 57 is only the builder's starting capacity; the result reads
     * GeneratedJsonAdapter(RentaNexDetailsRolloutResponse).
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("RentaNexDetailsRolloutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexDetailsRolloutResponse {
        var source: String? = null
        var location: String? = null
        // A bit still set marks a property missing from the JSON, which then takes its default value
        var `mask`: Int = -1
        // beginObject throws if the next token is not an object, so a JSON array or primitive
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b01.inv()
                }
                1 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0b11.inv() is -4. Example: an empty object {} leaves mask at -1, so the reflective
        // constructor sees both bits set and defaults both fields.
        if (`mask` == 0b11.inv().toInt()) {
            return RentaNexDetailsRolloutResponse(
                source = source,
                location = location,
            )
        }
        val localConstructor: Constructor<RentaNexDetailsRolloutResponse>? =
            constructorRef
        val constructorToUse:
                Constructor<RentaNexDetailsRolloutResponse>
        if (localConstructor == null) {
            constructorToUse =
                RentaNexDetailsRolloutResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = constructorToUse
        } else {
            constructorToUse = localConstructor
        }
        // Bits still set in mask tell the synthetic constructor which parameters to replace with
        // their defaults, so the values passed for those parameters are ignored.
        return constructorToUse.newInstance(
            source,
            location,
            `mask`,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RentaNexDetailsRolloutResponse?) {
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
