/*
 * Converts PromotionRestrictionsResponse to and from a JSON object with anyOf and allOf arrays. A
 * single list adapter serves both keys, and it decodes each element with the adapter Moshi
 * resolves for PromotionRestrictionResponse. fromJson records the keys it sees in a bit mask and
 * picks either the plain constructor or the reflective default-argument constructor, caching the
 * latter after its first lookup.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PromotionRestrictionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionRestrictionsResponse>() {
    private val options = JsonReader.Options.of("anyOf", "allOf")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List::class.java would lose,
     * so elements decode as PromotionRestrictionResponse objects.
     */
    private val nullableListOfPromotionRestrictionResponseAdapter =
        moshi.adapter<List<PromotionRestrictionResponse>?>(Types.newParameterizedType(List::class.java,
        PromotionRestrictionResponse::class.java), emptySet(), "anyOf")

    @Volatile
    private var constructorRef: Constructor<PromotionRestrictionsResponse>? = null

    override fun fromJson(reader: JsonReader): PromotionRestrictionsResponse {
        var anyOf: List<PromotionRestrictionResponse>? = null
        var allOf: List<PromotionRestrictionResponse>? = null
        // Bit 0 tracks anyOf and bit 1 tracks allOf; clearing both gives 0xfffffffc, the value
        // tested after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    anyOf = nullableListOfPromotionRestrictionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    allOf = nullableListOfPromotionRestrictionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // For example, a body with only allOf clears bit 1 and leaves 0xfffffffe, so the
        // reflective constructor receives bit 0 set and anyOf takes its null default.
        if (mask0 == 0xfffffffc.toInt()) {
            return PromotionRestrictionsResponse(
                anyOf = anyOf,
                allOf = allOf
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The arguments are the two list properties, the int mask, and a
                // DefaultConstructorMarker slot that this code always passes as null.
                localConstructorRef = PromotionRestrictionsResponse::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(anyOf, allOf, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionRestrictionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always emitted in this order; null lists go through the nullable adapter,
        // and the writer's serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("anyOf")
        nullableListOfPromotionRestrictionResponseAdapter.toJson(writer, value_.anyOf)
        writer.name("allOf")
        nullableListOfPromotionRestrictionResponseAdapter.toJson(writer, value_.allOf)
        writer.endObject()
    }

    /**
     * 51 matches the length of GeneratedJsonAdapter(PromotionRestrictionsResponse).
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PromotionRestrictionsResponse").append(')') }
}
