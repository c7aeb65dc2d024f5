/*
 * Reads and writes CampaignResponse JSON by matching field names directly. Field-type adapters are
 * built once from the given Moshi instance and reused on every call. fromJson walks the object
 * once and keeps each known field in a nullable local. It builds the model only after the object
 * is closed, so key order in the JSON does not matter. toJson writes all six fields in a fixed
 * order.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.referral.CampaignStatus

internal class CampaignResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<CampaignResponse>() {
  /**
   * selectName returns the index of the key in this list, from 0 for id to 5 for details. The when
   * branches in fromJson depend on that order, so reordering the list would assign values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "endDate",
      "status", "currency", "details")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This one string adapter serves startDate, endDate and currency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  private val campaignStatusAdapter: JsonAdapter<CampaignStatus> =
      moshi.adapter(CampaignStatus::class.java, emptySet(), "status")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "details")

  /**
   * A required field present as JSON null throws unexpectedNull at once. A required field that is
   * absent throws missingProperty after the object is read. If a key repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CampaignResponse {
    var id: Long? = null
    var startDate: String? = null
    var endDate: String? = null
    var status: CampaignStatus? = null
    var currency: String? = null
    var details: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        2 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        3 -> status = campaignStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        // No null check here: JSON null, or no details key at all, leaves details null in the
        // model.
        5 -> details = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing fields are checked in parameter order. For example, {"id":7} throws
    // missingProperty for startDate first.
    return CampaignResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: CampaignResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("status")
    campaignStatusAdapter.toJson(writer, value_.status)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("details")
    // A null details is still passed to the map adapter. Whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableMapOfStringStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length of the output: 21 characters for the prefix, 16 for the
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CampaignResponse").append(')') }
}
