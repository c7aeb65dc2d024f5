/*
 * Reads and writes DeliveryMethodResponse as a JSON object with five keys. type and processingTime
 * are required: a null value fails as soon as it is read, and an absent key fails once the object
 * is closed. operatorName, underMaintenance and corridorRestricted accept null or absence and
 * simply stay null, because the constructor gets every argument and no defaults are used. Unknown
 * keys are skipped, and a repeated key keeps its last value. Writing passes all five names to the
 * writer in the same order as the options list.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryMethodResponse>() {
  /**
   * Each name's index here is its case number in fromJson, so reordering one list needs the other
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "processingTime", "operatorName",
      "underMaintenance", "corridorRestricted")

  /**
   * Shared by type and processingTime; it rejects null, unlike the adapter below that serves
   * operatorName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "operatorName")

  /**
   * Asks for the boxed Boolean class so the adapter can return null for a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "underMaintenance")

  override fun fromJson(reader: JsonReader): DeliveryMethodResponse {
    var type: String? = null
    var processingTime: String? = null
    var operatorName: String? = null
    var underMaintenance: Boolean? = null
    var corridorRestricted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
	      }
        1 -> {
          processingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingTime",
              "processingTime", reader)
        }
        2 -> {
          operatorName = nullableStringAdapter.fromJson(reader)
	      }
        3 -> {
          underMaintenance = nullableBooleanAdapter.fromJson(reader)
	      }
        4 -> {
          corridorRestricted = nullableBooleanAdapter.fromJson(reader)
	      }
      }
    }
    reader.endObject()
    return DeliveryMethodResponse(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      processingTime = processingTime ?: throw Util.missingProperty("processingTime", "processingTime",
          reader),
      operatorName = operatorName,
      underMaintenance = underMaintenance,
      corridorRestricted = corridorRestricted
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryMethodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("processingTime")
    stringAdapter.toJson(writer, value_.processingTime)
    writer.name("operatorName")
    nullableStringAdapter.toJson(writer, value_.operatorName)
    writer.name("underMaintenance")
    nullableBooleanAdapter.toJson(writer, value_.underMaintenance)
    writer.name("corridorRestricted")
    nullableBooleanAdapter.toJson(writer, value_.corridorRestricted)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
	  append("GeneratedJsonAdapter(").append("DeliveryMethodResponse").append(')')
  }
}
