/*
 * Converts RentaNexLearnMoreResponse to and from a JSON object with four String keys. fromJson
 * clears mask bits 0 to 3 as the keys action, actionDtlType, learnMoreActionDtlSubType and
 * termsAndConditionsActionDtlSubType arrive. It then calls either the primary constructor, when
 * all four were seen, or the cached defaults constructor, which substitutes null for each missing
 * key. toJson writes all four keys back in that fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentaNexLearnMoreResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexLearnMoreResponse>() {
    /**
     * The order of these names fixes the selectName index and mask bit for each key. It must stay
     * aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "actionDtlType", "learnMoreActionDtlSubType", "termsAndConditionsActionDtlSubType")

    /**
     * This single adapter is shared by all four properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "action"
        )

    /**
     * Filled lazily on the first input that is missing a key. Later calls reuse it without another
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexLearnMoreResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RentaNexLearnMoreResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreResponse {
        var action: String? = null
        var actionDtlType: String? = null
        var learnMoreActionDtlSubType: String? = null
        var termsAndConditionsActionDtlSubType: String? = null
        // All bits start set. Once every key has been read, the mask is 0xFFFFFFF0.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values, so extra
                    // fields from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A duplicate key overwrites the earlier value. Clearing an already-cleared
                    // bit changes nothing.
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    actionDtlType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    learnMoreActionDtlSubType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    termsAndConditionsActionDtlSubType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (mask == 0xFFFFFFF0.toInt()) {
            return RentaNexLearnMoreResponse(
                action = action,
                actionDtlType = actionDtlType,
                learnMoreActionDtlSubType = learnMoreActionDtlSubType,
                termsAndConditionsActionDtlSubType = termsAndConditionsActionDtlSubType
            )
        }
        // Otherwise the defaults constructor fills the properties whose bits are still set
        val constructor = constructorRef
        // The parameter types match Kotlin's synthetic defaults constructor: four Strings, the int
        // mask, and the marker type.
        val finalConstructor =
            constructor
                ?: RentaNexLearnMoreResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
        // Worked example: {"action":"a","termsAndConditionsActionDtlSubType":"t"} clears bits 0
        // and 3, giving a mask of 0xFFFFFFF6, so actionDtlType and learnMoreActionDtlSubType get
        // their null defaults. The final null fills the marker.
        return finalConstructor.newInstance(
            action,
            actionDtlType,
            learnMoreActionDtlSubType,
            termsAndConditionsActionDtlSubType,
            mask, null
        )
    }

    /**
     * Throws rather than writing JSON null. Callers that need null support use nullSafe(). Null
     * properties may be omitted, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: RentaNexLearnMoreResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values."
            )
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, response.action)
        writer.name("actionDtlType")
        nullableStringAdapter.toJson(writer, response.actionDtlType)
        writer.name("learnMoreActionDtlSubType")
        nullableStringAdapter.toJson(writer, response.learnMoreActionDtlSubType)
        writer.name("termsAndConditionsActionDtlSubType")
        nullableStringAdapter.toJson(writer, response.termsAndConditionsActionDtlSubType)
        writer.endObject()
    }
}
