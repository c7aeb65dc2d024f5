/*
 * Converts LevelsVipInfoLinkResponse to and from JSON objects with Moshi. It reads and writes only
 * the levelsVipHelpUrl key and skips any other key while reading.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LevelsVipInfoLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LevelsVipInfoLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("levelsVipHelpUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "levelsVipHelpUrl")

    override fun fromJson(reader: JsonReader): LevelsVipInfoLinkResponse {
        var levelsVipHelpUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for levelsVipHelpUrl and -1 for any other key; if the key is
            // repeated, the last value is kept.
            when (reader.selectName(options)) {
                0 -> {
                    levelsVipHelpUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and a null value both leave the URL null, and the property has no default,
        // so no mask or reflective constructor is needed.
        return LevelsVipInfoLinkResponse(
            levelsVipHelpUrl = levelsVipHelpUrl
        )
    }

    /**
     * A null response object throws here; callers that need null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LevelsVipInfoLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("levelsVipHelpUrl")
        nullableStringAdapter.toJson(writer, value_.levelsVipHelpUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LevelsVipInfoLinkResponse").append(')')
    }
}
