/*
 * Reads and writes DocumentsValueOptions as a JSON object with one key, ID_DOC_TYPE, handing the
 * list itself to a Moshi adapter for List<IdDocType>. fromJson keeps the last value seen for that
 * key and skips other keys. toJson names the key and passes the list, null included, to that same
 * adapter.
 */
package com.fenretia.wallet.crypto.api.model

import app.crypto3.IdDocType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DocumentsValueOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentsValueOptions>() {
  /**
   * selectName returns 0 for ID_DOC_TYPE and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID_DOC_TYPE")

  private val nullableListOfIdDocTypeEnumAdapter: JsonAdapter<List<IdDocType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IdDocType::class.java), emptySet(),
      "idDocTypes")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DocumentsValueOptions").append(')') }

  override fun fromJson(reader: JsonReader): DocumentsValueOptions {
    var idDocTypes: List<IdDocType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idDocTypes = nullableListOfIdDocTypeEnumAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentsValueOptions(
        idDocTypes = idDocTypes
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentsValueOptions?) {
        // A null value is rejected here; callers needing null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    writer.beginObject()
    writer.name("ID_DOC_TYPE")
    nullableListOfIdDocTypeEnumAdapter.toJson(writer, value.idDocTypes)
    writer.endObject()
  }
}
