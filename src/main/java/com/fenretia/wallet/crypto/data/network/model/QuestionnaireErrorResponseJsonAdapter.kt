/*
 * Converts QuestionnaireErrorResponse to and from a JSON object with one required "fieldErrors"
 * array, handing each element to the FieldError list adapter supplied by the Moshi instance.
 * Reading walks every key of the object, keeps the last "fieldErrors" value and skips all other
 * keys. Writing emits only that key.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QuestionnaireErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionnaireErrorResponse>() {
  /**
   * Index 0 is "fieldErrors". selectName returns -1 for any other key, and that value routes to
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldErrors")

  private val listOfFieldErrorAdapter: JsonAdapter<List<FieldError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FieldError::class.java), emptySet(), "fieldErrors")

  public override fun fromJson(reader: JsonReader): QuestionnaireErrorResponse {
    var fieldErrors: List<FieldError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once. An absent key fails only after the object is
        // closed. If the key appears twice, the later list replaces the earlier one.
        0 -> fieldErrors = listOfFieldErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fieldErrors", "fieldErrors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check waits until the whole object has been read, because only then is it
    // known that "fieldErrors" never appeared.
    return QuestionnaireErrorResponse(
        fieldErrors = fieldErrors ?: throw Util.missingProperty("fieldErrors", "fieldErrors",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuestionnaireErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldErrors")
    listOfFieldErrorAdapter.toJson(writer, value_.fieldErrors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("QuestionnaireErrorResponse").append(')')
    }}
