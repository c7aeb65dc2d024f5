/*
 * Converts RentaNexItemResponse to and from JSON. fromJson reads keys in any order into locals and
 * records in a bit mask which of the ten keys appeared. It then builds the object through the
 * ordinary constructor, or through the Kotlin default-arguments constructor, looked up by
 * reflection and cached, when some keys are missing. toJson writes all ten names in a fixed order
 * and hands string and nested values to adapters taken from the Moshi instance at construction.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RentaNexItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentaNexItemResponse>() {
  /**
   * Each name's position here is the index selectName returns, so this list must stay aligned with
   * branches 0 to 9 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "vectorImage",
      "tagText", "title", "subtitle", "state", "clickPromoItemEvent", "status", "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableRentaNexClickPromoItemEventResponseAdapter:
      JsonAdapter<RentaNexClickPromoItemEventResponse?> =
          moshi.adapter(RentaNexClickPromoItemEventResponse::class.java, emptySet(),
          "clickPromoItemEvent")

  private val nullableRentaNexItemActionResponseAdapter:
      JsonAdapter<RentaNexItemActionResponse?> = moshi.adapter(
      RentaNexItemActionResponse::class.java, emptySet(), "action")

  /**
   * Volatile so a constructor found on one thread is seen by others; two first calls at once may
   * both look it up, and both get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexItemResponse>? = null

  public override fun fromJson(reader: JsonReader): RentaNexItemResponse {
    var id: String? = null
    var image: String? = null
    var vectorImage: String? = null
    var tagText: String? = null
    var title: String? = null
    var subtitle: String? = null
    var state: String? = null
    var clickPromoItemEvent: RentaNexClickPromoItemEventResponse? = null
    var status: String? = null
    var action: RentaNexItemActionResponse? = null
    // Starts with every bit set, and each key read clears its own bit, so a set bit among the low
    // ten marks a property that was absent and takes its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins; an explicit JSON null
      // still clears the bit and passes null.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          image = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          vectorImage = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          tagText = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x8.inv()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x20.inv()
        }
        6 -> {
          state = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x40.inv()
        }
        7 -> {
          clickPromoItemEvent = nullableRentaNexClickPromoItemEventResponseAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x80.inv()
        }
        8 -> {
          status = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x100.inv()
        }
        9 -> {
          action = nullableRentaNexItemActionResponseAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread, so skipValue must follow to put the reader at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten fields were present, so no defaults are needed.
    if (_mask0 == -1024) {
      return RentaNexItemResponse(
          id = id,
          image = image,
          vectorImage = vectorImage,
          tagText = tagText,
          title = title,
          subtitle = subtitle,
          state = state,
          clickPromoItemEvent = clickPromoItemEvent,
          status = status,
          action = action
      )
    } else {
      // The extra Int takes the mask and DefaultConstructorMarker takes null; the parameter types
      // must match the data class's properties in order, or the lookup fails.
      val localConstructor: Constructor<RentaNexItemResponse> =
          this.constructorRef ?: RentaNexItemResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, RentaNexClickPromoItemEventResponse::class.java, String::class.java, RentaNexItemActionResponse::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // If only id and title arrived, the mask is -1 with 0x1 and 0x10 cleared, -18, so the other
      // eight properties get their null defaults.
      return localConstructor.newInstance(
          id,
          image,
          vectorImage,
          tagText,
          title,
          subtitle,
          state,
          clickPromoItemEvent,
          status,
          action,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RentaNexItemResponse?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether such members appear depends on
    // the writer's serializeNulls setting.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("vectorImage")
    nullableStringAdapter.toJson(writer, value_.vectorImage)
    writer.name("tagText")
    nullableStringAdapter.toJson(writer, value_.tagText)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("clickPromoItemEvent")
    nullableRentaNexClickPromoItemEventResponseAdapter.toJson(writer,
        value_.clickPromoItemEvent)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("action")
    nullableRentaNexItemActionResponseAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(RentaNexItemResponse)".
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RentaNexItemResponse").append(')')
  }
}
