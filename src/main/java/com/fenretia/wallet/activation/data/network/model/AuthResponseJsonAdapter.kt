package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AuthResponse as a JSON object of five fields. fromJson collects each matched
 * field into a local and clears one mask bit per field seen. When all five fields were present, it
 * calls the normal constructor. Otherwise it reflectively calls the synthetic defaults constructor
 * with the mask, so Kotlin supplies defaults for the missing ones. That constructor is cached in a
 * volatile field shared across calls. toJson always writes all five names, emitting JSON null for
 * absent token fields.
 */
class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("access_token", "refresh_token", "token_type", "exp", "sub")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "customerId")

  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    // Starts at the declared default of 0. The defaults constructor disregards it anyway while bit
    // 4 is still set.
    var customerId: Long? = 0L
    // With all bits set, no field has been seen yet. Each bit cleared below marks its parameter as
    // supplied: bit 0 for accessToken through bit 4 for customerId.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, because an explicit null still
          // counts as supplied.
          mask = mask and 0xFFFFFFFE.toInt()
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // customerId is a primitive Long, so a JSON null for "sub" is rejected rather than
          // replaced by the default.
          customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "sub",
              reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all five names present, only the upper 27 bits stay set, giving 0xFFFFFFE0.
    // With only access_token and sub present, the mask is 0xFFFFFFEE and parsing takes the
    // reflective path.
    return if (mask == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AuthResponse(
          accessToken = accessToken,
          refreshToken = refreshToken,
          tokenType = tokenType,
          expiresIn = expiresIn,
          customerId = customerId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AuthResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching avoids repeating the reflective lookup on every parse. If two threads race
          // here, the lookup simply runs twice.
          this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters to replace with their declared
      // defaults, and the trailing null fills its marker parameter.
      localConstructor.newInstance(
          accessToken,
          refreshToken,
          tokenType,
          expiresIn,
          customerId,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("exp")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.name("sub")
    longAdapter.toJson(writer, value_.customerId)
    writer.endObject()
  }
}
