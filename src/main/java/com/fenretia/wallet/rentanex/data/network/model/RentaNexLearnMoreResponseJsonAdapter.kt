/*
 * Reads and writes RentaNexLearnMoreResponse, whose four string properties are all optional.
 * fromJson records which keys appeared in a bitmask. It calls the plain constructor when all four
 * were present; otherwise it makes a cached reflective call to the Kotlin defaults constructor,
 * which fills in the missing ones. toJson writes all four keys in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [RentaNexLearnMoreResponse] that finds the JSON object's properties,
 * calls their adapters to read their values, and calls the data class' constructor with the
 * resulting values, returning the result.
 */
class RentaNexLearnMoreResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexLearnMoreResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("action", "actionDtlType", "learnMoreActionDtlSubType",
          "termsAndConditionsActionDtlSubType")

  /**
   * One nullable String adapter serves all four properties. A null it returns is stored as is,
   * with no error, unlike the required fields of the info-step adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<RentaNexLearnMoreResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexLearnMoreResponse {
    var action: String? = null
    var actionDtlType: String? = null
    var learnMoreActionDtlSubType: String? = null
    var termsAndConditionsActionDtlSubType: String? = null
    // Starts with every bit set. Each key read clears its own bit, from action at bit 0 through
    // termsAndConditionsActionDtlSubType at bit 3, so a low bit still set means that parameter
    // takes its default. A repeated key clears the same bit again and keeps the last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          actionDtlType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          learnMoreActionDtlSubType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          termsAndConditionsActionDtlSubType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. Example: JSON with only "action" leaves
    // mask0 at 0xfffffffe, so bits 1 to 3 stay set and those three properties get their default of
    // null.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RentaNexLearnMoreResponse(
          action = action,
          actionDtlType = actionDtlType,
          learnMoreActionDtlSubType = learnMoreActionDtlSubType,
          termsAndConditionsActionDtlSubType = termsAndConditionsActionDtlSubType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RentaNexLearnMoreResponse> =
          this.constructorRef ?:
              RentaNexLearnMoreResponse::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
          }
      // The defaults constructor takes the four values, then the mask and a null marker, and uses
      // a passed value only where its bit is clear.
      localConstructor.newInstance(
          action,
          actionDtlType,
          learnMoreActionDtlSubType,
          termsAndConditionsActionDtlSubType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexLearnMoreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("actionDtlType")
    nullableStringAdapter.toJson(writer, value_.actionDtlType)
    writer.name("learnMoreActionDtlSubType")
    nullableStringAdapter.toJson(writer, value_.learnMoreActionDtlSubType)
    writer.name("termsAndConditionsActionDtlSubType")
    nullableStringAdapter.toJson(writer, value_.termsAndConditionsActionDtlSubType)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("RentaNexLearnMoreResponse").append(')')
  }
}
