/*
 * Converts TeamMemberResponse to and from JSON with the keys name, country and image. Name and
 * country are required strings that share one string adapter, and image is an optional nested
 * object. fromJson gathers values into nullable locals and builds the object after endObject.
 * toJson writes the three keys in that order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamMemberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamMemberResponse>() {
    /**
     * Each key's position here is the index that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "country", "image")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(
            ImageResponse::class.java,
            emptySet(),
            "image"
        )

    override fun fromJson(reader: JsonReader): TeamMemberResponse {
        var name: String? = null
        var country: String? = null
        var image: ImageResponse? = null
        return reader.run {
            beginObject()
            while (hasNext()) {
                // An unknown key returns -1 and falls to else; a repeated key keeps its last
                // value.
                when (reader.selectName(options)) {
                    0 -> {
                        name =
                            stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                this
                            )
                    }
                    // One string adapter serves both strings, so country is read the same way as
                    // name; an explicit null fails immediately.
                    1 -> country =
                        stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "country",
                            "country",
                            this
                        )
                    // A null or absent image leaves image null without error.
                    2 -> image = nullableImageResponseAdapter.fromJson(this)
                    else -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"name":"A"} with no country throws missingProperty for country, but only
            // after the whole object is read.
            TeamMemberResponse(
                name = name ?: throw Util.missingProperty("name", "name", this),
                country = country ?: throw Util.missingProperty("country", "country", this),
                image = image
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamMemberResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "TeamMemberResponse" + ")")
    }
}
