/*
 * Converts SoccerFixturesResponse to and from JSON with Moshi. Required strings go through a
 * non-null String adapter and fail on null or absence. The two optional properties use nullable
 * adapters and simply stay null when their key is absent. The read loop accepts keys in any order,
 * discards unknown ones, and constructs the object only after reading the closing brace.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerFixturesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerFixturesResponse>() {
    /**
     * The branch numbers in fromJson are positions in this list, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetGroup", "dashboardViews",
        "matchViewUrl", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "targetGroup")

    /**
     * Declared nullable so that a JSON null for dashboardViews becomes null rather than an error.
     */
    private val nullableListOfDashboardViewsResponseAdapter:
            JsonAdapter<List<DashboardViewsResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DashboardViewsResponse::class.java),
            emptySet(), "dashboardViews")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SoccerFixturesResponse").append(')') }

    override fun fromJson(reader: JsonReader): SoccerFixturesResponse {
        var targetGroup: String? = null
        var dashboardViews: List<DashboardViewsResponse>? = null
        var matchViewUrl: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetGroup = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("targetGroup", "targetGroup", reader)
                // There is no null check here: a null value and a missing key both end as null, so
                // callers cannot tell them apart.
                1 -> dashboardViews = nullableListOfDashboardViewsResponseAdapter.fromJson(reader)
                2 -> matchViewUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("matchViewUrl", "matchViewUrl", reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only targetGroup and matchViewUrl are checked here; the nullable fields pass through
        // unchanged.
        return SoccerFixturesResponse(
            targetGroup = targetGroup ?: throw Util.missingProperty("targetGroup",
                "targetGroup", reader), dashboardViews = dashboardViews, matchViewUrl =
            matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchViewUrl", reader),
            message = message)
    }

    override fun toJson(writer: JsonWriter, response: SoccerFixturesResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetGroup")
        stringAdapter.toJson(writer, response.targetGroup)
        writer.name("dashboardViews")
        // A null list is handed to the adapter as is, so whether the dashboardViews name appears
        // in the output depends on the writer's null handling.
        nullableListOfDashboardViewsResponseAdapter.toJson(writer, response.dashboardViews)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, response.matchViewUrl)
        writer.name("message")
        nullableStringAdapter.toJson(writer, response.message)
        writer.endObject()
    }
}
