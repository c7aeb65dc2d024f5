/*
 * Reads and writes `LightRegistration` as a JSON object with the keys completed and notCompleted,
 * delegating both values to one Moshi adapter for a nullable `List<String>`. `fromJson` skips
 * unknown keys and records in a two-bit mask which keys appeared. With both keys present it calls
 * the primary constructor. Otherwise it uses a reflectively found constructor that takes the mask,
 * cached in a volatile field, so absent lists take their null defaults. `toJson` writes both keys
 * in order and rejects a null value.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LightRegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LightRegistration>() {

    /**
     * Indexes 0 and 1 select the branches below and the mask bits 1 and 2 they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "notCompleted")

    /**
     * The adapter is built from `Types.newParameterizedType` for `List<String>` and serves both
     * keys; a JSON null yields null without an error.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "completed")

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(").append("LightRegistration").append(')').toString()

    @Volatile private var constructorRef: Constructor<LightRegistration>? = null

    override fun fromJson(reader: JsonReader): LightRegistration {
        var completed: List<String>?
        var notCompleted: List<String>?
        // Bit i stays set while the i-th property is missing and must take its default
        var mask = -1

        reader.beginObject()

        // These are placeholders only; when a bit stays set, the constructor replaces the value
        // with the default.
        completed = null
        notCompleted = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, name and value together.
                    reader.skipValue()
                }
                0 -> {
                    completed = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    notCompleted = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 means both low bits were cleared. If only completed was read, mask is -1 & ~1 = -2,
        // which goes to the reflective path so that notCompleted defaults.
        return if (mask == -4) {
            LightRegistration(completed, notCompleted)
        } else {
            var constructorRef = constructorRef

            if (constructorRef == null) {
                // Looked up once and cached: two `List` parameters, the int mask, then the marker
                // type, for which `null` is passed below.
                constructorRef = LightRegistration::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            constructorRef.newInstance(
                completed,
                notCompleted,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LightRegistration?) {
        // A null value throws; callers that need nullable output must wrap the adapter with
        // `nullSafe`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("completed")
            nullableListOfStringAdapter.toJson(writer, value_.completed)
            writer.name("notCompleted")
            nullableListOfStringAdapter.toJson(writer, value_.notCompleted)
            writer.endObject()
        }
    }
}
