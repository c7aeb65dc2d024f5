/*
 * Converts CryptoConsent to and from JSON while keeping the data class defaults. fromJson reads
 * keys into locals seeded with the same defaults and clears one bit of mask0 per key seen. When
 * all four keys appeared it calls the primary constructor; otherwise it uses Kotlin's defaults
 * constructor, which takes the mask so the class's own defaults fill absent fields, and caches
 * that constructor in constructorRef.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

public class CryptoConsentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CryptoConsent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consent",
      "hasCompletedTransfers", "insertTime", "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isConsentGranted")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCompletedTransfers")

  private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
      moshi.adapter(Calendar::class.java, emptySet(), "insertTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * Cached across calls; concurrent first calls may each look the constructor up, and whichever
   * write lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CryptoConsent>? = null

  public override fun fromJson(reader: JsonReader): CryptoConsent {
    var isConsentGranted: Boolean = false
    var hasCompletedTransfers: Boolean? = null
    var insertTime: Calendar? = null
    var userId: Long = 0L
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Although consent has a default, an explicit null still throws here; only an absent key
          // falls back to the default.
          isConsentGranted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isConsentGranted", "consent", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null is accepted and still clears the bit, giving the same null the
          // default would.
          hasCompletedTransfers = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          insertTime = nullableCalendarAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were seen. With only consent and
    // userId present, bits 1 and 2 stay set, mask0 is -10, and the reflective path runs.
    return if (mask0 == -16) CryptoConsent(
        isConsentGranted = isConsentGranted,
        hasCompletedTransfers = hasCompletedTransfers,
        insertTime = insertTime,
        userId = userId
    ) else {
      // Parameter types must match the defaults constructor exactly: the four properties, the int
      // mask, then the marker type, whose argument is passed as null.
      val localConstructor: Constructor<CryptoConsent> = this.constructorRef ?:
          CryptoConsent::class.java.getDeclaredConstructor(
          kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaObjectType,
          Calendar::class.java, kotlin.Long::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isConsentGranted,
          hasCompletedTransfers,
          insertTime,
          userId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoConsent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent")
    booleanAdapter.toJson(writer, value_.isConsentGranted)
    writer.name("hasCompletedTransfers")
    nullableBooleanAdapter.toJson(writer, value_.hasCompletedTransfers)
    writer.name("insertTime")
    nullableCalendarAdapter.toJson(writer, value_.insertTime)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 35 is 21 prefix characters, 13 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CryptoConsent").append(')') }
}
