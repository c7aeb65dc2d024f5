/*
 * Converts ListOfferResponse to and from a JSON object with the nullable keys "targetGroup" and
 * "offers", using Moshi adapters for String and List<OfferResponse>. fromJson reads keys in any
 * order, skips unknown ones, and records in a bit mask whether "offers" appeared. It then builds
 * the object directly if "offers" was read, or through the class's reflective defaults
 * constructor, cached in constructorRef, if it was not.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferResponse

public class ListOfferResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListOfferResponse>() {
  /**
   * The index of each name here is what selectName returns, so the 0 and 1 branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetGroup", "offers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetGroup")

  private val nullableListOfOfferResponseAdapter: JsonAdapter<List<OfferResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferResponse::class.java),
      emptySet(), "offers")

  /**
   * Looked up on the first decode that lacks "offers" and reused after that; volatile so other
   * threads see the stored value, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ListOfferResponse>? = null

  public override fun fromJson(reader: JsonReader): ListOfferResponse {
    var targetGroup: String? = null
    var offers: List<OfferResponse>? = null
    // Bit 1 is cleared once "offers" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetGroup = nullableStringAdapter.fromJson(reader)
        1 -> {
          offers = nullableListOfOfferResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // (1 shl 1).inv() is -3. Reading "offers", even as a JSON null, turns -1 into -3, so only
    // input without "offers" reaches the constructor below, with a mask of -1.
    if (mask0 == (1 shl 1).inv()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ListOfferResponse(
          targetGroup = targetGroup,
          offers = offers
      )
    }
    // Use the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<ListOfferResponse> = this.constructorRef
        ?: ListOfferResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter of the defaults constructor.
    return localConstructor.newInstance(
        targetGroup,
        offers,
        mask0,
        null
    )
  }

  /**
   * Both names are always written in this fixed order, whatever their values.
   */
  public override fun toJson(writer: JsonWriter, value: ListOfferResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetGroup")
    nullableStringAdapter.toJson(writer, value.targetGroup)
    writer.name("offers")
    nullableListOfOfferResponseAdapter.toJson(writer, value.offers)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ListOfferResponse").append(')') }
}
