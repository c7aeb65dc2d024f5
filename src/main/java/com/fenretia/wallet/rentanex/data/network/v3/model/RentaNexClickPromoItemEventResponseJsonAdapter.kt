/*
 * Converts RentaNexClickPromoItemEventResponse to and from JSON through one shared nullable String
 * adapter for the keys action, actionDtlType and actionDtlSubType. fromJson records which keys
 * appeared in a bit mask. It uses the plain constructor when all three keys appeared, and
 * otherwise a cached reflective constructor that fills the rest with defaults. toJson writes the
 * three names in a fixed order and rejects a null value.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [RentaNexClickPromoItemEventResponse].
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RentaNexClickPromoItemEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentaNexClickPromoItemEventResponse>() {
  /**
   * The key order sets the indices that selectName returns: 0 action, 1 actionDtlType, 2
   * actionDtlSubType, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "actionDtlType",
      "actionDtlSubType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  /**
   * The defaults constructor is looked up on first need and then reused; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexClickPromoItemEventResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexClickPromoItemEventResponse {
    var action: String? = null
    var actionDtlType: String? = null
    var actionDtlSubType: String? = null
    // Bit mask of parameters left to their defaults; a cleared bit marks a value read from JSON.
    var constructorSet: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // supplied rather than defaulted.
          constructorSet = constructorSet and 0xfffffffe.toInt()
        }
        1 -> {
          actionDtlType = nullableStringAdapter.fromJson(reader)
          constructorSet = constructorSet and 0xfffffffd.toInt()
        }
        2 -> {
          actionDtlSubType = nullableStringAdapter.fromJson(reader)
          constructorSet = constructorSet and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three low bits of -1 leaves 0xfffffff8. For example, if only action appears the
    // mask is 0xfffffffe, so the else path runs and the other two fields get their declared
    // defaults.
    return if (constructorSet == 0xfffffff8.toInt()) {
      RentaNexClickPromoItemEventResponse(
          action = action,
          actionDtlType = actionDtlType,
          actionDtlSubType = actionDtlSubType
      )
    } else {
      val localConstructor = this.constructorRef
          ?: RentaNexClickPromoItemEventResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          action,
          actionDtlType,
          actionDtlSubType,
          constructorSet,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexClickPromoItemEventResponse?) {
    // Null is rejected here, so nullable writes need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("actionDtlType")
    nullableStringAdapter.toJson(writer, value_.actionDtlType)
    writer.name("actionDtlSubType")
    nullableStringAdapter.toJson(writer, value_.actionDtlSubType)
    writer.endObject()
  }

  /**
   * The 62 is only a capacity hint: the result is 21 + 35 + 1 = 57 characters.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("RentaNexClickPromoItemEventResponse").append(')')
    }
}
