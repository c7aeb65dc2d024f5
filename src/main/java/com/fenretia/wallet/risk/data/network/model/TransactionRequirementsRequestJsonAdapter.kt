/*
 * Converts TransactionRequirementsRequest to and from a JSON object with the keys "type" and
 * "details". Each value is handed to an adapter obtained from the Moshi instance passed to the
 * constructor. When reading, the fields are collected into nullable locals in whatever order they
 * arrive. The object is built only after endObject, so a field that is missing or explicitly null
 * fails with an exception naming it. When writing, both keys are always emitted in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kyc2.TransferType

internal class TransactionRequirementsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionRequirementsRequest>() {
  /**
   * The index order matters: selectName returns 0 for "type" and 1 for "details", and the when
   * branches in fromJson depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "details")

  private val transactionRequirementsTypeAdapter: JsonAdapter<TransferType> =
      moshi.adapter<TransferType>(TransferType::class.java, emptySet(), "type")

  private val transactionDetailsRequestAdapter: JsonAdapter<TransactionDetailsRequest> =
      moshi.adapter<TransactionDetailsRequest>(TransactionDetailsRequest::class.java, emptySet(),
      "details")

  public override fun fromJson(reader: JsonReader): TransactionRequirementsRequest {
    var type: TransferType? = null
    var details: TransactionDetailsRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1 and is skipped; a repeated key overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          type = transactionRequirementsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          details = transactionDetailsRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been read, so the input {"type":…} on its
    // own throws missingProperty for "details".
    return TransactionRequirementsRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so a caller needing nulls must wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: TransactionRequirementsRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    transactionRequirementsTypeAdapter.toJson(writer, value.type)
    writer.name("details")
    transactionDetailsRequestAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TransactionRequirementsRequest").append(')') }
}
