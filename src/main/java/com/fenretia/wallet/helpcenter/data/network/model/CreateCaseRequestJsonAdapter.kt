/*
 * Converts CreateCaseRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches keys against the options table by index and builds the object only after the closing
 * brace, so keys may come in any order. toJson writes the four keys in a fixed order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateCaseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCaseRequest>() {
  /**
   * selectName returns the position of a key in this list, so the cases 0 to 3 in fromJson must
   * stay aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caseCategory", "caseIssue",
      "messageBody", "subject")

  /**
   * One String adapter reads and writes all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  public override fun fromJson(reader: JsonReader): CreateCaseRequest {
    reader.beginObject()
    var category: String? = null
    var issue: String? = null
    var message: String? = null
    var subject: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws at once, while a key that never appears is caught later by
        // missingProperty.
        0 -> category = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "caseCategory", reader).also { Unit }
        1 -> issue = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue",
            "caseIssue", reader).also { Unit }
        2 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "messageBody", reader).also { Unit }
        3 -> subject = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader).also { Unit }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects or arrays, are dropped so that
          // extra fields do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local variable null, and the object is not built; a repeated
    // key keeps its last value.
    var result = CreateCaseRequest(
        category = category ?: throw Util.missingProperty("category", "caseCategory", reader),
        issue = issue ?: throw Util.missingProperty("issue", "caseIssue", reader),
        message = message ?: throw Util.missingProperty("message", "messageBody", reader),
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: CreateCaseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caseCategory")
    this.stringAdapter.toJson(writer, value.category)
    writer.name("caseIssue")
    this.stringAdapter.toJson(writer, value.issue)
    writer.name("messageBody")
    this.stringAdapter.toJson(writer, value.message)
    writer.name("subject")
    this.stringAdapter.toJson(writer, value.subject)
    writer.endObject()
  }

  /**
   * 39 is the capacity hint and matches the exact length: GeneratedJsonAdapter( is 21 characters,
   * CreateCaseRequest is 17, and the closing parenthesis is 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateCaseRequest").append(')')
  }
}
