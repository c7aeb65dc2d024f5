/*
 * Converts ProcessProgressDetailsResponse to and from JSON with Moshi. Delegate adapters are
 * created once from the given Moshi. fromJson reads keys in any order and leaves the two step
 * names null when they are absent or null, but it requires allSteps. toJson writes the three keys
 * in a fixed order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProcessProgressDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProcessProgressDetailsResponse>() {
  /**
   * The position in this list is the index selectName returns for each key, and the when branches
   * below match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previousStepName", "nextStepName",
      "allSteps")

  /**
   * One nullable string adapter serves both step-name fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previousStepName")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "allSteps")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ProcessProgressDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProcessProgressDetailsResponse {
    var previousStepName: String? = null
    var nextStepName: String? = null
    var allSteps: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> previousStepName = nullableStringAdapter.fromJson(reader)
        1 -> nextStepName = nullableStringAdapter.fromJson(reader)
        // Unlike the step names, an explicit null for allSteps throws at once; an empty array is
        // accepted.
        2 -> allSteps = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("allSteps", "allSteps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"nextStepName":"b","allSteps":["a","b"]} yields a null previousStepName, while
    // omitting allSteps throws missingProperty.
    return ProcessProgressDetailsResponse(
        previousStepName = previousStepName,
        nextStepName = nextStepName,
        allSteps = allSteps ?: throw Util.missingProperty("allSteps", "allSteps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProcessProgressDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previousStepName")
    // A null step name is passed to the writer as it is; whether its key is kept depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.previousStepName)
    writer.name("nextStepName")
    nullableStringAdapter.toJson(writer, value_.nextStepName)
    writer.name("allSteps")
    listOfStringAdapter.toJson(writer, value_.allSteps)
    writer.endObject()
  }
}
