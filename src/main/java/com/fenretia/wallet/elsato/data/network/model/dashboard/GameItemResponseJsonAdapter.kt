/*
 * Maps a JSON object to GameItemResponse and back, with all six keys required. fromJson walks the
 * object once and matches each name against options by index. Each known value goes through one of
 * three delegate adapters: image, string or boolean. Unknown keys are skipped, and explicit nulls
 * throw. After endObject, any key still unset throws missingProperty. toJson writes all six keys
 * in a fixed order using the same delegates.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameItemResponse>() {
    /**
     * The position of each name here is the branch number in fromJson's when. Adding or reordering
     * names must keep the branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image", "title", "description", "enabled",
        "link", "navigationType"
    )

    private val imageResponseAdapter: JsonAdapter<ImageResponse> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    /**
     * One String adapter is shared by title, description, link and navigationType. The "title"
     * argument is only the name it was requested under.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Reads the "enabled" value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * Each field starts as null to mean "not seen yet". A duplicated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): GameItemResponse {
        var image: ImageResponse? = null
        var title: String? = null
        var description: String? = null
        var enabled: Boolean? = null
        var link: String? = null
        var navigationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means the name is not one of the six. Both its name and its value are
            // consumed, so the reader stays aligned on the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Nested objects are delegated to the ImageResponse adapter. A JSON null here
                // fails fast instead of being treated as missing.
                0 -> image = imageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                // A JSON null for enabled throws, so only a real boolean can be stored.
                3 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                4 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link",
                    "link",
                    reader
                )

                5 -> navigationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "navigationType",
                    "navigationType",
                    reader
                )
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first missing key is the one reported. For
        // example, an object with only image and title fails on description.
        return GameItemResponse(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            navigationType = navigationType ?: throw Util.missingProperty(
                "navigationType",
                "navigationType",
                reader
            )
        )
    }

    /**
     * Output key order is fixed regardless of input order. A null value throws unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GameItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageResponseAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("navigationType")
        stringAdapter.toJson(writer, value_.navigationType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GameItemResponse" + ")"
}
