/*
 * Converts MatchScheduleResponse to and from JSON. fromJson collects the four keys in any order.
 * It rejects a null or missing targetGroup or matchViewUrl, and leaves dashboardViews and message
 * null when they are null or absent. toJson writes the four keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util

class MatchScheduleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchScheduleResponse>() {
    /**
     * This order fixes the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetGroup",
            "dashboardViews", "matchViewUrl", "message")

    /**
     * One String adapter serves both targetGroup and matchViewUrl because they share a type. The
     * last argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "targetGroup")

    /**
     * Types.newParameterizedType builds List<DashboardViewsResponse> at run time, because a class
     * literal alone cannot carry the element type.
     */
    private val nullableListOfDashboardViewsResponseAdapter:
            JsonAdapter<List<DashboardViewsResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DashboardViewsResponse::class.java), emptySet(), "dashboardViews")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): MatchScheduleResponse {
        reader.beginObject()
        var targetGroup: String? = null
        var dashboardViews: List<DashboardViewsResponse>? = null
        var matchViewUrl: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetGroup", "targetGroup", reader)
                // A JSON null or a missing key leaves this null, which is distinct from an empty
                // array, so callers must handle both.
                1 -> dashboardViews = nullableListOfDashboardViewsResponseAdapter.fromJson(reader)
                2 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matchViewUrl", "matchViewUrl", reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required strings are checked only here, after the whole object is read. For example,
        // {"targetGroup":"x"} on its own fails with missingProperty for matchViewUrl.
        return MatchScheduleResponse(
                targetGroup = targetGroup ?: throw Util.missingProperty(
                        "targetGroup", "targetGroup", reader),
                dashboardViews = dashboardViews,
                matchViewUrl = matchViewUrl ?: throw Util.missingProperty(
                        "matchViewUrl", "matchViewUrl", reader),
                message = message
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MatchScheduleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetGroup")
        stringAdapter.toJson(writer, value.targetGroup)
        writer.name("dashboardViews")
        nullableListOfDashboardViewsResponseAdapter.toJson(writer, value.dashboardViews)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, value.matchViewUrl)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 43 is the length of "GeneratedJsonAdapter(MatchScheduleResponse)": 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MatchScheduleResponse").append(')')
    }
}
