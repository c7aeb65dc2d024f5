/*
 * Converts between JSON and RentaNexProgressResponse, whose five properties are all optional: four
 * strings and a BigDecimal percentageProgress. fromJson notes each key it sees in a bitmask. It
 * builds the object directly when all five keys appeared; otherwise it makes a cached reflective
 * call to the Kotlin defaults constructor. toJson writes all five keys in a fixed order through
 * the two shared adapters.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [RentaNexProgressResponse] that finds the JSON object's properties,
 * calls their adapters to read their values, and calls the data class' constructor with the
 * resulting values, returning the result.
 */
class RentaNexProgressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexProgressResponse>() {

  /**
   * Option indexes 0 to 4 map to the when branches and to mask bits 0 to 4, so reordering this
   * list means renumbering both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "subtitle", "description", "percentageProgress", "timeLeft")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * percentageProgress is parsed by whatever BigDecimal adapter the supplied Moshi provides; this
   * class does not convert the number itself.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "percentageProgress")

  @Volatile
  private var constructorRef: Constructor<RentaNexProgressResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexProgressResponse {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var percentageProgress: BigDecimal? = null
    var timeLeft: String? = null
    // Every bit starts set, and reading a key clears its bit. Bits still set when the object ends
    // mark the parameters that take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          percentageProgress = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          timeLeft = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits clear gives 0xffffffe0. Example: JSON holding only "title" and
    // "percentageProgress" leaves mask0 at 0xfffffff6, so bits 1, 2 and 4 stay set and subtitle,
    // description and timeLeft take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RentaNexProgressResponse(
          title = title,
          subtitle = subtitle,
          description = description,
          percentageProgress = percentageProgress,
          timeLeft = timeLeft
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RentaNexProgressResponse> =
          this.constructorRef ?:
              RentaNexProgressResponse::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, BigDecimal::class.java,
                  String::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Stored after the first lookup so that later partial objects skip the
                  // reflective search.
                  this.constructorRef = it
          }
      localConstructor.newInstance(
          title,
          subtitle,
          description,
          percentageProgress,
          timeLeft,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its property is null. The null goes through the adapter, and
   * the writer's null settings decide how it appears.
   */
  override fun toJson(writer: JsonWriter, value_: RentaNexProgressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("percentageProgress")
    nullableBigDecimalAdapter.toJson(writer, value_.percentageProgress)
    writer.name("timeLeft")
    nullableStringAdapter.toJson(writer, value_.timeLeft)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("RentaNexProgressResponse").append(')')
  }
}
