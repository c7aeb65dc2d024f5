/*
 * Converts MerchantOffersResponse to and from JSON with Moshi. The list itself is handled by an
 * adapter for List<MerchantOfferResponse> obtained from the Moshi instance. fromJson records in a
 * bitmask whether the key was seen, then calls either the primary constructor or a reflective
 * default-argument constructor cached in constructorRef. toJson always writes the merchantOffers
 * name.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MerchantOffersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantOffersResponse>() {
    /**
     * selectName returns 0 for merchantOffers and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantOffers")

    private val nullableListOfMerchantOfferResponseAdapter:
            JsonAdapter<List<MerchantOfferResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MerchantOfferResponse::class.java),
            emptySet(), "merchantOffers")

    @Volatile
    private var constructorRef: Constructor<MerchantOffersResponse>? = null

    override fun fromJson(reader: JsonReader): MerchantOffersResponse {
        var merchantOffers: List<MerchantOfferResponse>? = null
        // Every bit set means every parameter still takes its default; bit 0 stands for
        // merchantOffers.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantOffers = nullableListOfMerchantOfferResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning the key was read. For example, {} leaves the
        // mask at -1 and takes the reflective path.
        if (mask0 == -2) {
            return MerchantOffersResponse(
                merchantOffers = merchantOffers,
            )
        } else {
            // Absent fields take their defaults through the synthetic default constructor
            val localConstructor: Constructor<MerchantOffersResponse> = this.constructorRef
                ?: MerchantOffersResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 0 is still set, the declared default applies to merchantOffers; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(merchantOffers, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MerchantOffersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantOffers")
        nullableListOfMerchantOfferResponseAdapter.toJson(writer, value.merchantOffers)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "MerchantOffersResponse" + ")")
}
