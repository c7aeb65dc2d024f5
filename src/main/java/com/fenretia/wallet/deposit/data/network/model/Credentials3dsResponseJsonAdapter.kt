/*
 * Converts Credentials3dsResponse to and from JSON, with both fields nullable. Reading records in
 * a bit mask which keys appeared. If both appeared, the plain constructor is called. Otherwise a
 * synthetic constructor taking the mask is looked up by reflection, cached, and used, so the
 * class's own defaults fill the absent fields. Writing passes both fields to the string adapter
 * whether null or not.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Credentials3dsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials3dsResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race can at most
     * cause a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Credentials3dsResponse>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "accountId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun fromJson(reader: JsonReader): Credentials3dsResponse {
      reader.beginObject()
      var apiKey: String? = null
      var accountId: String? = null
      // Bits stay set for properties absent from the JSON, so their defaults are used
      var mask = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            apiKey = nullableStringAdapter.fromJson(reader)
            // Clearing bit 0 marks apiKey as present even when its JSON value is null, so an
            // explicit null takes the place of the default.
            mask = mask and 1.inv()
          }
          1 -> {
            accountId = nullableStringAdapter.fromJson(reader)
            mask = mask and 2.inv()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // -4 has every bit set except bits 0 and 1, meaning both keys were seen. For example, if
      // only apiKey was seen, the mask stays -2 and the reflective path is taken.
      if (mask == -4) {
        return Credentials3dsResponse(
            apiKey = apiKey,
            accountId = accountId
        )
      }
      // The parameter types are the two strings, then the int mask, then the marker type, matching
      // the constructor Kotlin generates for default arguments.
      val localConstructor: Constructor<Credentials3dsResponse> = this.constructorRef
          ?: Credentials3dsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; set mask bits tell the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(apiKey, accountId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Credentials3dsResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("apiKey")
      nullableStringAdapter.toJson(writer, value.apiKey)
      writer.name("accountId")
      nullableStringAdapter.toJson(writer, value.accountId)
      writer.endObject()
    }

  override fun toString(): String = buildString(44) {
          append("GeneratedJsonAdapter").append('(').append("Credentials3dsResponse").append(')')
        }
}
