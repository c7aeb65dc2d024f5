/*
 * Converts PlaidResponse to and from JSON with Moshi. id, instrumentVerified and instrumentId are
 * non-null, so a JSON null for any of them ends in an exception. Only these three defaulted
 * properties clear mask bits. If any of them is missing, the cached defaults constructor supplies
 * its declared default.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaidResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaidResponse>() {
  /**
   * Indices 0 to 3 map to id, status, instrumentVerified and instrumentId. The JSON key
   * instrumentVerified feeds the property isInstrumentVerified.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "instrumentVerified",
      "instrumentId")

  /**
   * This adapter and the Boolean and String adapters below are non-null, so a JSON null never
   * becomes a null property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isInstrumentVerified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instrumentId")

  @Volatile
  private var constructorRef: Constructor<PlaidResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlaidResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PlaidResponse {
    // id and isInstrumentVerified start at 0 and false so that, when their keys are absent,
    // newInstance still has a value to unbox into its primitive long and boolean parameters. The
    // constructor then applies the declared defaults.
    var id: Long? = 0
    var status: String? = null
    var isInstrumentVerified: Boolean? = false
    var instrumentId: String? = null
    // Bit 0 is id, bit 2 is isInstrumentVerified and bit 3 is instrumentId. Bit 1 is never cleared
    // because status has no default, so all three present gives 0xfffffff2.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // There is no mask update here, because status has no default and an absent key simply
          // leaves it null.
          status = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          isInstrumentVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInstrumentVerified", "instrumentVerified", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          instrumentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrumentId", "instrumentId", reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly
    if (mask == 0xfffffff2.toInt()) {
      // The casts hold because id and isInstrumentVerified start non-null, and this branch
      // requires that instrumentId was read.
      return PlaidResponse(
          id = id as Long,
          status = status,
          isInstrumentVerified = isInstrumentVerified as Boolean,
          instrumentId = instrumentId as String
      )
    } else {
      // For example, {"status":"ok"} clears no bits, giving mask 0xffffffff. id becomes 0,
      // isInstrumentVerified false and instrumentId "" from the declared defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaidResponse> =
          this.constructorRef ?: PlaidResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          id,
          status,
          isInstrumentVerified,
          instrumentId,
          mask,
          null
      )
    }
  }

  /**
   * Writes all four keys in a fixed order. Only status can be null, and the writer's null setting
   * decides whether that pair is emitted.
   */
  override fun toJson(writer: JsonWriter, value_: PlaidResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("instrumentVerified")
    booleanAdapter.toJson(writer, value_.isInstrumentVerified)
    writer.name("instrumentId")
    stringAdapter.toJson(writer, value_.instrumentId)
    writer.endObject()
  }
}
