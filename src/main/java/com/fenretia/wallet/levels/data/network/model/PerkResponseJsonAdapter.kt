/*
 * Converts PerkResponse to and from JSON with Moshi. fromJson walks the object's keys and reads
 * title and values through nested adapters. It records in a bit mask whether values appeared, and
 * the mask then picks between the plain constructor and the one that applies Kotlin defaults.
 * toJson writes both keys back in fixed order.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PerkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PerkResponse>() {
  /**
   * selectName returns 0 for title, 1 for values and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title", 
      "values"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "titleKey")

  private val nullableListOfParameterResponseAdapter:
      JsonAdapter<List<ParameterResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ParameterResponse::class.java), emptySet(), "parameters")

  override fun toString(): String = "GeneratedJsonAdapter(PerkResponse)"

  override fun fromJson(reader: JsonReader): PerkResponse {
    var titleKey: String? = null
    var parameters: List<ParameterResponse>? = null
    // All bits set means every defaultable argument uses its default; clearing bit 1 (value 2)
    // marks values as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> titleKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleKey",
            "title", reader)
        1 -> {
          parameters = nullableListOfParameterResponseAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"a"} leaves the mask at -1, so the defaulting constructor sets parameters
    // to an empty list, while "values":null gives -3 and keeps null.
    return if (mask0 == -3) {
      PerkResponse(
          titleKey = titleKey ?: throw Util.missingProperty("titleKey", "title", reader),
          parameters = parameters
      )
    } else {
      // Looked up once and cached; the @Volatile field lets other threads see the lookup once it
      // is stored.
      val localConstructor: Constructor<PerkResponse> = this.constructorRef ?:
          PerkResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          titleKey ?: throw Util.missingProperty("titleKey", "title", reader),
          parameters,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PerkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.titleKey)
    writer.name("values")
    nullableListOfParameterResponseAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<PerkResponse>? = null
}
