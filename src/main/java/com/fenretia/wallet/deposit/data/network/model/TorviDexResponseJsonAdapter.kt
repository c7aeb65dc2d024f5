/*
 * Converts TorviDexResponse to and from JSON with the keys id, currency, threshold, depositAmount,
 * instrument and notices. fromJson reads each key into a nullable local, skips unknown keys, and
 * keeps a bit mask that records whether notices was seen. If notices was seen, the primary
 * constructor is called directly. If it was not, the Kotlin defaults constructor is looked up once
 * by reflection, cached, and called with the mask so that the constructor's own default for
 * notices applies.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.lang.reflect.Constructor

class TorviDexResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TorviDexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "currency", "threshold",
      "depositAmount", "instrument", "notices")

  /**
   * Looked up with the primitive long type, so id cannot be null: a JSON null fails in fromJson
   * instead of yielding a null Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * One BigDecimal adapter serves both threshold and depositAmount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "threshold")

  private val torviDexInstrumentResponseAdapter: JsonAdapter<TorviDexInstrumentResponse> =
      moshi.adapter(TorviDexInstrumentResponse::class.java, emptySet(), "instrument")

  /**
   * Declared nullable, so a JSON null for notices is accepted and stored as null instead of
   * throwing.
   */
  private val nullableListOfNoticeResponseAdapter: JsonAdapter<List<NoticeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoticeResponse::class.java),
          emptySet(), "notices")

  @Volatile
  private var constructorRef: Constructor<TorviDexResponse>? = null

  override fun fromJson(reader: JsonReader): TorviDexResponse {
    var id: Long? = null
    var currency: String? = null
    var threshold: BigDecimal? = null
    var depositAmount: BigDecimal? = null
    var instrument: TorviDexInstrumentResponse? = null
    var notices: List<NoticeResponse>? = null
    // Starts with every bit set. Bit 5 (value 32) stands for notices, the sixth parameter, and a
    // set bit asks the defaults constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        2 -> {
          threshold = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "threshold", "threshold", reader)
        }
        3 -> {
          depositAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "depositAmount", "depositAmount", reader)
        }
        4 -> {
          instrument = torviDexInstrumentResponseAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("instrument", "instrument", reader)
        }
        5 -> {
          notices = nullableListOfNoticeResponseAdapter.fromJson(reader)
          // Clears bit 5 whenever the key is present, even if its value is null, so an explicit
          // null is passed through rather than replaced by the default. For example, -1 and
          // 0xffffffdf gives 0xffffffdf, which is -33.
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffdf only when notices appeared, so every argument is known and no
    // reflection is needed.
    return if (mask == 0xffffffdf.toInt()) {
      val `id`: Long =
          id ?: throw Util.missingProperty("id", "id", reader)
      val `currency`: String =
          currency ?: throw Util.missingProperty("currency", "currency", reader)
      val `threshold`: BigDecimal =
          threshold ?: throw Util.missingProperty("threshold", "threshold", reader)
      val `depositAmount`: BigDecimal =
          depositAmount ?: throw Util.missingProperty("depositAmount", "depositAmount", reader)
      val `instrument`: TorviDexInstrumentResponse =
          instrument ?: throw Util.missingProperty("instrument", "instrument", reader)
      TorviDexResponse(
          id = id,
          currency = currency,
          threshold = threshold,
          depositAmount = depositAmount,
          instrument = instrument,
          notices = notices
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TorviDexResponse> =
          constructorRef ?: TorviDexResponse::class.java.getDeclaredConstructor(Long::class.java,
              String::class.java, BigDecimal::class.java, BigDecimal::class.java,
              TorviDexInstrumentResponse::class.java, List::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Required values are still checked first. In this branch notices is null and mask is -1,
      // and the trailing null fills the marker parameter that identifies the defaults constructor.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
          depositAmount ?: throw Util.missingProperty("depositAmount", "depositAmount", reader),
          instrument ?: throw Util.missingProperty("instrument", "instrument", reader),
          notices,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TorviDexResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("threshold")
    bigDecimalAdapter.toJson(writer, value.threshold)
    writer.name("depositAmount")
    bigDecimalAdapter.toJson(writer, value.depositAmount)
    writer.name("instrument")
    torviDexInstrumentResponseAdapter.toJson(writer, value.instrument)
    // notices is written even when it is null; whether a null value actually appears in the output
    // depends on the JsonWriter's null-serialization setting.
    writer.name("notices")
    nullableListOfNoticeResponseAdapter.toJson(writer, value.notices)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(41) {
      append("GeneratedJsonAdapter(").append("TorviDexResponse").append(')')
    }
  }
}
