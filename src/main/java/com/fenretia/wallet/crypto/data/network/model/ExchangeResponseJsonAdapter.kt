package com.fenretia.wallet.crypto.data.network.model

import app.model4.ProcessingState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * # ExchangeResponseJsonAdapter
 *
 * This class is an implementation of the `JsonAdapter` class from the Moshi library.
 * It is used to convert an `ExchangeResponse` object to and from JSON.
 *
 * @param [moshi] A `Moshi` object used to serialize and deserialize the `ExchangeResponse` object.
 */
public class ExchangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeResponse>() {
  @Volatile
  private var constructorRef: Constructor<ExchangeResponse>? = null

  /**
   * The order of these names must match the when indices in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "message",
      "defaultMessageText")

  private val exchangeStateAdapter: JsonAdapter<ProcessingState> =
      moshi.adapter(ProcessingState::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ExchangeResponse {
    var state: ProcessingState? = null
    var message: String? = null
    var defaultMessageText: String? = null
    // A cleared bit marks a parameter read from JSON instead of left at its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // state has no default, so its mask bit is never cleared; null or absence throws instead.
        0 ->
            state = exchangeStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                reader)
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // supplied, not defaulted.
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          defaultMessageText = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared (-1 & ~2 & ~4). Both optional fields were present, so the
    // plain constructor suffices.
    if (mask == -7) {
      return ExchangeResponse(
          state = state ?: throw Util.missingProperty("state", "state", reader),
          message = message,
          defaultMessageText = defaultMessageText
      )
    }
    // Some parameters are missing, so the synthetic constructor fills in their defaults.
    val localConstructor: Constructor<ExchangeResponse> = this.constructorRef
        ?: ExchangeResponse::class.java.getDeclaredConstructor(ProcessingState::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask tell the synthetic constructor which parameters to default; the trailing
    // null fills its marker parameter.
    return localConstructor.newInstance(
        state ?: throw Util.missingProperty("state", "state", reader),
        message,
        defaultMessageText,
        mask,
        null
    )
  }

  /**
   * A null value throws; wrap the adapter in nullSafe() to write nullable values.
   */
  public override fun toJson(writer: JsonWriter, value: ExchangeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    exchangeStateAdapter.toJson(writer, value.state)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("defaultMessageText")
    nullableStringAdapter.toJson(writer, value.defaultMessageText)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the length of "GeneratedJsonAdapter(ExchangeResponse)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExchangeResponse").append(')')
  }
}
