/*
 * Converts WithdrawFundsOptionResponse to and from JSON with Moshi, delegating the map and the
 * list to nested adapters. fromJson fills two locals while scanning keys and builds the object
 * only once the whole JSON object is read. Both properties must be present and non-null. toJson
 * writes them back under the same two keys.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WithdrawFundsOptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WithdrawFundsOptionResponse>() {
  /**
   * Index 0 is addInstrument and 1 is options, matching the when branches. Inside fromJson this
   * field is reached as this.options because a local variable shares its name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addInstrument", "options")

  private val mapOfStringAddInstrumentAdapter:
      JsonAdapter<Map<String, AddInstrument>> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, AddInstrument::class.java), emptySet(),
      "addInstrument")

  private val listOfOptionsAdapter: JsonAdapter<List<Options>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Options::class.java), emptySet(), "options")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WithdrawFundsOptionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WithdrawFundsOptionResponse {
    var addInstrument: Map<String, AddInstrument>? = null
    var options: List<Options>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws a JsonDataException at once; a later duplicate key replaces the
        // earlier value.
        0 -> addInstrument = mapOfStringAddInstrumentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("addInstrument", "addInstrument", reader)
        1 -> options = listOfOptionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("options_", "options", reader)
      }
    }
    reader.endObject()
    // A missing key is detected only here, after endObject, so its error is raised once the whole
    // object has been consumed.
    return WithdrawFundsOptionResponse(
        addInstrument = addInstrument ?: throw Util.missingProperty("addInstrument",
            "addInstrument", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrap the adapter with nullSafe() to
   * allow it.
   */
  override fun toJson(writer: JsonWriter, value: WithdrawFundsOptionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addInstrument")
    mapOfStringAddInstrumentAdapter.toJson(writer, value.addInstrument)
    writer.name("options")
    listOfOptionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
