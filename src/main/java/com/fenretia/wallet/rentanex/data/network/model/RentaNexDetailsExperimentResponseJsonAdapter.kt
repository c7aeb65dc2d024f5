/*
 * Reads and writes the four-field experiment model. fromJson records which of location,
 * experimentId, experimentName and targetGroup appeared in the four low bits of mask. It then
 * picks between the plain constructor and a cached reflective one that takes the mask. toJson
 * emits all four keys in declaration order. The adapter keeps no state besides the lazily filled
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
 * Reads and writes RentaNexDetailsExperimentResponse. Unknown keys are skipped when reading.
 */
class RentaNexDetailsExperimentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexDetailsExperimentResponse>() {
    /**
     * Each name's position is the value selectName returns and fromJson branches on, so reordering
     * here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location",
        "experimentId", "experimentName", "targetGroup")

    /**
     * One adapter serves all four fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef:
            Constructor<RentaNexDetailsExperimentResponse>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("RentaNexDetailsExperimentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexDetailsExperimentResponse {
        var location: String? = null
        var experimentId: String? = null
        var experimentName: String? = null
        var targetGroup: String? = null
        // A bit still set marks a property missing from the JSON, which then takes its default value
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    // A key that appears with a JSON null still clears its bit, so the property is
                    // set to null explicitly rather than defaulted; the result matches here
                    // because every default is null.
                    `mask` = `mask` and 0b0001.inv()
                }
                1 -> {
                    experimentId = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b0010.inv()
                }
                2 -> {
                    experimentName = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b0100.inv()
                }
                3 -> {
                    targetGroup = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b1000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0b1111.inv() is -16, every bit set except the low four. Example: JSON with only
        // experimentId and targetGroup leaves mask at -11, with bits 0 and 2 set, so the
        // reflective constructor defaults location and experimentName.
        if (`mask` == 0b1111.inv().toInt()) {
            return RentaNexDetailsExperimentResponse(
                location = location,
                experimentId = experimentId,
                experimentName = experimentName,
                targetGroup = targetGroup,
            )
        }
        val localConstructor: Constructor<RentaNexDetailsExperimentResponse>? =
            constructorRef
        val constructorToUse:
                Constructor<RentaNexDetailsExperimentResponse>
        // The parameter list mirrors the synthetic constructor: four Strings, then the int mask,
        // then the marker; getDeclaredConstructor throws NoSuchMethodException if no constructor
        // matches.
        if (localConstructor == null) {
            constructorToUse =
                RentaNexDetailsExperimentResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            this.constructorRef = constructorToUse
        } else {
            constructorToUse = localConstructor
        }
        return constructorToUse.newInstance(
            location,
            experimentId,
            experimentName,
            targetGroup,
            `mask`,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RentaNexDetailsExperimentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("experimentId")
        nullableStringAdapter.toJson(writer, value.experimentId)
        writer.name("experimentName")
        nullableStringAdapter.toJson(writer, value.experimentName)
        writer.name("targetGroup")
        nullableStringAdapter.toJson(writer, value.targetGroup)
        writer.endObject()
    }
}
