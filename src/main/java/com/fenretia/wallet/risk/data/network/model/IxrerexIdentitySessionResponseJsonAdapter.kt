/*
 * Converts IxrerexIdentitySessionResponse to and from JSON with Moshi, and all three fields go
 * through one shared String adapter. fromJson collects values into nullable locals while it scans
 * keys and skips unknown ones. It builds the data class only after endObject, so every field must
 * both appear and be non-null. toJson writes the three keys in declaration order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class IxrerexIdentitySessionResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<IxrerexIdentitySessionResponse>() {
  /**
   * selectName returns a name's position in this list, or -1 for any other key, which the skip
   * branch handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerInternalReference", "sdkToken",
      "workflowExecutionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerInternalReference")


  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): IxrerexIdentitySessionResponse {
    var customerInternalReference: String? = null
    var sdkToken: String? = null
    var workflowExecutionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws immediately, and the message names the
        // offending key.
        0 -> customerInternalReference = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerInternalReference", "customerInternalReference",
                reader)
        1 -> sdkToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdkToken", "sdkToken", reader)
        2 -> workflowExecutionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("workflowExecutionId", "workflowExecutionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appeared twice, the last value read is the one used here.
    return IxrerexIdentitySessionResponse(
        customerInternalReference = customerInternalReference ?: throw
        Util.missingProperty("customerInternalReference", "customerInternalReference",
            reader),
        sdkToken = sdkToken ?: throw Util.missingProperty("sdkToken", "sdkToken", reader),
        workflowExecutionId = workflowExecutionId ?: throw
            Util.missingProperty("workflowExecutionId", "workflowExecutionId", reader)
    )
  }


  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: IxrerexIdentitySessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInternalReference")
    stringAdapter.toJson(writer, value_.customerInternalReference)
    writer.name("sdkToken")
    stringAdapter.toJson(writer, value_.sdkToken)
    writer.name("workflowExecutionId")
    stringAdapter.toJson(writer, value_.workflowExecutionId)
    writer.endObject()
  }


  @Suppress("GeneratedCodeFormatting")
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("IxrerexIdentitySessionResponse").append(')')
  }
}
