/*
 * Converts a KycGeolocationRequest to and from a JSON object with the keys latitude, longitude and
 * accuracy. fromJson walks the object once. It uses the index that options gives each key to send
 * the value to doubleAdapter or floatAdapter, and it builds the request only if all three keys
 * were seen. toJson writes the same three keys in a fixed order. Both methods share the options
 * and value adapters that the constructor builds once.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycGeolocationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycGeolocationRequest>() {

    /**
     * The when branches in fromJson depend on this order: 0 is latitude, 1 is longitude and 2 is
     * accuracy. Reordering these names without changing the branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "accuracy")
    /**
     * One Double adapter serves both latitude and longitude; the "latitude" argument only labels
     * Moshi's lookup diagnostics.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "latitude"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "accuracy"
    )

    override fun fromJson(reader: JsonReader): KycGeolocationRequest {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws at once instead of
                // leaving the field unset.
                0 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                2 -> accuracy = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields neither
                    // fail parsing nor misalign the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws a missing-property error
        // here; for example, {"latitude":1.0,"longitude":2.0} fails on accuracy.
        return KycGeolocationRequest(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KycGeolocationRequest?) {
        // Writing a null value throws, so callers that need to write nulls must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the 21 characters of "GeneratedJsonAdapter(" plus the 21-character
     * class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KycGeolocationRequest").append(')')
    }
}
