/*
 * Converts EvmeBexEligibilityResponse to and from JSON with a single optional "details" key.
 * fromJson records in mask0 whether the key appeared. It uses the plain constructor if the key
 * appeared, and otherwise a reflected defaults constructor that it caches in constructorRef.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvmeBexEligibilityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexEligibilityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    /**
     * Its result is stored without a null check, so a null it returns becomes the property value.
     */
    private val detailsAdapter: JsonAdapter<EvmeBexDetailsResponse?> =
            moshi.adapter(EvmeBexDetailsResponse::class.java, emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<EvmeBexEligibilityResponse>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(" +
            "EvmeBexEligibilityResponse" + ")"

    override fun fromJson(reader: JsonReader): EvmeBexEligibilityResponse {
        var details: EvmeBexDetailsResponse? = null
        // Bit stays set when "details" was not read and must take its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    details = detailsAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null and
                    // an absent key take different constructor paths.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning "details" was present.
        if (mask0 == -2) {
            return EvmeBexEligibilityResponse(
                details = details
            )
        } else {
            // Use the synthetic constructor so that a missing property gets its default.
            val localConstructor: Constructor<EvmeBexEligibilityResponse> =
                    this.constructorRef ?: EvmeBexEligibilityResponse::class.java.getDeclaredConstructor(
                            EvmeBexDetailsResponse::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 0 tells the defaults constructor to use the declared
            // default for details. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EvmeBexEligibilityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write" +
                    " nullable values.")
        }
        writer.beginObject()
        // The key is always written, and a null details value is passed on to detailsAdapter.
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
