/*
 * Reads and writes PromotionRestrictionResponse as a JSON object with the keys completed, priority
 * and restriction, each handled by a nullable adapter from the supplied Moshi. fromJson records in
 * a bit mask which keys appeared. It uses the plain constructor only when all three appeared, and
 * otherwise a cached reflective constructor that fills the missing properties from their declared
 * defaults. Since every default is null, an absent key and an explicit JSON null give the same
 * result.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PromotionRestrictionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionRestrictionResponse>() {
    private val options = JsonReader.Options.of("completed", "priority", "restriction")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "completed")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "priority")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "restriction")

    /**
     * Cached on the first use of the default-argument path; it is volatile so other threads see it
     * once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionRestrictionResponse>? = null

    override fun fromJson(reader: JsonReader): PromotionRestrictionResponse {
        var completed: Boolean? = null
        var priority: Int? = null
        var restriction: String? = null
        // Bits 0, 1 and 2 stand for completed, priority and restriction; each bit is cleared when
        // its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so parsing continues with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    restriction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits cleared. For example, {"priority":2} leaves mask0
        // at 0xfffffffd, so the reflective call passes bits 0 and 2 set, and completed and
        // restriction take their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return PromotionRestrictionResponse(
                completed = completed,
                priority = priority,
                restriction = restriction
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = PromotionRestrictionResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(completed, priority, restriction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionRestrictionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        nullableBooleanAdapter.toJson(writer, value_.completed)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("restriction")
        nullableStringAdapter.toJson(writer, value_.restriction)
        writer.endObject()
    }

    /**
     * 50 is the length of GeneratedJsonAdapter(PromotionRestrictionResponse).
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PromotionRestrictionResponse").append(')') }
}
