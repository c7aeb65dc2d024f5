/*
 * Parses and writes IxrerexAddressSessionResponse with one shared non-null String adapter for all
 * three fields. fromJson collects each recognized key into a local slot and skips unknown keys. It
 * builds the object only after endObject, so the order of keys in the JSON does not matter. Every
 * field is mandatory: an explicit null fails inside the loop, and an absent key fails at
 * construction. toJson writes all three keys in declaration order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class IxrerexAddressSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IxrerexAddressSessionResponse>() {
    /**
     * Option indices 0, 1 and 2 map to result0, result1 and result2 in fromJson; reordering this
     * list requires reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerInternalReference", "sdkToken",
      "workflowExecutionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
          "customerInternalReference")

    override fun fromJson(reader: JsonReader): IxrerexAddressSessionResponse {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"customerInternalReference": null} throws here, naming the field in
                // the error.
                0 -> result0 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerInternalReference",
                            "customerInternalReference", reader)

                1 -> result1 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sdkToken", "sdkToken", reader)

                2 -> result2 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workflowExecutionId", "workflowExecutionId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body carrying only sdkToken and workflowExecutionId reaches this point with result0
        // still null, so the first missing-property check throws.
        return IxrerexAddressSessionResponse(
            customerInternalReference = result0 ?: throw
              Util.missingProperty("customerInternalReference", "customerInternalReference", reader),
            sdkToken = result1 ?: throw Util.missingProperty("sdkToken", "sdkToken", reader),
            workflowExecutionId = result2 ?: throw
              Util.missingProperty("workflowExecutionId", "workflowExecutionId", reader)
        )
    }

    /**
     * Null input is rejected; callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: IxrerexAddressSessionResponse?) {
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

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("IxrerexAddressSessionResponse").append(')') }
}
