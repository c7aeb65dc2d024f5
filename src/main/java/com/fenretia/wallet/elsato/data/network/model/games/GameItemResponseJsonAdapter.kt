/*
 * Reads and writes GameItemResponse with Moshi and requires all six properties to be present and
 * non-null. fromJson reads keys in any order into nullable locals, closes the object, and only
 * then builds the result. It raises unexpectedNull for an explicit JSON null and missingProperty
 * for a key that never appeared. toJson writes all six keys in declaration order. Four string
 * properties share one delegate adapter.
 */
package com.fenretia.wallet.elsato.data.network.model.games

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class GameItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameItemResponse>() {

    /**
     * Each index is the number of a when branch in fromJson: 0 image, 1 title, 2 description, 3
     * enabled, 4 link and 5 navigationType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "title",
        "description",
        "enabled",
        "link",
        "navigationType",
    )

    private val imageResponseAdapter: JsonAdapter<ImageResponse> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    /**
     * This adapter is reused for title, description, link and navigationType. The "title" argument
     * is only a field name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GameItemResponse {
        // The locals start as null to mean "not seen yet". A local that is still null after the
        // loop means its key was absent from the object.
        var image: ImageResponse? = null
        var title: String? = null
        var description: String? = null
        var enabled: Boolean? = null
        var link: String? = null
        var navigationType: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A known key that
            // appears twice keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present but holds JSON null fails here with unexpectedNull, naming
                // the property, rather than reaching the non-null constructor parameter.
                0 -> image = imageResponseAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("image", "image", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("description", "description", reader)
                3 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("enabled", "enabled", reader)
                4 -> link = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("link", "link", reader)
                5 -> navigationType = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("navigationType", "navigationType", reader)
            }
        }
        // The object is closed before the presence checks, so missingProperty is raised only after
        // the whole object has been read. For example, {"title":"x"} passes the loop but then
        // fails on image, the first null argument in order.
        reader.endObject()
        return GameItemResponse(
            image ?: throw com.squareup.moshi.internal.Util.missingProperty("image", "image", reader),
            title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
            description ?: throw com.squareup.moshi.internal.Util.missingProperty("description", "description", reader),
            enabled ?: throw com.squareup.moshi.internal.Util.missingProperty("enabled", "enabled", reader),
            link ?: throw com.squareup.moshi.internal.Util.missingProperty("link", "link", reader),
            navigationType ?: throw com.squareup.moshi.internal.Util.missingProperty("navigationType", "navigationType", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GameItemResponse?) {
        // Only non-null values can be written. Callers that need to emit null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageResponseAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("navigationType")
        stringAdapter.toJson(writer, value.navigationType)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact result length: 21 characters plus 16 for "GameItemResponse" plus 1.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GameItemResponse").append(')')
        }
    }
}
