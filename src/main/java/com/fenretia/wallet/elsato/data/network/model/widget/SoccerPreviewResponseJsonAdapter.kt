/*
 * Converts SoccerPreviewResponse to and from JSON, mixing two required strings with two optional
 * fields. The required strings share one String adapter. The message field gets its own
 * nullable-typed String adapter, and dashboardViews gets a list adapter for
 * DashboardViewsResponse. fromJson reads keys in any order and skips unknown ones. Only the
 * required pair is checked, so the optional fields stay null when absent. toJson writes all four
 * keys in declaration order.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.fenretia.wallet.elsato.data.network.model.dashboard.DashboardViewsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerPreviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerPreviewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetGroup", "dashboardViews",
      "matchViewUrl", "message")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetGroup")
  private val dashboardViewsAdapter: JsonAdapter<List<DashboardViewsResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DashboardViewsResponse::class.java),
      emptySet(), "dashboardViews")
  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): SoccerPreviewResponse {
    var targetGroup: String? = null
    var dashboardViews: List<DashboardViewsResponse>? = null
    var matchViewUrl: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetGroup",
            "targetGroup", reader)
        // This branch and the message branch have no null check. A JSON null or a missing key both
        // leave the property null, and a later duplicate null overwrites an earlier list.
        1 -> dashboardViews = dashboardViewsAdapter.fromJson(reader)
        2 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchViewUrl",
            "matchViewUrl", reader)
        3 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only targetGroup and matchViewUrl can throw here. dashboardViews and message are passed
    // through exactly as read.
    return SoccerPreviewResponse(
        targetGroup = targetGroup ?: throw Util.missingProperty("targetGroup", "targetGroup",
            reader),
        dashboardViews = dashboardViews,
        matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchViewUrl",
            reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: SoccerPreviewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetGroup")
    stringAdapter.toJson(writer, value.targetGroup)
    writer.name("dashboardViews")
    dashboardViewsAdapter.toJson(writer, value.dashboardViews)
    writer.name("matchViewUrl")
    stringAdapter.toJson(writer, value.matchViewUrl)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * The capacity 43 covers the 21-character prefix, the 21-character type name and the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SoccerPreviewResponse").append(')') }
}
