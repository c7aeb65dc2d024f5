/*
 * Converts RegulatoryActionsResponse to and from a JSON object with three keys, each handled by
 * its own delegate adapter: two enum lists and a nested DocumentsValueOptions object. fromJson
 * fills local variables in whatever order the keys arrive, skips unknown keys, and builds the
 * object only after endObject. toJson writes all three keys in a fixed order, passing nulls on to
 * the delegates.
 */
package com.fenretia.wallet.crypto.api.model

import app.crypto3.ActionType as RegulatoryAction
import app.crypto3.RequiredDocument as RequiredDocuments
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RegulatoryActionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegulatoryActionsResponse>() {
  /**
   * The position of each name in this list is the number selectName returns, so the when branches
   * below must keep the same order.
   */
  private val options: JsonReader.Options =
        JsonReader.Options.of("requiredDocuments", "requiredActions", "documentValueOptions")

  private val nullableListOfRequiredDocumentsEnumAdapter: JsonAdapter<List<RequiredDocuments>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RequiredDocuments::class.java),
      emptySet(), "requiredDocuments")

  private val nullableListOfRegulatoryActionEnumAdapter: JsonAdapter<List<RegulatoryAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegulatoryAction::class.java), emptySet(),
      "requiredActions")

  private val nullableDocumentsValueOptionsAdapter: JsonAdapter<DocumentsValueOptions?> =
      moshi.adapter(DocumentsValueOptions::class.java, emptySet(), "documentValueOptions")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegulatoryActionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RegulatoryActionsResponse {
    var requiredDocuments: List<RequiredDocuments>? = null
    var requiredActions: List<RegulatoryAction>? = null
    var documentValueOptions: DocumentsValueOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key sent twice keeps its last value, and a missing key leaves that field null. For
      // example, an empty object {} gives all three nulls.
      when (reader.selectName(options)) {
        0 -> requiredDocuments = nullableListOfRequiredDocumentsEnumAdapter.fromJson(reader)
        1 -> requiredActions = nullableListOfRegulatoryActionEnumAdapter.fromJson(reader)
        2 -> documentValueOptions = nullableDocumentsValueOptionsAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is skipped along with its value, leaving the reader at the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegulatoryActionsResponse(
        requiredDocuments = requiredDocuments,
        requiredActions = requiredActions,
        documentValueOptions = documentValueOptions
    )
  }

  override fun toJson(writer: JsonWriter, value: RegulatoryActionsResponse?) {
        // A null value is refused; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    writer.beginObject()
    writer.name("requiredDocuments")
    nullableListOfRequiredDocumentsEnumAdapter.toJson(writer, value.requiredDocuments)
    writer.name("requiredActions")
    nullableListOfRegulatoryActionEnumAdapter.toJson(writer, value.requiredActions)
    writer.name("documentValueOptions")
    nullableDocumentsValueOptionsAdapter.toJson(writer, value.documentValueOptions)
    writer.endObject()
  }
}
