/*
 * Converts SoccerPreviewResponse to and from JSON with Moshi. Each child adapter is looked up once
 * in the constructor and reused on every call. fromJson walks the object key by key, uses the
 * index from options to pick a branch, and builds the response only after endObject. targetGroup
 * and matchViewUrl are required and must be non-null. dashboardViews and message may be absent or
 * null. toJson always writes all four keys in a fixed order, including null values.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SoccerPreviewResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SoccerPreviewResponse>() {
  /**
   * The order here sets the indices 0 to 3 that the when branches in fromJson test, so adding or
   * reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetGroup", "dashboardViews",
      "matchViewUrl", "message")

  /**
   * This single non-null String adapter also reads and writes matchViewUrl; the "targetGroup"
   * argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "targetGroup")

  private val nullableListOfDashboardViewsResponseAdapter:
      JsonAdapter<List<DashboardViewsResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DashboardViewsResponse::class.java), emptySet(), "dashboardViews")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "SoccerPreviewResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SoccerPreviewResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SoccerPreviewResponse {
    // The locals start as null so the code can tell a key that never appeared. If a key repeats,
    // each later value overwrites the earlier one.
    var targetGroup: String? = null
    var dashboardViews: List<DashboardViewsResponse>? = null
    var matchViewUrl: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a key that is missing
        // altogether fails later with missingProperty.
        0 -> targetGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetGroup",
            "targetGroup", reader)
        // A missing key and a JSON null both leave dashboardViews null.
        1 -> dashboardViews = nullableListOfDashboardViewsResponseAdapter.fromJson(reader)
        2 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchViewUrl",
            "matchViewUrl", reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run only after the whole object has been consumed. For example,
    // {"targetGroup":"a"} reads fully and then throws missingProperty for matchViewUrl.
    return SoccerPreviewResponse(
        targetGroup = targetGroup ?: throw Util.missingProperty("targetGroup", "targetGroup",
            reader),
        dashboardViews = dashboardViews,
        matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchViewUrl",
            reader),
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SoccerPreviewResponse?) {
    // The adapter itself rejects null; callers that need to write null must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetGroup")
    stringAdapter.toJson(writer, value_.targetGroup)
    writer.name("dashboardViews")
    nullableListOfDashboardViewsResponseAdapter.toJson(writer, value_.dashboardViews)
    writer.name("matchViewUrl")
    stringAdapter.toJson(writer, value_.matchViewUrl)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
