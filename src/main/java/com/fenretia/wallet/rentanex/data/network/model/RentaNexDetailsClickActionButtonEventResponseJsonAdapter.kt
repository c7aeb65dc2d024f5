/*
 * Converts between JSON objects and RentaNexDetailsClickActionButtonEventResponse, and toJson
 * writes the three keys in a fixed order. fromJson walks the object's keys and matches each
 * against options by index. It reads every value through one shared nullable String adapter and
 * clears one bit of mask per key seen. When every key was present the primary constructor is
 * called directly. Otherwise the synthetic defaults constructor is looked up by reflection once,
 * cached in constructorRef and passed the mask.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes RentaNexDetailsClickActionButtonEventResponse. Keys not listed in options
 * are skipped when reading.
 */
class RentaNexDetailsClickActionButtonEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexDetailsClickActionButtonEventResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is action, 1 actionDtlType, 2
     * actionDtlSubType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "actionDtlType", "actionDtlSubType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; two first calls racing
     * may each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef:
            Constructor<RentaNexDetailsClickActionButtonEventResponse>? = null

    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(")
        append("RentaNexDetailsClickActionButtonEventResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexDetailsClickActionButtonEventResponse {
        var action: String? = null
        var actionDtlType: String? = null
        var actionDtlSubType: String? = null
        // A bit still set marks a property missing from the JSON, which then takes its default value
        var `mask`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b001.inv()
                }
                1 -> {
                    actionDtlType = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b010.inv()
                }
                2 -> {
                    actionDtlSubType = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0b100.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so both its name and its
                    // value are consumed to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared means every key appeared, making mask equal to 0b111.inv(), which
        // is -8. Example: JSON with only actionDtlType leaves mask at -3, with bits 0 and 2 still
        // set, so the reflective path fills action and actionDtlSubType from their defaults.
        if (`mask` == 0b111.inv().toInt()) {
            return RentaNexDetailsClickActionButtonEventResponse(
                action = action,
                actionDtlType = actionDtlType,
                actionDtlSubType = actionDtlSubType,
            )
        }
        val localConstructor: Constructor<RentaNexDetailsClickActionButtonEventResponse>? =
            constructorRef
        val constructorToUse:
                Constructor<RentaNexDetailsClickActionButtonEventResponse>
        if (localConstructor == null) {
            constructorToUse =
                RentaNexDetailsClickActionButtonEventResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
            this.constructorRef = constructorToUse
        } else {
            constructorToUse = localConstructor
        }
        // The trailing null fills the DefaultConstructorMarker parameter, which Kotlin adds to
        // tell the synthetic defaults constructor apart from the primary one.
        return constructorToUse.newInstance(
            action,
            actionDtlType,
            actionDtlSubType,
            `mask`,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RentaNexDetailsClickActionButtonEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        // An explicit null is written or dropped depending on the writer's serializeNulls setting,
        // and the same holds for the next two fields.
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("actionDtlType")
        nullableStringAdapter.toJson(writer, value.actionDtlType)
        writer.name("actionDtlSubType")
        nullableStringAdapter.toJson(writer, value.actionDtlSubType)
        writer.endObject()
    }
}
