/*
 * Reads and writes the Entity instruction detail as a JSON object whose value is a plain string,
 * plus an optional helpKey and highlighted flag. fromJson collects the keys into locals, skipping
 * unrecognized ones, and records in mask0 whether highlighted was seen. That record decides
 * between calling the constructor directly and calling the reflective defaults constructor kept in
 * constructorRef. toJson emits value, helpKey and highlighted in that order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionDetailsResponse_EntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstructionDetailsResponse.Entity>() {
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("InstructionDetailsResponse.Entity").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("value", "helpKey",
        "highlighted")

    /**
     * Its result is still checked in fromJson, where a JSON null under value throws unexpectedNull
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "helpKey")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highlighted")

    @Volatile
    private var constructorRef: Constructor<InstructionDetailsResponse.Entity>? = null

    override fun fromJson(reader: JsonReader): InstructionDetailsResponse.Entity {
        var value__: String? = null
        var helpKey: String? = null
        var highlighted: Boolean? = null
        // -1 sets all bits. Clearing bit 2 with 0xfffffffb, which is -5, marks highlighted as
        // supplied, even when it was supplied as null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, nested objects included, are
                    // consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    value__ = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    helpKey = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"value":"X"} alone leaves mask0 at -1, so this test fails and the else branch
        // yields highlighted false. Adding "highlighted":true gives -5 and the direct call.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InstructionDetailsResponse.Entity(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                helpKey = helpKey,
                highlighted = highlighted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstructionDetailsResponse.Entity> =
                this.constructorRef ?:
                InstructionDetailsResponse.Entity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
           // The defaults constructor takes the three fields, then the mask, then a null marker.
           // This order must match the parameter types passed to getDeclaredConstructor above.
           return localConstructor.newInstance(
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                helpKey,
                highlighted,
                mask0,
                null
            )
        }
    }

    /**
     * Passing null throws; callers wanting null output need the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value_: InstructionDetailsResponse.Entity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, and the two nullable fields go through the nullable
        // adapters.
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("helpKey")
        nullableStringAdapter.toJson(writer, value_.helpKey)
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)
        writer.endObject()
    }
}
