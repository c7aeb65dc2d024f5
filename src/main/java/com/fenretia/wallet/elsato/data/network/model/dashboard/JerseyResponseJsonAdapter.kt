/*
 * Reads and writes JerseyResponse with Moshi, sharing one nullable String adapter for the seven
 * string keys and one nullable Boolean adapter for the four flag keys. fromJson records in a bit
 * mask which flag keys appeared. If all four did, it calls the primary constructor. Otherwise it
 * calls the default-argument constructor through reflection, so absent flags get their declared
 * false, and that constructor is looked up once and kept in constructorRef. Unknown keys are
 * skipped, and since every field accepts null, no key is required.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JerseyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JerseyResponse>() {
  /**
   * Positions in this table are the selectName indices, and the flag keys sit at 1, 5, 7 and 9,
   * the same numbers used as mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "horizontalStripes",
      "horizontalStripesColor", "sleeve", "sleeveDetail", "split", "splitColor", "squares",
      "squaresColor", "stripes", "stripesColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "base")

  /**
   * javaObjectType asks for java.lang.Boolean, so a JSON null can be held instead of needing a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasHorizontalStripes")

  @Volatile
  private var constructorRef: Constructor<JerseyResponse>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): JerseyResponse {
    var base: String? = null
    var hasHorizontalStripes: Boolean? = null
    var horizontalStripesColor: String? = null
    var sleeveColor: String? = null
    var sleeveDetailColor: String? = null
    var hasSplit: Boolean? = null
    var splitColor: String? = null
    var hasSquares: Boolean? = null
    var squaresColor: String? = null
    var hasStripes: Boolean? = null
    var stripesColor: String? = null
    // Every bit starts set, meaning "use the default"; reading a flag key clears the bit numbered
    // by that key's index, even when the value read is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          hasHorizontalStripes = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> horizontalStripesColor = nullableStringAdapter.fromJson(reader)
        3 -> sleeveColor = nullableStringAdapter.fromJson(reader)
        4 -> sleeveDetailColor = nullableStringAdapter.fromJson(reader)
        5 -> {
          hasSplit = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> splitColor = nullableStringAdapter.fromJson(reader)
        7 -> {
          hasSquares = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> squaresColor = nullableStringAdapter.fromJson(reader)
        9 -> {
          hasStripes = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> stripesColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -675 is -1 with bits 1, 5, 7 and 9 cleared (2 + 32 + 128 + 512 = 674), so it matches exactly
    // when all four flag keys were present and no default is needed.
    if (mask == -675) {
      @Suppress("UNCHECKED_CAST")
      return JerseyResponse(
          base = base,
          hasHorizontalStripes = hasHorizontalStripes,
          horizontalStripesColor = horizontalStripesColor,
          sleeveColor = sleeveColor,
          sleeveDetailColor = sleeveDetailColor,
          hasSplit = hasSplit,
          splitColor = splitColor,
          hasSquares = hasSquares,
          squaresColor = squaresColor,
          hasStripes = hasStripes,
          stripesColor = stripesColor
      )
    } else {
      // The parameter types repeat the eleven properties in order, then the Int mask and the
      // marker type that Kotlin adds to a constructor with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JerseyResponse> = this.constructorRef ?:
          JerseyResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Example: if only split was absent, mask is -675 with bit 5 set, i.e. -643, so hasSplit
      // becomes false and the other ten arguments are used as given; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          base, hasHorizontalStripes, horizontalStripesColor, sleeveColor, sleeveDetailColor,
          hasSplit, splitColor, hasSquares, squaresColor, hasStripes, stripesColor,
          mask, null
      )
    }
  }

  /**
   * Names all eleven keys in table order and passes null fields to the nullable adapters instead
   * of leaving the key out.
   */
  override fun toJson(writer: JsonWriter, value: JerseyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableStringAdapter.toJson(writer, value.base)
    writer.name("horizontalStripes")
    nullableBooleanAdapter.toJson(writer, value.hasHorizontalStripes)
    writer.name("horizontalStripesColor")
    nullableStringAdapter.toJson(writer, value.horizontalStripesColor)
    writer.name("sleeve")
    nullableStringAdapter.toJson(writer, value.sleeveColor)
    writer.name("sleeveDetail")
    nullableStringAdapter.toJson(writer, value.sleeveDetailColor)
    writer.name("split")
    nullableBooleanAdapter.toJson(writer, value.hasSplit)
    writer.name("splitColor")
    nullableStringAdapter.toJson(writer, value.splitColor)
    writer.name("squares")
    nullableBooleanAdapter.toJson(writer, value.hasSquares)
    writer.name("squaresColor")
    nullableStringAdapter.toJson(writer, value.squaresColor)
    writer.name("stripes")
    nullableBooleanAdapter.toJson(writer, value.hasStripes)
    writer.name("stripesColor")
    nullableStringAdapter.toJson(writer, value.stripesColor)
    writer.endObject()
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(JerseyResponse).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JerseyResponse").append(')')
    }
}
