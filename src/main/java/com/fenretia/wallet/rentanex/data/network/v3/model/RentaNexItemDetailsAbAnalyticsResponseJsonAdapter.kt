/*
 * Converts between a JSON object and RentaNexItemDetailsAbAnalyticsResponse using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed option list and reads the
 * value through one shared String adapter. It also clears a bit in a presence mask, and that mask
 * then picks either the plain constructor or a defaults constructor found by reflection and cached
 * in constructorRef after first use. toJson emits the same seven keys in declaration order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes the seven nullable string fields of RentaNexItemDetailsAbAnalyticsResponse
 * under their exact JSON names.
 */
public class RentaNexItemDetailsAbAnalyticsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexItemDetailsAbAnalyticsResponse>() {
  /**
   * Holds the cached defaults constructor, filled lazily by fromJson. It is volatile so a lookup
   * done on one thread is visible to others; if two threads race, each looks it up and one write
   * remains.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexItemDetailsAbAnalyticsResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"RentaNexItemDetailsAbAnalyticsResponse"})"

  /**
   * The order here fixes the indices selectName returns, so it must match the 0..6 branches in
   * fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "experimentId", "experimentName", "variant",
      "action", "actionDtlType", "actionDtlSubType")


  /**
   * One adapter serves all seven fields, since every one of them is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")


  public override fun fromJson(reader: JsonReader): RentaNexItemDetailsAbAnalyticsResponse {
    reader.beginObject()
    // The mask starts with every bit set. Bit n is cleared when the key at option index n is read,
    // so after the loop a set bit among the low seven marks a field absent from the JSON.
    var mask = -1
    var location: String? = null
    var experimentId: String? = null
    var experimentName: String? = null
    var variant: String? = null
    var action: String? = null
    var actionDtlType: String? = null
    var actionDtlSubType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still counts as present. A repeated key overwrites the earlier
          // value, and clearing the bit again changes nothing.
          location = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          experimentId = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          experimentName = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          variant = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          actionDtlType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          actionDtlSubType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven fields were present: call the constructor directly.
    if (mask == -128) {
      // -128 is -1 with bits 0 through 6 cleared, meaning all seven keys were seen. For example,
      // with only location and variant present the mask is -1 & ~1 & ~8 = -10, which skips this
      // branch.
      return RentaNexItemDetailsAbAnalyticsResponse(
          location = location,
          experimentId = experimentId,
          experimentName = experimentName,
          variant = variant,
          action = action,
          actionDtlType = actionDtlType,
          actionDtlSubType = actionDtlSubType
      )
    }
    // Otherwise go through the synthetic defaults constructor.
    val localConstructor: Constructor<RentaNexItemDetailsAbAnalyticsResponse> = this.constructorRef
        ?: RentaNexItemDetailsAbAnalyticsResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed on so its set bits tell the Kotlin defaults constructor which parameters
    // take their declared defaults, null here. The trailing null fills the
    // DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
        location,
        experimentId,
        experimentName,
        variant,
        action,
        actionDtlType,
        actionDtlSubType,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, response: RentaNexItemDetailsAbAnalyticsResponse?) {
    // Null input is rejected rather than written as JSON null; callers with nullable values need
    // the nullSafe() wrapper.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key name is written each time, even when its value is null; what a null value becomes
    // in the output is left to nullableStringAdapter and the writer.
    writer.name("location")
    nullableStringAdapter.toJson(writer, response.location)
    writer.name("experimentId")
    nullableStringAdapter.toJson(writer, response.experimentId)
    writer.name("experimentName")
    nullableStringAdapter.toJson(writer, response.experimentName)
    writer.name("variant")
    nullableStringAdapter.toJson(writer, response.variant)
    writer.name("action")
    nullableStringAdapter.toJson(writer, response.action)
    writer.name("actionDtlType")
    nullableStringAdapter.toJson(writer, response.actionDtlType)
    writer.name("actionDtlSubType")
    nullableStringAdapter.toJson(writer, response.actionDtlSubType)
    writer.endObject()
  }
}
