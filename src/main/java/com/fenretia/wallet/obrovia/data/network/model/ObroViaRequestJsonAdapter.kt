/*
 * Converts ObroViaRequest to and from JSON with Moshi. The three delegate adapters are fetched
 * from the given Moshi once, at construction, and reused for every call. fromJson collects each
 * field by key in any order and builds the object only after the closing brace, while toJson
 * writes the keys in a fixed order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ObroViaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ObroViaRequest>() {
  /**
   * The order here fixes the indexes that selectName returns, so the when branches in fromJson
   * must keep matching it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stepName", "action", "formFields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stepName")

  private val actionRequestAdapter: JsonAdapter<ActionRequest> =
      moshi.adapter(ActionRequest::class.java, emptySet(), "action")

  private val listOfFormFieldObjectRequestAdapter: JsonAdapter<List<FormFieldObjectRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormFieldObjectRequest::class.java),
      emptySet(), "formFields")

  /**
   * 42 is only the builder's starting capacity, not a limit on the text's length.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ObroViaRequest").append(')') }

  override fun fromJson(reader: JsonReader): ObroViaRequest {
    var stepName: String? = null
    var action: ActionRequest? = null
    var formFields: List<FormFieldObjectRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once, since all three fields are non-null.
        0 -> stepName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepName",
            "stepName", reader)
        1 -> action = actionRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        2 -> formFields = listOfFormFieldObjectRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formFields", "formFields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here instead; for example, a body holding only
    // stepName and action fails on formFields.
    return ObroViaRequest(
        stepName = stepName ?: throw Util.missingProperty("stepName", "stepName", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ObroViaRequest?) {
    if (value_ == null) {
      // Null input is rejected rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stepName")
    stringAdapter.toJson(writer, value_.stepName)
    writer.name("action")
    actionRequestAdapter.toJson(writer, value_.action)
    writer.name("formFields")
    listOfFormFieldObjectRequestAdapter.toJson(writer, value_.formFields)
    writer.endObject()
  }
}
