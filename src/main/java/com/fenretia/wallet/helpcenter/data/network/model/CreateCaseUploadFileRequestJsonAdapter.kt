/*
 * Converts CreateCaseUploadFileRequest to and from JSON using Moshi's streaming API. Every field
 * is nullable, so fromJson never throws for a missing or null key. Each local starts null and
 * changes only if its key appears. The strings share one nullable String adapter, and amount uses
 * a BigDecimal adapter taken from the Moshi instance.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class CreateCaseUploadFileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCaseUploadFileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("caseCategory", "caseIssue",
      "subject", "paymentOption", "date", "currency", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caseCategory")

  /**
   * This adapter is looked up eagerly in the constructor. If the Moshi instance has no adapter for
   * BigDecimal, construction fails instead of the first read of amount.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): CreateCaseUploadFileRequest {
    reader.beginObject()
    var caseCategory: String? = null
    var caseIssue: String? = null
    var subject: String? = null
    var paymentOption: String? = null
    var date: String? = null
    var currency: String? = null
    var amount: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // There is no null check here, so a JSON null and an absent key both leave the field null.
        0 -> caseCategory = this.nullableStringAdapter.fromJson(reader)
        1 -> caseIssue = this.nullableStringAdapter.fromJson(reader)
        2 -> subject = this.nullableStringAdapter.fromJson(reader)
        3 -> paymentOption = this.nullableStringAdapter.fromJson(reader)
        4 -> date = this.nullableStringAdapter.fromJson(reader)
        5 -> currency = this.nullableStringAdapter.fromJson(reader)
        // amount is the only field read with the BigDecimal adapter; index 6 matches its position
        // in options.
        6 -> amount = this.nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"subject":"x"} gives an object whose subject is x and whose other six
    // fields are null.
    var result = CreateCaseUploadFileRequest(
        caseCategory = caseCategory,
        caseIssue = caseIssue,
        subject = subject,
        paymentOption = paymentOption,
        date = date,
        currency = currency,
        amount = amount
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: CreateCaseUploadFileRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written, and null fields are passed to the adapters as null. The writer's
    // serializeNulls setting decides whether those keys stay in the output.
    writer.name("caseCategory")
    this.nullableStringAdapter.toJson(writer, value.caseCategory)
    writer.name("caseIssue")
    this.nullableStringAdapter.toJson(writer, value.caseIssue)
    writer.name("subject")
    this.nullableStringAdapter.toJson(writer, value.subject)
    writer.name("paymentOption")
    this.nullableStringAdapter.toJson(writer, value.paymentOption)
    writer.name("date")
    this.nullableStringAdapter.toJson(writer, value.date)
    writer.name("currency")
    this.nullableStringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    this.nullableBigDecimalAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  /**
   * 49 is the exact length: 21 characters for GeneratedJsonAdapter(, 27 for
   * CreateCaseUploadFileRequest, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateCaseUploadFileRequest").append(')') }
}
