/*
 * Converts PrepaidCardConfig to and from JSON. A bit mask records whether skipDepositFlow appeared
 * in the input. If it did, the public constructor is used. If it did not, a synthetic constructor
 * is found by reflection and cached, and it applies the Kotlin default.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PrepaidCardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("skipDepositFlow")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "skipDepositFlow")

  /**
   * Volatile so a constructor cached by one thread is seen by the others. Two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrepaidCardConfig>? = null

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("PrepaidCardConfig").append(')') }

  override fun fromJson(reader: JsonReader): PrepaidCardConfig {
    // Only a placeholder. When the field is absent, the synthetic constructor sees bit 0 set and
    // uses the declared default instead.
    var skipDepositFlow: Boolean? = false
    // Bit 0 stands for skipDepositFlow. Starting at -1 marks every property as still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default false.
          skipDepositFlow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipDepositFlow", "skipDepositFlow", reader)
          // Clear the bit of a property read from JSON so its default is not applied.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared. For example, {"skipDepositFlow":true} leaves mask0 at -2 and
    // takes this branch, while {} leaves -1 and goes through the synthetic constructor.
    return if (mask0 == -2) {
      PrepaidCardConfig(
          skipDepositFlow = skipDepositFlow!!
      )
    } else {
      // Properties missing from JSON take their defaults through the synthetic constructor.
      val localConstructor: Constructor<PrepaidCardConfig> = this.constructorRef
          ?: PrepaidCardConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments are the property value, the mask and a null marker, matching the Boolean,
      // Int and marker parameter types looked up above.
      localConstructor.newInstance(
          skipDepositFlow,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrepaidCardConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skipDepositFlow")
    booleanAdapter.toJson(writer, value.skipDepositFlow)
    writer.endObject()
  }
}
