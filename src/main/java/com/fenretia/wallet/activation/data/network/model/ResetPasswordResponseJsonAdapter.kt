/*
 * Reads and writes ResetPasswordResponse as a JSON object with five keys. fromJson records in a
 * bitmask which keys appeared. If all five came, it calls the primary constructor. Otherwise it
 * goes through Kotlin's default-argument constructor, so absent fields keep their declared
 * defaults; that constructor is looked up by reflection once and cached in constructorRef. toJson
 * writes every key in a fixed order using the same string and long adapters.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetPasswordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rel", "href", "retrievalId",
      "email", "verificationStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "rel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "retrievalId")

  /**
   * Volatile so a constructor cached by one thread is seen by others; threads racing here only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResetPasswordResponse>? = null

  override fun fromJson(reader: JsonReader): ResetPasswordResponse {
    var result: ResetPasswordResponse
    reader.beginObject()
    var rel: String? = null
    var href: String? = null
    var retrievalId: Long? = 0L
    var email: String? = null
    var verificationStatus: String? = null
    // Bit n stays set while the nth key is unseen, and a set bit later tells the defaults
    // constructor to use that parameter's default; a repeated key simply overwrites the earlier
    // value.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rel = nullableStringAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask = mask and (2).inv()
        }
        2 -> {
          // retrievalId is a non-null Long, so a JSON null fails here rather than becoming a
          // default.
          retrievalId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("retrievalId", "retrievalId", reader)
          mask = mask and (4).inv()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and (8).inv()
        }
        4 -> {
          verificationStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and (16).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits cleared, meaning every key was present and no default is
    // needed.
    if (mask == 0xffffffe0.toInt()) {
      result = ResetPasswordResponse(
          rel = rel,
          href = href,
          retrievalId = retrievalId!!,
          email = email,
          verificationStatus = verificationStatus)
    } else {
      // Example: a body with only email gives mask 0xfffffff7, so rel, href and verificationStatus
      // stay null and retrievalId becomes -1, not the local 0L.
      val localConstructor: Constructor<ResetPasswordResponse>? = this.constructorRef
      val constructor: Constructor<ResetPasswordResponse> = localConstructor ?:
          ResetPasswordResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = constructor.newInstance(
          rel,
          href,
          retrievalId,
          email,
          verificationStatus,
          mask,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ResetPasswordResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rel")
    nullableStringAdapter.toJson(writer, value.rel)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("retrievalId")
    longAdapter.toJson(writer, value.retrievalId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("verificationStatus")
    nullableStringAdapter.toJson(writer, value.verificationStatus)
    writer.endObject()
  }

  /**
   * Capacity 43 is exactly 21 + 21 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')') }
}
