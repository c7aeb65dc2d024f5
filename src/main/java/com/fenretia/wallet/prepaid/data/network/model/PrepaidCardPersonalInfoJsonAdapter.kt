/*
 * Converts PrepaidCardPersonalInfo to and from a JSON object with one required key, fields. Each
 * list element goes through the PrepaidCardPersonalInfoField adapter that Moshi supplies for the
 * parameterized List type, and other keys are skipped when reading.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PrepaidCardPersonalInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardPersonalInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  private val listOfPrepaidCardPersonalInfoFieldAdapter: JsonAdapter<List<PrepaidCardPersonalInfoField>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardPersonalInfoField::class.java),
      emptySet(), "fields")

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PrepaidCardPersonalInfo").append(')') }

  public override fun fromJson(reader: JsonReader): PrepaidCardPersonalInfo {
    var fields: List<PrepaidCardPersonalInfoField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a missing key gets past the loop and throws at
        // construction. If the key repeats, the last list read is kept.
        0 -> fields = listOfPrepaidCardPersonalInfoFieldAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fields", "fields", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepaidCardPersonalInfo(
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  /**
   * Because null throws here, callers with optional values must wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: PrepaidCardPersonalInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fields")
    listOfPrepaidCardPersonalInfoFieldAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
