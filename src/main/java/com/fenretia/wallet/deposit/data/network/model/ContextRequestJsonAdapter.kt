/*
 * Converts ContextRequest to and from a JSON object with the keys type and params, handing the
 * nested object to the ContextParamsRequest adapter resolved from the same Moshi instance. While
 * reading, each recognized key fills a nullable local. After endObject, both must be present or a
 * missing-property error is thrown. Writing emits type first, then params.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContextRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContextRequest>() {
    /**
     * Option indices drive the when below: 0 means type, 1 means params, and -1 means a key not in
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "params")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val contextParamsRequestAdapter: JsonAdapter<ContextParamsRequest> = moshi.adapter(
        ContextParamsRequest::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): ContextRequest {
      reader.beginObject()
      var type: String? = null
      var params: ContextParamsRequest? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // The nested adapter enforces its own rules, so a params object without balanceThreshold
          // fails inside this call.
          1 -> params = contextParamsRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Arguments are checked in order, so if both keys are missing the error names type.
      return ContextRequest(
          type ?: throw Util.missingProperty("type", "type", reader),
          params ?: throw Util.missingProperty("params", "params", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: ContextRequest?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value.type)
      writer.name("params")
      contextParamsRequestAdapter.toJson(writer, value.params)
      writer.endObject()
    }

  override fun toString(): String = buildString(36) {
          append("GeneratedJsonAdapter").append('(').append("ContextRequest").append(')')
        }
}
