/*
 * Converts RequestMoneyRequest to and from JSON. amount and currency are required, while message
 * and consumer are nullable and have defaults. fromJson tracks in mask0 only whether message and
 * consumer appeared. If both appeared it calls the primary constructor. Otherwise it calls the
 * cached default-argument constructor, so absent fields take their defaults. toJson always writes
 * all four names.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class RequestMoneyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneyRequest>() {
  /**
   * The indices 0 to 3 follow this order. Only message (bit 2) and consumer (bit 3) are recorded
   * in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "message",
      "consumer")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * A nullable adapter lets an explicit JSON null for message be accepted as null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableConsumerAdapter: JsonAdapter<Consumer?> = moshi.adapter(Consumer::class.java,
      emptySet(), "consumer")

  /**
   * Holds the reflective default-argument constructor once it has been looked up.
   */
  @Volatile
  private var constructorRef: Constructor<RequestMoneyRequest>? = null

  override fun fromJson(reader: JsonReader): RequestMoneyRequest {
    var amount: BigDecimal? = null
    var currency: String? = null
    var message: String? = null
    var consumer: Consumer? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields do not touch the mask. Their absence is caught later by missingProperty.
        0 -> amount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currency", "currency", reader)
        2 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          consumer = nullableConsumerAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 and 3 from -1 gives 0xfffffff3. For example,
    // {"amount":5,"currency":"EUR","message":null} leaves mask0 at 0xfffffffb, so the reflective
    // path runs with message set to null and consumer left to its default.
    if (mask0 == (0xfffffff3).toInt()) {
      return RequestMoneyRequest(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          message = message,
          consumer = consumer
      )
    } else {
      // Bits 0 and 1 stay set in the mask, but amount and currency have no defaults, so the
      // constructor uses the values passed for them.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          RequestMoneyRequest::class.java.getDeclaredConstructor(BigDecimal::class.java,
          String::class.java, String::class.java, Consumer::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
      amount ?: throw Util.missingProperty("amount", "amount", reader),
      currency ?: throw Util.missingProperty("currency", "currency", reader),
      message,
      consumer,
      mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneyRequest?) {
    // Rejects null, since nullability is left to a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("message")
    // Null message and consumer values are passed to the nullable adapters instead of their names
    // being skipped here.
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("consumer")
    nullableConsumerAdapter.toJson(writer, value_.consumer)
    writer.endObject()
  }

  /**
   * The capacity is 41, the length of "GeneratedJsonAdapter(RequestMoneyRequest)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RequestMoneyRequest").append(')')
  }
}
