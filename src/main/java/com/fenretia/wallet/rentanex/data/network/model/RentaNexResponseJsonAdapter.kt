/*
 * Converts RentaNexResponse to and from JSON, using one delegate adapter per property type taken
 * from the given Moshi. fromJson reads keys in any order into nullable locals and records in a bit
 * mask which optional keys appeared. When all six optional keys appeared, the primary constructor
 * is called directly. Otherwise the Kotlin defaults constructor is looked up by reflection once,
 * cached in constructorRef, and called with the mask. toJson writes all seven names every time,
 * including null for empty optional values.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class RentaNexResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentaNexResponse>() {
    /**
     * Positions here are the indices matched by fromJson's when branches; reordering the list
     * without the branches would bind values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "highlightItemIndex", "promoItems", "learnMoreInfoExtended", "analytics", "progress")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")
  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null decodes to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "highlightItemIndex")
  /**
   * The parameterized type keeps the element type, so each list entry is read by the
   * RentaNexItemResponse adapter.
   */
  private val nullableListOfRentaNexItemResponseAdapter:
      JsonAdapter<List<RentaNexItemResponse>?> =
      moshi.adapter<List<RentaNexItemResponse>?>(Types.newParameterizedType(List::class.java,
      RentaNexItemResponse::class.java), emptySet(), "promoItems")
  private val rentaNexLearnMoreInfoExtendedResponseAdapter:
      JsonAdapter<RentaNexLearnMoreInfoExtendedResponse> =
      moshi.adapter<RentaNexLearnMoreInfoExtendedResponse>(RentaNexLearnMoreInfoExtendedResponse::class.java,
      emptySet(), "learnMoreInfoExtended")
  private val nullableRentaNexAnalyticsResponseAdapter:
      JsonAdapter<RentaNexAnalyticsResponse?> =
      moshi.adapter<RentaNexAnalyticsResponse?>(RentaNexAnalyticsResponse::class.java,
      emptySet(), "analytics")
  private val nullableRentaNexProgressResponseAdapter:
      JsonAdapter<RentaNexProgressResponse?> =
      moshi.adapter<RentaNexProgressResponse?>(RentaNexProgressResponse::class.java,
      emptySet(), "progress")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RentaNexResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<RentaNexResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexResponse {
    var title: String? = null
    var description: String? = null
    var highlightItemIndex: Int? = null
    var promoItems: List<RentaNexItemResponse>? = null
    var learnMoreInfoExtended: RentaNexLearnMoreInfoExtendedResponse? = null
    var analytics: RentaNexAnalyticsResponse? = null
    var progress: RentaNexProgressResponse? = null
    // Starts with all 32 bits set, and each optional key that is read clears the bit at its
    // constructor parameter index. The bit is cleared even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          highlightItemIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          promoItems = nullableListOfRentaNexItemResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // This is the one required property, so it clears no mask bit, and an explicit null fails
        // here.
        4 -> learnMoreInfoExtended =
            rentaNexLearnMoreInfoExtendedResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("learnMoreInfoExtended", "learnMoreInfoExtended", reader)
        5 -> {
          analytics = nullableRentaNexAnalyticsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          progress = nullableRentaNexProgressResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // All optional properties were present, so the primary constructor can be used directly
    if (mask0 == 0xffffff90.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RentaNexResponse(
        title = title,
        description = description,
        highlightItemIndex = highlightItemIndex,
        promoItems = promoItems,
        learnMoreInfoExtended = learnMoreInfoExtended ?:
            throw Util.missingProperty("learnMoreInfoExtended", "learnMoreInfoExtended", reader),
        analytics = analytics,
        progress = progress
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<RentaNexResponse> = this.constructorRef ?: RentaNexResponse::
        class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType,
        List::class.java, RentaNexLearnMoreInfoExtendedResponse::class.java,
        RentaNexAnalyticsResponse::class.java, RentaNexProgressResponse::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The result is stored so later calls skip getDeclaredConstructor.
            this.constructorRef = it }
    // The set bits of mask0 tell the synthetic constructor which parameters take their declared
    // defaults, and the trailing null fills the marker parameter. learnMoreInfoExtended is still
    // checked here because it has no default.
    return localConstructor.newInstance(
        title,
        description,
        highlightItemIndex,
        promoItems,
        learnMoreInfoExtended ?: throw Util.missingProperty("learnMoreInfoExtended",
            "learnMoreInfoExtended", reader),
        analytics,
        progress,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("highlightItemIndex")
    nullableIntAdapter.toJson(writer, value_.highlightItemIndex)
    writer.name("promoItems")
    nullableListOfRentaNexItemResponseAdapter.toJson(writer, value_.promoItems)
    writer.name("learnMoreInfoExtended")
    rentaNexLearnMoreInfoExtendedResponseAdapter.toJson(writer, value_.learnMoreInfoExtended)
    writer.name("analytics")
    nullableRentaNexAnalyticsResponseAdapter.toJson(writer, value_.analytics)
    writer.name("progress")
    nullableRentaNexProgressResponseAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }
}
