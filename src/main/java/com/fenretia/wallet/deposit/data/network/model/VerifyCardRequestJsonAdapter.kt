/*
 * Reads and writes VerifyCardRequest as a JSON object with one key, code. Since code has no
 * default, fromJson builds the object directly, with no mask or cached constructor. Unknown keys
 * are skipped, and a repeated code key keeps the last value.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "UnnecessaryAbstractClass",
    "DoubleMutabilityForCollection",
    "RedundantVisibilityModifier",
    "EqualsOrHashCode",
    "LongParameterList",
    "LongMethod",
)
public class VerifyCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("VerifyCardRequest").append(')').toString()

  public override fun fromJson(reader: JsonReader): VerifyCardRequest {
    var code0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for code throws here, naming the property, instead of producing a request
        // without a code.
        0 -> code0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // code0 can still be null here only when the key never appeared, and that case throws a
    // missing-property error.
    var result = VerifyCardRequest(code = code0 ?: throw Util.missingProperty("code", "code", reader))
    return result
  }

  @Suppress("UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: VerifyCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
