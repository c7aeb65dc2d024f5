/*
 * Converts AccountStatus to and from JSON with Moshi. fromJson reads each known name through one
 * shared adapter per value type and tracks in a bitmask which names appeared. It then builds the
 * object through either the plain constructor or the cached defaults constructor. toJson writes
 * all ten properties in declaration order.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountStatus>() {
  /**
   * The index of each name here is what selectName returns, and it must line up with the when
   * branches and mask bits in fromJson; reordering breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "status", "reason",
      "remainingLoginAttempts", "challenge", "scaEventId", "scaClientEventId", "registeredMethods",
      "dynamicDescriptor", "subReason")

  /**
   * One adapter instance serves all eight String properties, not only error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "remainingLoginAttempts")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "registeredMethods")

  @Volatile
  private var constructorRef: Constructor<AccountStatus>? = null

  override fun fromJson(reader: JsonReader): AccountStatus {
    // All bits start set, and reading a name clears its bit, 0 to 9, even when its value is JSON
    // null.
    var mask0 = -1
    var error: String? = null
    var status: String? = null
    var reason: String? = null
    var remainingLoginAttempts: Int? = null
    var challenge: String? = null
    var scaEventId: String? = null
    var scaClientEventId: String? = null
    var registeredMethods: List<String>? = null
    var dynamicDescriptor: String? = null
    var subReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          remainingLoginAttempts = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          challenge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          scaEventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          scaClientEventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          registeredMethods = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          dynamicDescriptor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          subReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, so this holds only when all ten names
    // appeared. Example: an object with just status and reason clears bits 1 and 2, giving
    // 0xfffffff9, and takes the else branch.
    return if (mask0 == 0xfffffc00.toInt()) {
      AccountStatus(
          error = error,
          status = status,
          reason = reason,
          remainingLoginAttempts = remainingLoginAttempts,
          challenge = challenge,
          scaEventId = scaEventId,
          scaClientEventId = scaClientEventId,
          registeredMethods = registeredMethods,
          dynamicDescriptor = dynamicDescriptor,
          subReason = subReason
      )
    } else {
      // The parameter list mirrors the Kotlin defaults constructor: the ten properties, then an
      // int bitmask and the marker. A set bit tells the constructor to use that property's default
      // instead of the passed value.
      val localConstructor: Constructor<AccountStatus> = this.constructorRef ?:
          AccountStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          error,
          status,
          reason,
          remainingLoginAttempts,
          challenge,
          scaEventId,
          scaClientEventId,
          registeredMethods,
          dynamicDescriptor,
          subReason,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value instead of writing JSON null; wrapping with nullSafe() allows it.
   */
  override fun toJson(writer: JsonWriter, value: AccountStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written whatever its value, and nulls go through the nullable
    // adapters.
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("remainingLoginAttempts")
    nullableIntAdapter.toJson(writer, value.remainingLoginAttempts)
    writer.name("challenge")
    nullableStringAdapter.toJson(writer, value.challenge)
    writer.name("scaEventId")
    nullableStringAdapter.toJson(writer, value.scaEventId)
    writer.name("scaClientEventId")
    nullableStringAdapter.toJson(writer, value.scaClientEventId)
    writer.name("registeredMethods")
    nullableListOfStringAdapter.toJson(writer, value.registeredMethods)
    writer.name("dynamicDescriptor")
    nullableStringAdapter.toJson(writer, value.dynamicDescriptor)
    writer.name("subReason")
    nullableStringAdapter.toJson(writer, value.subReason)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of the produced text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AccountStatus").append(')') }
}
