/*
 * Converts CategoryResponse to and from JSON, mapping the keys categoryType and paymentGroups to
 * type and optionsGroups. Reading records in a bit mask which keys appeared. When both keys
 * appeared, the primary constructor is used; otherwise a cached reflective constructor receives
 * the mask, so the absent fields take their Kotlin defaults. Writing always names both keys.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryResponse>() {

    /**
     * Cached after the first lookup; Volatile makes a constructor stored by one thread visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("categoryType", "paymentGroups")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The list result is assigned without a null check, so a null list is kept as null, and its
     * elements are decoded as OptionsGroupResponse.
     */
    private val nullableListOfNullableOptionsGroupResponseAdapter:
        JsonAdapter<List<OptionsGroupResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OptionsGroupResponse::class.java), emptySet(), "optionsGroups")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var type: String? = null
        var optionsGroups: List<OptionsGroupResponse>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that type was seen; a JSON null still counts as
                    // present, so the default is not applied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    optionsGroups =
                        nullableListOfNullableOptionsGroupResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen; for example, an object
        // with only categoryType leaves mask0 at -2 and falls through.
        if (mask0 == -4) {
            return CategoryResponse(
                    type = type,
                    optionsGroups = optionsGroups
            )
        }
        // Some properties were missing: use the defaults constructor so their default values apply.
        val localConstructor: Constructor<CategoryResponse> = this.constructorRef
            ?: CategoryResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in the trailing mask tell the constructor which parameters take their defaults;
        // for example, bit 1 stays set when paymentGroups is absent, so optionsGroups becomes its
        // default null.
        return localConstructor.newInstance(type, optionsGroups, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryType")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("paymentGroups")
        nullableListOfNullableOptionsGroupResponseAdapter.toJson(writer, value.optionsGroups)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
