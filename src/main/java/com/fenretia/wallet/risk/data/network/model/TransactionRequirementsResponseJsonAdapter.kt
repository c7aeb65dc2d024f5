/*
 * Converts TransactionRequirementsResponse to and from a JSON object whose only recognised key is
 * "requirements". fromJson keeps the string in a nullable local while it scans the object and
 * ignores any other keys. It builds the response after endObject. An explicit null throws
 * unexpectedNull, and a missing key throws missingProperty. toJson writes the single key and
 * rejects a null value.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionRequirementsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionRequirementsResponse>() {
  /**
   * There is a single entry, so selectName returns 0 for "requirements" and -1 for everything
   * else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requirements")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "requirements")

  public override fun fromJson(reader: JsonReader): TransactionRequirementsResponse {
    var requirements: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A second "requirements" key replaces the first; only an explicit JSON null throws here.
        0 -> requirements = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirements",
            "requirements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {} with no "requirements" key reaches this point with a null local and
    // throws missingProperty.
    return TransactionRequirementsResponse(
        requirements = requirements ?: throw Util.missingProperty("requirements", "requirements",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TransactionRequirementsResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requirements")
    stringAdapter.toJson(writer, value.requirements)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TransactionRequirementsResponse").append(')') }
}
