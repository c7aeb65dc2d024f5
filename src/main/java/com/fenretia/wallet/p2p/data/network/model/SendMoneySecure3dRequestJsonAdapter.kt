/*
 * Converts SendMoneySecure3dRequest to and from JSON with Moshi, treating each of its seven
 * properties as an optional string. fromJson matches names against the options table, reads every
 * value through one nullable String adapter and records in a bitmask which keys appeared. toJson
 * writes the same seven names in the same order. The reflective constructor used for incomplete
 * objects is looked up once and cached in constructorRef.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "PrivatePropertyName",
    "UnusedPrivateMember",
    "SpellCheckingInspection",
)
public class SendMoneySecure3dRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SendMoneySecure3dRequest>() {
  /**
   * The order of these names fixes the index selectName returns, so index N in fromJson and bit 1
   * shl N in mask0 both mean the Nth name; changing one order means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("md", "paRes", "dynamicDescriptor",
      "cvv", "authenticationId", "senderId", "requestMoneyId")

  /**
   * A single adapter serves all seven properties because each is a String?, so a JSON null is
   * accepted and written back as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "md")

  /**
   * Set on the first incomplete object. Concurrent first calls may each do the lookup, but they
   * only repeat work because they find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneySecure3dRequest>? = null

  /**
   * Capacity 46 is the exact length of the result: a 21-character prefix, the 24-character type
   * name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SendMoneySecure3dRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SendMoneySecure3dRequest {
    var md: String? = null
    var paRes: String? = null
    var dynamicDescriptor: String? = null
    var cvv: String? = null
    var authenticationId: String? = null
    var senderId: String? = null
    var requestMoneyId: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set means
    // that key was absent. A key given as JSON null still clears its bit, so null is passed
    // instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          md = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          paRes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          dynamicDescriptor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cvv = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          authenticationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          senderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          requestMoneyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All seven properties were present: use the primary constructor directly.
    if (mask0 == 0xffffff80.toInt()) {
      return SendMoneySecure3dRequest(
          md = md,
          paRes = paRes,
          dynamicDescriptor = dynamicDescriptor,
          cvv = cvv,
          authenticationId = authenticationId,
          senderId = senderId,
          requestMoneyId = requestMoneyId
      )
    } else {
      // The Kotlin defaults constructor takes the seven values, the mask and a marker, and for
      // each set bit uses the declared default in place of the passed value. For example, JSON
      // with only md and cvv leaves mask0 = 0xfffffff6, so the other five properties take their
      // defaults.
      val localConstructor: Constructor<SendMoneySecure3dRequest> = this.constructorRef ?:
          SendMoneySecure3dRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          md,
          paRes,
          dynamicDescriptor,
          cvv,
          authenticationId,
          senderId,
          requestMoneyId,
          mask0,
          null
      )
    }
  }

  public override
      fun toJson(writer: JsonWriter, value_: SendMoneySecure3dRequest?): Unit {
    // Callers that need null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    // All seven names are written every time. For a null property, the writer's serializeNulls
    // setting decides whether the pair appears.
    writer.name("md")
    nullableStringAdapter.toJson(writer, value_.md)
    writer.name("paRes")
    nullableStringAdapter.toJson(writer, value_.paRes)
    writer.name("dynamicDescriptor")
    nullableStringAdapter.toJson(writer, value_.dynamicDescriptor)
    writer.name("cvv")
    nullableStringAdapter.toJson(writer, value_.cvv)
    writer.name("authenticationId")
    nullableStringAdapter.toJson(writer, value_.authenticationId)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("requestMoneyId")
    nullableStringAdapter.toJson(writer, value_.requestMoneyId)
    writer.endObject()
  }
}
