/*
 * Converts CardPaymentInstrument to and from JSON for Moshi. fromJson walks the object once and
 * dispatches each key, by its index in options, to one of five delegate adapters. For each key it
 * finds, it clears the matching bit of a presence mask. When every key was seen it calls the
 * primary constructor directly; otherwise it passes the mask to Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all
 * sixteen keys in the same fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class CardPaymentInstrumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardPaymentInstrument>() {

  /**
   * Order matters here: the index selectName returns for a name picks both the when branch and the
   * mask bit that gets cleared, so adding or moving a name means changing both together. The JSON
   * key "cardholder" maps to the property cardHolder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "brand", "num",
      "cardholder", "status", "expiry", "primary", "supportedPurpose", "bin", "remainingLimits",
      "totalLimits", "bankName", "cardType", "nickname", "isLastUsed")

  /**
   * There is one delegate per value type. stringAdapter serves every non-null String field,
   * booleanAdapter serves both primary and isLastUsed, and remainingLimitsAdapter serves both
   * limit objects.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "primary")

  private val remainingLimitsAdapter: JsonAdapter<RemainingLimits> =
      moshi.adapter(RemainingLimits::class.java, emptySet(), "remainingLimits")

  /**
   * A separate nullable delegate, so a JSON null for nickname is kept instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  /**
   * Lazily filled cache of the reflective constructor. Volatile makes a stored value visible to
   * other threads; if two threads race, each looks the constructor up and stores an equivalent
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<CardPaymentInstrument>? = null

  /**
   * A fixed debugging label; 43 is only the StringBuilder's starting capacity.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CardPaymentInstrument").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CardPaymentInstrument {
    // id, primary and isLastUsed start at 0 and false rather than null because they fill primitive
    // long and boolean slots of the defaults constructor, where null cannot be passed. When their
    // key is missing, the constructor ignores these seeds and uses the declared defaults.
    var id: Long? = 0L
    var type: String? = null
    var brand: String? = null
    var num: String? = null
    var cardHolder: String? = null
    var status: String? = null
    var expiry: String? = null
    var primary: Boolean? = false
    var supportedPurpose: String? = null
    var bin: String? = null
    var remainingLimits: RemainingLimits? = null
    var totalLimits: RemainingLimits? = null
    var bankName: String? = null
    var cardType: String? = null
    var nickname: String? = null
    var isLastUsed: Boolean? = false
    // All 32 bits start set, and each key found clears bit n, where n is its options index. For
    // example, id clears bit 0 via 0xfffffffe and isLastUsed clears bit 15 via 0xffff7fff. A bit
    // still set among the low 16 later tells the defaults constructor to use that property's
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails here through unexpectedNull, which names
          // both the Kotlin property and the JSON key. If a key repeats, the later value
          // overwrites the earlier one and the bit simply stays cleared.
          id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brand", "brand", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          num = stringAdapter.fromJson(reader) ?: throw unexpectedNull("num", "num", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          cardHolder = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardHolder",
              "cardholder", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          expiry = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiry", "expiry",
              reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          primary = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("primary", "primary",
              reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          supportedPurpose = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("supportedPurpose", "supportedPurpose", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          bin = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bin", "bin", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          remainingLimits = remainingLimitsAdapter.fromJson(reader) ?: throw
              unexpectedNull("remainingLimits", "remainingLimits", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          totalLimits = remainingLimitsAdapter.fromJson(reader) ?: throw
              unexpectedNull("totalLimits", "totalLimits", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          bankName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankName", "bankName",
              reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          cardType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardType", "cardType",
              reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          // There is no null check, because null is a legal nickname. The bit is still cleared, so
          // an explicit null counts as present.
          nickname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          isLastUsed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLastUsed",
              "isLastUsed", reader)
          mask = mask and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask equals 0xffff0000 only when all 16 low bits were cleared, that is, when every key
    // appeared. In that case each cast and !! below is on a variable its branch assigned non-null;
    // nickname alone may be null and is passed uncast.
    if (mask == 0xffff0000.toInt()) {
      // All parameters present, we can assign directly
      return CardPaymentInstrument(
          id = id!!,
          type = type as String,
          brand = brand as String,
          num = num as String,
          cardHolder = cardHolder as String,
          status = status as String,
          expiry = expiry as String,
          primary = primary!!,
          supportedPurpose = supportedPurpose as String,
          bin = bin as String,
          remainingLimits = remainingLimits as RemainingLimits,
          totalLimits = totalLimits as RemainingLimits,
          bankName = bankName as String,
          cardType = cardType as String,
          nickname = nickname,
          isLastUsed = isLastUsed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = constructorRef ?:
          CardPaymentInstrument::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          RemainingLimits::class.java,
          RemainingLimits::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      // Example: a payload that lacks only bin leaves bit 9 set (mask 0xffff0200), so bin gets its
      // declared default and every other argument is taken as read. The trailing null fills the
      // DefaultConstructorMarker slot. The parameter types looked up above must match the property
      // order plus the Int mask and the marker, or getDeclaredConstructor throws
      // NoSuchMethodException.
      return localConstructor.newInstance(
          id,
          type,
          brand,
          num,
          cardHolder,
          status,
          expiry,
          primary,
          supportedPurpose,
          bin,
          remainingLimits,
          totalLimits,
          bankName,
          cardType,
          nickname,
          isLastUsed,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, defaults included, in the fixed key order. A null instance is rejected
   * rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CardPaymentInstrument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("num")
    stringAdapter.toJson(writer, value_.num)
    writer.name("cardholder")
    stringAdapter.toJson(writer, value_.cardHolder)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("expiry")
    stringAdapter.toJson(writer, value_.expiry)
    writer.name("primary")
    booleanAdapter.toJson(writer, value_.primary)
    writer.name("supportedPurpose")
    stringAdapter.toJson(writer, value_.supportedPurpose)
    writer.name("bin")
    stringAdapter.toJson(writer, value_.bin)
    writer.name("remainingLimits")
    remainingLimitsAdapter.toJson(writer, value_.remainingLimits)
    writer.name("totalLimits")
    remainingLimitsAdapter.toJson(writer, value_.totalLimits)
    writer.name("bankName")
    stringAdapter.toJson(writer, value_.bankName)
    writer.name("cardType")
    stringAdapter.toJson(writer, value_.cardType)
    writer.name("nickname")
    // nickname is the only value that can reach the writer as null. Whether its name and the null
    // then appear in the output follows the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("isLastUsed")
    booleanAdapter.toJson(writer, value_.isLastUsed)
    writer.endObject()
  }
}
