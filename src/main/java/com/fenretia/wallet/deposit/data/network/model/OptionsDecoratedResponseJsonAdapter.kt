/*
 * Converts OptionsDecoratedResponse to and from a JSON object with one categories key, delegating
 * each list element to Moshi's adapter for CategoryResponse. fromJson uses a one-bit mask to learn
 * whether the key appeared. If it did not, the default-argument constructor, looked up by
 * reflection once and cached in constructorRef, supplies the declared default. toJson always
 * writes the key, as null when the list is null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsDecoratedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionsDecoratedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Built from the parameterized type List<CategoryResponse>, so each array element is decoded as
   * a CategoryResponse.
   */
  private val nullableListOfNullableCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
      emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<OptionsDecoratedResponse>? = null

  override fun fromJson(reader: JsonReader): OptionsDecoratedResponse {
    var categories: List<CategoryResponse>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableListOfNullableCategoryResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one property, reading categories clears bit 0 and leaves 0xfffffffe, the only value
    // that skips reflection; an absent key keeps -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      OptionsDecoratedResponse(
          categories = categories
      )
    } else {
      val localConstructor: Constructor<OptionsDecoratedResponse> = this.constructorRef ?:
          OptionsDecoratedResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          categories,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionsDecoratedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfNullableCategoryResponseAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OptionsDecoratedResponse")
      .append(')') }
}
