/*
 * Reads and writes RentaNexClickPromoItemEventResponse as a JSON object with Moshi, using one
 * shared nullable string adapter for all three fields. fromJson clears one mask bit per recognised
 * key and uses that mask to choose between the primary constructor and the cached default-argument
 * constructor. toJson refuses a null value and otherwise writes the three names in declaration
 * order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RentaNexClickPromoItemEventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexClickPromoItemEventResponse>() {
  /**
   * Option positions 0, 1 and 2 are the values that selectName returns and the when branches below
   * test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "actionDtlType", "actionDtlSubType")

  /**
   * A single adapter serves all three properties because each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<RentaNexClickPromoItemEventResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexClickPromoItemEventResponse {
    var action: String? = null
    var actionDtlType: String? = null
    var actionDtlSubType: String? = null
    // Each property read clears its bit; properties left unread fall back to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property is passed as null, which
          // here equals its default.
          action = nullableStringAdapter.fromJson(reader)
          mask = mask and -2
        }
        1 -> {
          // If a key repeats, the later value overwrites the earlier one and the bit stays
          // cleared.
          actionDtlType = nullableStringAdapter.fromJson(reader)
          mask = mask and -3
        }
        2 -> {
          actionDtlSubType = nullableStringAdapter.fromJson(reader)
          mask = mask and -5
        }
      }
    }
    reader.endObject()
    // For example, if action and actionDtlSubType are present, mask is -1 and -2 and -5 = -6. Bit
    // 1 stays set, so the else branch runs and actionDtlType defaults to null.
    return if (mask == -8) {
      RentaNexClickPromoItemEventResponse(
        action = action,
        actionDtlType = actionDtlType,
        actionDtlSubType = actionDtlSubType
      )
    } else {
      val localConstructor = constructorRef ?:
          RentaNexClickPromoItemEventResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
            constructorRef = it
          }
      // The default-argument constructor is cached in constructorRef after the first lookup, so
      // later calls skip reflection.
      localConstructor.newInstance(action, actionDtlType, actionDtlSubType, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexClickPromoItemEventResponse?) {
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

  override fun toString(): String = StringBuilder(62).apply {
      append("GeneratedJsonAdapter(").append("RentaNexClickPromoItemEventResponse").append(')')
    }.toString()
}
