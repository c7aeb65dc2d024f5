/*
 * Converts MaxCardsResponse to and from a JSON object with keys verified and notVerified, reading
 * and writing both through one adapter for nullable boxed Int. fromJson tracks seen keys in a bit
 * mask. If either key is absent, it builds the object through the default-argument constructor
 * cached in constructorRef, so the declared defaults fill the gaps. Unknown keys are skipped.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaxCardsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaxCardsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verified", "notVerified")

  /**
   * Uses the boxed Int type so a JSON null maps to a null property rather than failing as a
   * primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "verified")

  /**
   * Set on first need and reused by later calls; Volatile makes the cached constructor visible
   * across threads, and a race only means it is looked up twice.
   */
  @Volatile
  private var constructorRef: Constructor<MaxCardsResponse>? = null

  override fun fromJson(reader: JsonReader): MaxCardsResponse {
    var verified: Int? = null
    var notVerified: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          verified = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          notVerified = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      MaxCardsResponse(
          verified = verified,
          notVerified = notVerified
      )
    } else {
      // Parameter types match the synthetic default-argument constructor: the two boxed Ints, the
      // mask as a primitive int, and a marker that is passed as null.
      val localConstructor: Constructor<MaxCardsResponse> = this.constructorRef ?:
          MaxCardsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          verified,
          notVerified,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MaxCardsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verified")
    nullableIntAdapter.toJson(writer, value_.verified)
    writer.name("notVerified")
    nullableIntAdapter.toJson(writer, value_.notVerified)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MaxCardsResponse").append(')') }
}
