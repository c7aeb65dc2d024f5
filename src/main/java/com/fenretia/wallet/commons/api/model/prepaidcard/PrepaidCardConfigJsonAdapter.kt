/*
 * Reads and writes PrepaidCardConfig as a JSON object with one boolean field. fromJson walks the
 * object's names and records in a bitmask whether the field was seen. If it was, fromJson calls
 * the plain constructor. If not, it calls a synthetic defaults constructor, found by reflection,
 * which applies the declared default. The cached constructor is the only state kept between calls.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skipDepositFlow",
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "skipDepositFlow")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardConfig>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardConfig {
        // This starting value is only a placeholder: when the key is absent, bit 0 stays set and
        // the defaults constructor ignores it.
        var skipDepositFlow: Boolean? = false
        // A set bit in mask0 means the parameter was absent and takes its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skipDepositFlow =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "skipDepositFlow", "skipDepositFlow", reader
                        )
                    // Clears bit 0. With the key present, mask0 becomes 0xfffffffe. With it
                    // absent, mask0 stays -1, so the else branch passes -1 and the constructor
                    // fills in false.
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
        if (mask0 == 0xfffffffe.toInt()) {
            return PrepaidCardConfig(
                skipDepositFlow!!,
            )
        } else {
            // The constructor is looked up once and cached. Concurrent first calls may each look
            // it up, which only repeats the work.
            @Suppress("UNCHECKED_CAST") val constructor = constructorRef ?:
                    PrepaidCardConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return constructor.newInstance(
                skipDepositFlow,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skipDepositFlow")
        booleanAdapter.toJson(writer, value_.skipDepositFlow)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrepaidCardConfig").append(')')
    }
}
