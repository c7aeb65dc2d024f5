/*
 * Reads and writes PrepaidCardPromoCard's single "type" key. Because that property has a default,
 * fromJson records in a bit mask which arguments arrived. When "type" is missing, it builds the
 * object through Kotlin's default-argument constructor, which it finds by reflection and caches.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.PromoCardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import kotlin.jvm.Volatile

class PrepaidCardPromoCardJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardPromoCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val promoCardTypeAdapter: JsonAdapter<PromoCardType> =
      moshi.adapter(PromoCardType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<PrepaidCardPromoCard>? = null

  override fun fromJson(reader: JsonReader): PrepaidCardPromoCard {
    reader.beginObject()
    // Bit 0 is cleared once "type" has been read; otherwise the default-argument constructor supplies it.
    var mask0 = -1
    var type: PromoCardType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = promoCardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clearing bit 0 turns -1 into -2 (0xfffffffe).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of -2 means every argument was supplied, so the plain constructor runs and type!!
    // cannot fail.
    return if (mask0 == 0xfffffffe.toInt()) {
      PrepaidCardPromoCard(
          type = type!!
      )
    } else {
      val localConstructorRef = constructorRef
          ?: PrepaidCardPromoCard::class.java.getDeclaredConstructor(PromoCardType::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // With bit 0 still set, the constructor ignores the null type and applies the default, so {}
      // yields PromoCardType.UNKNOWN; the final null fills the marker parameter.
      localConstructorRef.newInstance(
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrepaidCardPromoCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    promoCardTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrepaidCardPromoCard").append(')') }
}
