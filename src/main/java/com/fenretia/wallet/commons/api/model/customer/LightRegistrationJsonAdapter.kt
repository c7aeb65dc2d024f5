/*
 * Reads and writes LightRegistration as a JSON object with optional completed and notCompleted
 * string arrays, both handled by one List<String> adapter built from Moshi. fromJson tracks in
 * mask0 which keys appeared. With both keys present it calls the constructor directly; otherwise
 * it calls the defaults constructor by reflection and keeps it in constructorRef for later calls.
 * Unknown keys are skipped.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LightRegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LightRegistration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "notCompleted")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "completed")

    @Volatile
    private var constructorRef: Constructor<LightRegistration>? = null

    override fun fromJson(reader: JsonReader): LightRegistration {
        var completed: List<String>? = null
        var notCompleted: List<String>? = null
        // Bit 0 marks completed as missing and bit 1 marks notCompleted; once both are read, the
        // mask is 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completed = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    notCompleted = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"completed":["a"]} leaves bit 1 set, giving 0xfffffffe, so the reflective path
        // runs; both defaults are null, so notCompleted ends up null either way.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LightRegistration(
                completed = completed,
                notCompleted = notCompleted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef = this.constructorRef ?:
            LightRegistration::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup is cached here; its parameter list is the two lists, the Int mask and
                // the marker, which matches the arguments passed below.
                this.constructorRef = it
            }
            val result = constructorRef.newInstance(
                completed,
                notCompleted,
                mask0,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: LightRegistration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("completed")
        nullableListOfStringAdapter.toJson(writer, value_.completed)
        writer.name("notCompleted")
        nullableListOfStringAdapter.toJson(writer, value_.notCompleted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LightRegistration" + ")"
    }
}
