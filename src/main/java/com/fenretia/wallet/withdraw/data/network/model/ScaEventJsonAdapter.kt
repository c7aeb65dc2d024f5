/*
 * Converts ScaEvent to and from a JSON object with three optional string keys, all handled by one
 * nullable String adapter. Reading walks the object once, skips unknown keys and records in a bit
 * mask which keys were present. If all three keys appeared it calls the constructor directly;
 * otherwise it uses Kotlin's default-arguments constructor, so absent keys take the defaults
 * ScaEvent declares. Writing names the three keys in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScaEventJsonAdapter(moshi: Moshi) : JsonAdapter<ScaEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId",
        "clientEventId",
        "verifyCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    @Volatile
    private var constructorRef: Constructor<ScaEvent>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ScaEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): ScaEvent {
        var eventId: String? = null
        var clientEventId: String? = null
        var verifyCode: String? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 tracks eventId. A JSON null here still clears the bit, so an explicit
                    // null overrides the declared default, while an absent key keeps that default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientEventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    verifyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0, 1 and 2 cleared, so every key was present and no default is
        // needed. With only eventId present the mask is 0xfffffffe, and the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ScaEvent(
                eventId = eventId,
                clientEventId = clientEventId,
                verifyCode = verifyCode)
        } else {
            val localConstructor: Constructor<ScaEvent> = this.constructorRef ?:
            ScaEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                eventId,
                clientEventId,
                verifyCode,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScaEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.name("clientEventId")
        nullableStringAdapter.toJson(writer, value.clientEventId)
        writer.name("verifyCode")
        nullableStringAdapter.toJson(writer, value.verifyCode)
        writer.endObject()
    }
}
