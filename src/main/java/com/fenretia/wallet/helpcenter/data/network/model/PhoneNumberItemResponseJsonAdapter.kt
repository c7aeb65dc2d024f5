/*
 * Maps a PhoneNumberItemResponse to and from a JSON object whose four keys are all strings, using
 * a single String adapter taken from Moshi at construction. fromJson accepts the keys in any
 * order. It rejects a JSON null as soon as it is read, and a missing key only after the object
 * ends. toJson writes the four keys in declaration order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "UselessCallOnNotNull", "UNUSED_ANONYMOUS_PARAMETER", "CAST_NEVER_SUCCEEDS", "ArrayInDataClass")
public class PhoneNumberItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberItemResponse>() {
  /**
   * The position in this list is the index that selectName returns, from countryIsoCode at 0
   * through workingTime at 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("countryIsoCode", "countryName", "phoneNumber", "workingTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryIsoCode")

  override fun fromJson(reader: JsonReader): PhoneNumberItemResponse {
    var countryIsoCode: String? = null
    var countryName: String? = null
    var phoneNumber: String? = null
    var workingTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks a name outside options, and skipping both its name and value lets unknown fields
      // pass.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here, and a duplicated key keeps its last value.
        0 -> countryIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryIsoCode",
            "countryIsoCode", reader)
        1 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
            "countryName", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        3 -> workingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workingTime",
            "workingTime", reader)
      }
    }
    reader.endObject()
    // A null local here means that key never appeared, so it is reported as a missing property.
    return PhoneNumberItemResponse(
        countryIsoCode = countryIsoCode ?: throw Util.missingProperty("countryIsoCode", "countryIsoCode",
            reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        workingTime = workingTime ?: throw Util.missingProperty("workingTime", "workingTime", reader)
    )
  }

  /**
   * A null item throws rather than writing JSON null, and wrapping the adapter with nullSafe()
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: PhoneNumberItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryIsoCode")
    stringAdapter.toJson(writer, value_.countryIsoCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value_.countryName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("workingTime")
    stringAdapter.toJson(writer, value_.workingTime)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 characters for the prefix, 23 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PhoneNumberItemResponse").append(')')
  }
}
