/*
 * Reads and writes RequiredAction JSON by matching the three names by their position in options.
 * fromJson gathers values into locals and tracks in mask0 which defaulted constructor parameters
 * were actually seen. It then builds the object either through the primary constructor or,
 * reflectively, through Kotlin's synthetic defaults constructor. toJson always emits all three
 * names in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RequiredActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequiredAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "reason",
      "disclaimerDetails")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableDisclaimerDetailsAdapter: JsonAdapter<DisclaimerDetails?> =
      moshi.adapter(DisclaimerDetails::class.java, emptySet(), "disclaimerDetailsData")

  @Volatile
  private var constructorRef: Constructor<RequiredAction>? = null

  public override fun fromJson(reader: JsonReader): RequiredAction {
    var type: String? = null
    var disclaimerDetails: DisclaimerDetails? = null
    var reason: String? = null
    // Starts with every bit set, meaning each parameter uses its default; bit 1 stands for reason
    // and bit 2 for disclaimerDetails.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 so reason's default is not applied; a repeated key reapplies the same
          // mask and the last value wins.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          disclaimerDetails = nullableDisclaimerDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Drops an unrecognised key together with its value so the loop can continue at the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both reason and disclaimerDetails were seen, mask0 is 0xFFFFFFF9 and the constructor
    // can be called directly. type has no default, so its bit 0 never clears. If only type and
    // reason arrive, mask0 is 0xFFFFFFFB and the reflective path runs.
    return if (mask0 == 0xFFFFFFF9.toInt()) {
      RequiredAction(
        type = type,
        reason = reason,
        disclaimerDetailsData = disclaimerDetails,
      )
    } else {
      val localConstructor: Constructor<RequiredAction> = this.constructorRef ?: RequiredAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          DisclaimerDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; mask0 tells the synthetic constructor which
      // of the passed arguments to replace with defaults.
      localConstructor.newInstance(
          type,
          reason,
          disclaimerDetails,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RequiredAction?) {
    // Non-null only; callers wanting null handling must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("disclaimerDetails")
    nullableDisclaimerDetailsAdapter.toJson(writer, value_.disclaimerDetailsData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RequiredAction").append(')')
    }
}
