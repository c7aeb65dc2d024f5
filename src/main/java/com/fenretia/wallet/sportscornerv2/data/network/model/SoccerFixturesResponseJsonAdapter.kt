/*
 * Reads and writes SoccerFixturesResponse as JSON through Moshi, using one adapter per field type
 * fetched once at construction. fromJson walks the object's keys, keeps the last value seen for
 * each known key, skips unknown ones, and builds the response after endObject. toJson writes the
 * three names in a fixed order. Only matchViewUrl is enforced; the two nullable fields stay null
 * when absent.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SoccerFixturesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerFixturesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dashboardViews", "matchViewUrl",
            "message")

    private val nullableListOfDashboardViewsResponseAdapter:
            JsonAdapter<List<DashboardViewsResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DashboardViewsResponse::class.java),
            emptySet(), "dashboardViews")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchViewUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SoccerFixturesResponse {
        var dashboardViews: List<DashboardViewsResponse>? = null
        var matchViewUrl: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and a JSON null both give null, and there is no default to
                // preserve, so no bitmask is tracked.
                0 -> dashboardViews =
                        nullableListOfDashboardViewsResponseAdapter.fromJson(reader)
                // An explicit null for matchViewUrl fails here with a JsonDataException naming the
                // field and its path.
                1 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchViewUrl", "matchViewUrl", reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values, including nested ones, are consumed so the
                    // loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing matchViewUrl is only caught here, after the whole object has been read. For
        // example, {"message":"x"} fails as a missing property.
        return SoccerFixturesResponse(
            dashboardViews = dashboardViews,
            matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl",
                    "matchViewUrl", reader),
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerFixturesResponse?) {
        // Null values have to be handled by a nullSafe wrapper rather than by this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboardViews")
        nullableListOfDashboardViewsResponseAdapter.toJson(writer, value.dashboardViews)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, value.matchViewUrl)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "SoccerFixturesResponse" + ")")
}
