/*
 * Converts between a JSON object and RentaNexAnalyticsResponse, handing each of the three keys to
 * the adapter Moshi provides for its nested type. fromJson clears one mask bit for each key it
 * reads. If all three were seen it calls the constructor directly; otherwise a reflective defaults
 * constructor, looked up once and cached, supplies null for the missing ones. toJson emits the
 * keys in the same order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexAnalyticsResponse. Each of its three keys holds a nested object
 * read by its own adapter.
 */
class RentaNexAnalyticsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexAnalyticsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("learnMore", "experiment", "rollout")
    /**
     * These lookups run when the adapter is built, so if Moshi cannot make an adapter for any of
     * the three nested types, construction fails rather than a later parse.
     */
    private val nullableRentaNexLearnMoreResponseAdapter:
        JsonAdapter<RentaNexLearnMoreResponse?> =
        moshi.adapter<RentaNexLearnMoreResponse?>(
            RentaNexLearnMoreResponse::class.java,
            emptySet(), "learnMore"
        )
    private val nullableRentaNexExperimentResponseAdapter:
        JsonAdapter<RentaNexExperimentResponse?> =
        moshi.adapter<RentaNexExperimentResponse?>(
            RentaNexExperimentResponse::class.java,
            emptySet(), "experiment"
        )
    private val nullableRentaNexRolloutResponseAdapter:
        JsonAdapter<RentaNexRolloutResponse?> =
        moshi.adapter<RentaNexRolloutResponse?>(
            RentaNexRolloutResponse::class.java,
            emptySet(), "rollout"
        )

    @Volatile
    private var constructorRef: Constructor<RentaNexAnalyticsResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexAnalyticsResponse {
        // Bits 0, 1 and 2 stand for learnMore, experiment and rollout, matching their positions in
        // options.
        var localMask = -1
        var mask0 = localMask
        reader.beginObject()
        var learnMore: RentaNexLearnMoreResponse? = null
        var experiment: RentaNexExperimentResponse? = null
        var rollout: RentaNexRolloutResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the value also consumes any nested structure, so an unrecognised
                    // key leaves the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The nested adapter reads the whole sub-object; a JSON null here yields null
                    // and still clears the bit.
                    learnMore = nullableRentaNexLearnMoreResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    experiment = nullableRentaNexExperimentResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    rollout = nullableRentaNexRolloutResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. Example: {"rollout":{...}} alone gives
        // 0xfffffffb, so the reflective path runs and learnMore and experiment take their null
        // defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return RentaNexAnalyticsResponse(
                learnMore,
                experiment,
                rollout
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RentaNexAnalyticsResponse> =
                this.constructorRef
                    ?: RentaNexAnalyticsResponse::class.java.getDeclaredConstructor(
                        RentaNexLearnMoreResponse::class.java,
                        RentaNexExperimentResponse::class.java,
                        RentaNexRolloutResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Argument order must match the getDeclaredConstructor types: the three properties,
            // then the mask, then null for the marker.
            return localConstructor.newInstance(
                learnMore,
                experiment,
                rollout,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexAnalyticsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each nested object is written by its own adapter, and a null one becomes
        // writer.nullValue(), which is kept or dropped according to the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("learnMore")
        nullableRentaNexLearnMoreResponseAdapter.toJson(writer, value_.learnMore)
        writer.name("experiment")
        nullableRentaNexExperimentResponseAdapter.toJson(writer, value_.experiment)
        writer.name("rollout")
        nullableRentaNexRolloutResponseAdapter.toJson(writer, value_.rollout)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(RentaNexAnalyticsResponse)"; 52 is just the builder's initial
     * capacity.
     */
    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("RentaNexAnalyticsResponse")
                .append(')')
        }
    }
}
