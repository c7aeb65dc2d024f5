/*
 * Converts PlaidProviderResult to and from JSON with Moshi. fromJson reads keys in any order into
 * local variables and records in a bitmask which keys were present. When all twelve keys appeared,
 * it calls the primary constructor. Otherwise it calls the defaults constructor, which it looks up
 * by reflection and caches, so absent keys take their declared defaults. toJson writes all twelve
 * keys in a fixed order and rejects a null object.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaidProviderResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaidProviderResult>() {
  /**
   * selectName returns the index into this list, so the order must match the when branches and the
   * mask bits below. For example, accountId is index 6 and bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customerId",
      "bankId", "state", "institutionId", "institutionName", "accountId", "errorCode", "errorType",
      "errorMessage", "linkSessionId", "latest")

  /**
   * One nullable adapter serves all ten String properties. The "id" argument only labels the
   * lookup in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Long class is used so that a JSON null reads as Kotlin null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "latest")

  /**
   * The defaults constructor is cached after its first lookup. Volatile makes a stored value
   * visible to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PlaidProviderResult>? = null

  /**
   * The builder capacity equals the label's exact length of 41 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlaidProviderResult").append(')')
  }

  override fun fromJson(reader: JsonReader): PlaidProviderResult {
    var id: String? = null
    var customerId: Long? = null
    var bankId: Long? = null
    var state: String? = null
    var institutionId: String? = null
    var institutionName: String? = null
    var accountId: String? = null
    var errorCode: String? = null
    var errorType: String? = null
    var errorMessage: String? = null
    var linkSessionId: String? = null
    var latest: Boolean? = null
    // Property n owns bit n, and a set bit means that key was absent. Starting from -1 (all bits
    // set) and clearing bits 0 to 11 leaves 0xfffff000 when all twelve keys appeared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null still clears its bit, so the property stays null
          // instead of falling back to its default. A repeated key overwrites the earlier value.
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          customerId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          bankId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          institutionId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          institutionName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          accountId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          errorType = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          linkSessionId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          latest = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly
    if (mask == 0xfffff000.toInt()) {
      return PlaidProviderResult(
          id = id,
          customerId = customerId,
          bankId = bankId,
          state = state,
          institutionId = institutionId,
          institutionName = institutionName,
          accountId = accountId,
          errorCode = errorCode,
          errorType = errorType,
          errorMessage = errorMessage,
          linkSessionId = linkSessionId,
          latest = latest
      )
    } else {
      // For example, a payload without "id" and "latest" leaves bits 0 and 11 set, giving mask
      // 0xfffff801. This constructor then fills id with "" and latest with null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaidProviderResult> =
          this.constructorRef ?: PlaidProviderResult::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, which carries no value.
      return localConstructor.newInstance(
          id,
          customerId,
          bankId,
          state,
          institutionId,
          institutionName,
          accountId,
          errorCode,
          errorType,
          errorMessage,
          linkSessionId,
          latest,
          mask,
          null
      )
    }
  }

  /**
   * Writes every key, including those whose value is null. Whether a name paired with null appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlaidProviderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("customerId")
    nullableLongAdapter.toJson(writer, value_.customerId)
    writer.name("bankId")
    nullableLongAdapter.toJson(writer, value_.bankId)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("institutionId")
    nullableStringAdapter.toJson(writer, value_.institutionId)
    writer.name("institutionName")
    nullableStringAdapter.toJson(writer, value_.institutionName)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("errorType")
    nullableStringAdapter.toJson(writer, value_.errorType)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("linkSessionId")
    nullableStringAdapter.toJson(writer, value_.linkSessionId)
    writer.name("latest")
    nullableBooleanAdapter.toJson(writer, value_.latest)
    writer.endObject()
  }
}
