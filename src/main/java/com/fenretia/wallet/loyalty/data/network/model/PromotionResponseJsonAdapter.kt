/*
 * Converts PromotionResponse objects to and from JSON objects keyed by nine fixed names. Each
 * value is handed to a nullable adapter obtained from the supplied Moshi, including nested
 * adapters for the action, image and restrictions objects. fromJson collects values into locals
 * and clears one bit of a mask for each key it sees. It then calls the plain constructor if every
 * key appeared, and otherwise a cached reflective default-argument constructor. toJson writes the
 * keys back in the same fixed order and refuses a null top-level value.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PromotionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionResponse>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, so "code" is 0 and "restrictions" is 8.
     */
    private val options = JsonReader.Options.of("code", "name", "description", "daysLeft",
        "isEligible", "showExcludedMerchants", "action", "image", "restrictions")

    /**
     * One String adapter serves code, name and description; the last argument names only the first
     * property it is used for.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "code")

    /**
     * The boxed Integer type is requested because daysLeft is nullable, and Moshi's primitive int
     * adapter would not accept a JSON null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "daysLeft")

    /**
     * Shared by isEligible and showExcludedMerchants.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isEligible")

    private val nullablePromotionActionResponseAdapter =
        moshi.adapter<PromotionActionResponse?>(PromotionActionResponse::class.java, emptySet(),
        "action")

    private val nullablePromotionImageResponseAdapter =
        moshi.adapter<PromotionImageResponse?>(PromotionImageResponse::class.java, emptySet(),
        "image")

    private val nullablePromotionRestrictionsResponseAdapter =
        moshi.adapter<PromotionRestrictionsResponse?>(PromotionRestrictionsResponse::class.java,
        emptySet(), "restrictions")

    @Volatile
    private var constructorRef: Constructor<PromotionResponse>? = null

    override fun fromJson(reader: JsonReader): PromotionResponse {
        var code: String? = null
        var name: String? = null
        var description: String? = null
        var daysLeft: Int? = null
        var isEligible: Boolean? = null
        var showExcludedMerchants: Boolean? = null
        var action: PromotionActionResponse? = null
        var image: PromotionImageResponse? = null
        var restrictions: PromotionRestrictionsResponse? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit, so a bit still
        // set afterwards marks a key that never appeared. A key present with a JSON null still
        // clears its bit, so that property receives null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value are skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    daysLeft = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    showExcludedMerchants = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    action = nullablePromotionActionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    image = nullablePromotionImageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    restrictions = nullablePromotionRestrictionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 to 8 cleared, meaning all nine keys were present and the ordinary
        // constructor can take every value. For example, JSON holding only code and name leaves
        // mask0 at 0xfffffffc, which falls through to the reflective path.
        if (mask0 == 0xfffffe00.toInt()) {
            return PromotionResponse(
                code = code,
                name = name,
                description = description,
                daysLeft = daysLeft,
                isEligible = isEligible,
                showExcludedMerchants = showExcludedMerchants,
                action = action,
                image = image,
                restrictions = restrictions
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The parameter types mirror Kotlin's synthetic constructor: the nine properties
                // in order, then the int mask that says which parameters take their defaults, then
                // a DefaultConstructorMarker slot that is passed null.
                localConstructorRef = PromotionResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        PromotionActionResponse::class.java, PromotionImageResponse::class.java,
                        PromotionRestrictionsResponse::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                code,
                name,
                description,
                daysLeft,
                isEligible,
                showExcludedMerchants,
                action,
                image,
                restrictions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in this order every time; whether a key with a null value
        // actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("daysLeft")
        nullableIntAdapter.toJson(writer, value_.daysLeft)
        writer.name("isEligible")
        nullableBooleanAdapter.toJson(writer, value_.isEligible)
        writer.name("showExcludedMerchants")
        nullableBooleanAdapter.toJson(writer, value_.showExcludedMerchants)
        writer.name("action")
        nullablePromotionActionResponseAdapter.toJson(writer, value_.action)
        writer.name("image")
        nullablePromotionImageResponseAdapter.toJson(writer, value_.image)
        writer.name("restrictions")
        nullablePromotionRestrictionsResponseAdapter.toJson(writer, value_.restrictions)
        writer.endObject()
    }

    /**
     * A capacity of 39 is the exact length of the text produced,
     * GeneratedJsonAdapter(PromotionResponse).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PromotionResponse").append(')') }
}
