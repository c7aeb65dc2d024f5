/*
 * Converts OfferResponse to and from JSON with Moshi, delegating each field to a child adapter
 * fetched once from the Moshi instance at construction. Reading matches each key against a fixed
 * options table, keeps values in local nullable slots and builds the object only after the whole
 * JSON object is consumed, throwing if a required key was absent or null. Writing emits all seven
 * keys in one fixed order, whatever order they were read in.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.BannerImageResponse
import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferResponse>() {

    /**
     * The positions in this list are the indexes selectName returns below, so reordering it means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "text",
            "image",
            "link",
            "buttonText",
            "navigationType",
            "bannerImage"
        )

    /**
     * One String adapter serves all five string fields, not just title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val imageResponseAdapter: JsonAdapter<ImageResponse> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    /**
     * Its results are stored without a null check, unlike the required fields.
     */
    private val nullableBannerImageResponseAdapter: JsonAdapter<BannerImageResponse?> =
        moshi.adapter(BannerImageResponse::class.java, emptySet(), "bannerImage")

    override fun fromJson(reader: JsonReader): OfferResponse {

        // Each slot stays null until its key is seen; a repeated key overwrites the earlier value.
        var title: String? = null
        var text: String? = null
        var image: ImageResponse? = null
        var link: String? = null
        var buttonText: String? = null
        var navigationType: String? = null
        var bannerImage: BannerImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a matching key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> image = imageResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> buttonText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
                5 -> navigationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("navigationType", "navigationType", reader)
                6 -> bannerImage = nullableBannerImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unknown name is still unread, so both the name and its value are
                    // skipped, letting extra fields from the server pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its slot null and fails here with missingProperty,
        // whereas an explicit JSON null already failed above with unexpectedNull; bannerImage
        // accepts both cases as null.
        return OfferResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
            navigationType = navigationType ?: throw Util.missingProperty(
                "navigationType",
                "navigationType",
                reader
            ),
            bannerImage = bannerImage
        )
    }

    /**
     * Callers that may pass null must wrap this adapter, since a null value is rejected rather
     * than written.
     */
    override fun toJson(writer: JsonWriter, value: OfferResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("image")
        imageResponseAdapter.toJson(writer, value.image)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("navigationType")
        stringAdapter.toJson(writer, value.navigationType)
        writer.name("bannerImage")
        nullableBannerImageResponseAdapter.toJson(writer, value.bannerImage)
        writer.endObject()
    }

    /**
     * The capacity 35 is exactly the length of the result: 21 for the prefix, 13 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OfferResponse").append(')')
    }
}
