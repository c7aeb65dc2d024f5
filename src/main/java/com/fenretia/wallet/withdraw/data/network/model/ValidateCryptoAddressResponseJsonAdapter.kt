/*
 * Reads and writes ValidateCryptoAddressResponse JSON and keeps the class default when isValid is
 * missing. fromJson records in a bitmask which defaulted fields it has seen. It then calls the
 * normal constructor when all of them were present. When any was absent, it calls a constructor
 * found by reflection, which applies the defaults. That constructor is looked up once and cached
 * in constructorRef for later calls.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValidateCryptoAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateCryptoAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isValid")

  @Volatile
  private var constructorRef: Constructor<ValidateCryptoAddressResponse>? = null

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  public override fun fromJson(reader: JsonReader): ValidateCryptoAddressResponse {
    var isValid: Boolean? = false
    // All bits start set, and clearing bit 0 records that isValid was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
              "isValid", reader)
          // Reading isValid clears bit 0: -1 and 0xfffffffe gives 0xfffffffe, the value the check
          // below looks for.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ValidateCryptoAddressResponse(isValid!!)
    } else {
      // Two threads may each look up the constructor at the same time, and either result is the
      // one stored.
      val localConstructor: Constructor<ValidateCryptoAddressResponse> =
          this.constructorRef ?: ValidateCryptoAddressResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
          this.constructorRef = it }
      // When isValid is absent, mask0 stays -1, so bit 0 is set and the constructor ignores the
      // false passed here and uses the declared default. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(isValid, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateCryptoAddressResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ValidateCryptoAddressResponse").append(')')
    }
}
