/*
 * Converts RentaNexLearnMoreInfoMainResponse to and from JSON, with both fields required. Neither
 * constructor parameter has a default, so fromJson needs no bitmask or reflection. It collects the
 * two values in any key order and calls the constructor once, and toJson writes
 * totalCompletedSteps and then steps.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RentaNexLearnMoreInfoMainResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexLearnMoreInfoMainResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCompletedSteps", "steps")

    /**
     * The adapter is looked up with the primitive int class, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "totalCompletedSteps")

    /**
     * Types.newParameterizedType builds List<RentaNexLearnMoreInfoStepResponse>, so Moshi resolves
     * an adapter for that element type instead of a raw List.
     */
    private val listOfRentaNexLearnMoreInfoStepResponseAdapter:
			JsonAdapter<List<RentaNexLearnMoreInfoStepResponse>> =
        moshi.adapter<List<RentaNexLearnMoreInfoStepResponse>>(Types.newParameterizedType(List::class.java,
            RentaNexLearnMoreInfoStepResponse::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoMainResponse {
        var totalCompletedSteps: Int? = null
        var steps: List<RentaNexLearnMoreInfoStepResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here and an absent key fails when the object is
                    // built, so both fields must appear with non-null values.
                    totalCompletedSteps = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalCompletedSteps", "totalCompletedSteps",
											  reader)
                }
                1 -> {
                    steps =
                        listOfRentaNexLearnMoreInfoStepResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("steps", "steps", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any unexpected null was already rejected while reading, so a throw here means the key
        // was missing entirely.
        return RentaNexLearnMoreInfoMainResponse(
            totalCompletedSteps = totalCompletedSteps ?: throw
                        Util.missingProperty("totalCompletedSteps", "totalCompletedSteps", reader),
					  steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: RentaNexLearnMoreInfoMainResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCompletedSteps")
        intAdapter.toJson(writer, `value`.totalCompletedSteps)
        writer.name("steps")
        // The whole steps list goes through the list adapter in one call, which writes each
        // element in turn.
        listOfRentaNexLearnMoreInfoStepResponseAdapter.toJson(writer, `value`.steps)
        writer.endObject()
    }

    /**
     * The result, GeneratedJsonAdapter(RentaNexLearnMoreInfoMainResponse), is 55 characters,
     * within the starting capacity of 60.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RentaNexLearnMoreInfoMainResponse")
            .append(')')
    }
}
