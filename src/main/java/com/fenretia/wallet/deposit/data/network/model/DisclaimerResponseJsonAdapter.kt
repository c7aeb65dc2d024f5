/*
 * Reads and writes DisclaimerResponse as a JSON object with disclaimerKey, disclaimerType and
 * disclaimerPrio, the last mapped to disclaimerPriority. fromJson tracks the keys it has seen in a
 * bitmask. When all three appear it uses the plain constructor; otherwise it uses the reflective
 * default-argument constructor cached in constructorRef. toJson emits all three keys in the same
 * order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DisclaimerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisclaimerResponse>() {
    /**
     * The order must match the indices 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disclaimerKey", "disclaimerType",
            "disclaimerPrio")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "disclaimerKey")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "disclaimerPriority")

    @Volatile
    private var constructorRef: Constructor<DisclaimerResponse>? = null

    /**
     * Capacity 40 covers the 21-character prefix, the 18-character class name and the closing
     * bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DisclaimerResponse").append(')') }

    override fun fromJson(reader: JsonReader): DisclaimerResponse {
        var disclaimerKey: String? = null
        var disclaimerType: String? = null
        var disclaimerPriority: Int? = null
        // Bits 0 to 2 start set and are cleared as disclaimerKey, disclaimerType and
        // disclaimerPrio are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    disclaimerKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    disclaimerType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    disclaimerPriority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unrecognised keys and their values are discarded; if a known key repeats,
                    // the last value is kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits were cleared, so no argument needs a default.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return DisclaimerResponse(
                disclaimerKey = disclaimerKey,
                disclaimerType = disclaimerType,
                disclaimerPriority = disclaimerPriority,
            )
        } else {
            val localConstructor: Constructor<DisclaimerResponse> =
                this.constructorRef ?:
                DisclaimerResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For example, a body with only disclaimerKey leaves mask0 at 0xFFFFFFFE, so type and
            // priority fall back to their null defaults.
            return localConstructor.newInstance(
                disclaimerKey,
                disclaimerType,
                disclaimerPriority,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DisclaimerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disclaimerKey")
        nullableStringAdapter.toJson(writer, value_.disclaimerKey)
        writer.name("disclaimerType")
        nullableStringAdapter.toJson(writer, value_.disclaimerType)
        // Written under the wire name, not the property name.
        writer.name("disclaimerPrio")
        nullableIntAdapter.toJson(writer, value_.disclaimerPriority)
        writer.endObject()
    }
}
