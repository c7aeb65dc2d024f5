/*
 * Turns a JSON object into a RequestMoneyKeysResponse and back, with six fields all read and
 * written as non-null values. fromJson matches each name against options, decodes it with the
 * shared string or BigDecimal adapter, and clears one bit of mask0 per field it saw. When all six
 * were seen it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor, found once by reflection and cached in constructorRef, with the
 * mask. toJson writes all six names in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class RequestMoneyKeysResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneyKeysResponse>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, and the same
   * position is the bit that mask0 clears for that field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "currency",
      "initiatorEmail", "initiatorName", "key")

  /**
   * One String adapter decodes and encodes all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Caches the reflective constructor lookup. If two threads race on the first call, each one just
   * repeats the lookup and gets an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RequestMoneyKeysResponse>? = null

  override fun fromJson(reader: JsonReader): RequestMoneyKeysResponse {
    var id: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var initiatorEmail: String? = null
    var initiatorName: String? = null
    var key: String? = null
    // Starts with all bits set. Bit n is cleared once field n is read, so a set bit marks a field
    // that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull instead of leaving the field unset. If a
          // name appears twice, the later value wins.
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("amount", "amount", reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          currency = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currency", "currency", reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          initiatorEmail = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("initiatorEmail", "initiatorEmail", reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          initiatorName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("initiatorName", "initiatorName", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          key = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        -1 -> {
          // Names not listed in options are skipped together with their values, so extra server
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 5 cleared gives 0xffffffc0. If only key is missing, mask0 is 0xffffffe0, so the
    // reflective path runs with bit 5 still set. The casts below hold because reaching this branch
    // means every field was assigned a non-null value.
    if (mask0 == (0xffffffc0).toInt()) {
      return RequestMoneyKeysResponse(
        id = id as String,
        amount = amount as BigDecimal,
        currency = currency as String,
        initiatorEmail = initiatorEmail as String,
        initiatorName = initiatorName as String,
        key = key as String
      )
    } else {
      // The Kotlin default-argument constructor takes the six values, the mask and a marker
      // argument. For each parameter with a default whose bit is set, it uses the default instead
      // of the value passed.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          RequestMoneyKeysResponse::class.java.getDeclaredConstructor(String::class.java,
          BigDecimal::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      return localConstructor.newInstance(
        id,
        amount,
        currency,
        initiatorEmail,
        initiatorName,
        key,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneyKeysResponse?) {
    if (value_ == null) {
      // A null value is rejected; nullable writes need a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("initiatorEmail")
    stringAdapter.toJson(writer, value_.initiatorEmail)
    writer.name("initiatorName")
    stringAdapter.toJson(writer, value_.initiatorName)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  /**
   * The capacity is 46, the exact length of "GeneratedJsonAdapter(RequestMoneyKeysResponse)".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RequestMoneyKeysResponse").append(')')
  }
}
