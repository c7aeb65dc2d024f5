/*
 * Converts DeliveryTimeResponse to and from JSON using Moshi's streaming reader and writer.
 * fromJson collects each known key into a local and skips unknown ones. It builds the object only
 * after the closing brace, which is where a missing type fails. toJson writes the three keys in a
 * fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DeliveryTimeResponse].
 */
public class DeliveryTimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryTimeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "upperBound", "lowerBound")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableDeliveryBoundResponseAdapter:
            JsonAdapter<DeliveryBoundResponse?> =
            moshi.adapter(DeliveryBoundResponse::class.java, emptySet(), "upperBound")

    /**
     * Capacity 42 is the exact length of the text: 21 characters for the prefix, 20 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
                    append("GeneratedJsonAdapter(").append("DeliveryTimeResponse")
            append(')') }

    @Throws(IOException::class) public override fun fromJson(reader: JsonReader):
            DeliveryTimeResponse {
        var type: String? = null
        var upperBound: DeliveryBoundResponse? = null
        var lowerBound: DeliveryBoundResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 type, 1 upperBound, 2 lowerBound)
            // or -1, and a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for type is rejected here, while an absent type is caught
                // after endObject.
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // Both bounds share one nullable adapter, so a bound that is null or absent
                // becomes null.
                1 -> upperBound = this.nullableDeliveryBoundResponseAdapter.fromJson(reader)
                2 -> lowerBound = this.nullableDeliveryBoundResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryTimeResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                upperBound = upperBound,
                lowerBound = lowerBound
                )
    }

    @Throws(IOException::class) public override fun toJson(writer: JsonWriter,
            value_: DeliveryTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("upperBound")
        // A null bound goes through the writer's null handling, so whether it appears as null or
        // is dropped depends on serializeNulls.
        this.nullableDeliveryBoundResponseAdapter.toJson(writer, value_.upperBound)
        writer.name("lowerBound")
        this.nullableDeliveryBoundResponseAdapter.toJson(writer, value_.lowerBound)
        writer.endObject()
    }
}
