/*
 * Reads and writes BenefitResponse JSON by matching the four keys to typed field adapters obtained
 * from Moshi. fromJson collects each field into a local and tracks in an int mask whether "values"
 * was seen. It then builds the object with the plain constructor, or, when "values" was absent,
 * through a reflective constructor that applies the Kotlin default. toJson writes the same four
 * keys in a fixed order.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitResponse>() {
    /**
     * Caches the reflective constructor, which is looked up on the first read that lacks "values".
     * Concurrent first reads may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitResponse>? = null

    /**
     * Each key's position in this list is what selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "values",
        "subBenefits"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleKey")
    private val nullableListOfParameterResponseAdapter: JsonAdapter<List<ParameterResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParameterResponse::class.java), emptySet(), "parameters")

    private val listOfPerkResponseAdapter: JsonAdapter<List<PerkResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PerkResponse::class.java), emptySet(), "perks")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BenefitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitResponse {
        reader.beginObject()
        var titleKey: String? = null
        var descriptionKey: String? = null
        var parameter: List<ParameterResponse>? = null
        var perks: List<PerkResponse>? = null
        // Bit 2 stays set while "values" is absent, so the defaulting constructor fills it in.
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails at once, naming both the Kotlin
                    // property and the JSON key.
                    titleKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleKey", "title", reader)
                }
                1 -> {
                    descriptionKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("descriptionKey", "description", reader)
                }
                2 -> {
                    parameter = nullableListOfParameterResponseAdapter.fromJson(reader)
                    // Clears bit 2 even when the value read is null, so an explicit "values": null
                    // reaches the object as null instead of the default empty list.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    perks = listOfPerkResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("perks", "subBenefits", reader)
                }
            }
        }
        reader.endObject()
        // Example: with all four keys present the mask is 0xFFFFFFFB and the plain constructor
        // runs. If "values" is missing, the mask stays -1 and the defaulting constructor is used,
        // so parameters becomes emptyList().
        return if (mask == 0xFFFFFFFB.toInt()) {
            BenefitResponse(
                titleKey = titleKey ?: throw Util.missingProperty("titleKey", "title", reader),
                descriptionKey = descriptionKey
                    ?: throw Util.missingProperty("descriptionKey", "description", reader),
                parameters = parameter,
                perks = perks ?: throw Util.missingProperty("perks", "subBenefits", reader)
            )
        } else {
            // The looked-up signature takes the four fields plus the mask and a marker parameter,
            // and the marker is passed as null below.
            val localConstructor: Constructor<BenefitResponse> = this.constructorRef ?: BenefitResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                titleKey ?: throw Util.missingProperty("titleKey", "title", reader),
                descriptionKey ?: throw Util.missingProperty("descriptionKey", "description", reader),
                parameter,
                perks ?: throw Util.missingProperty("perks", "subBenefits", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BenefitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.titleKey)
        writer.name("description")
        stringAdapter.toJson(writer, value_.descriptionKey)
        writer.name("values")
        nullableListOfParameterResponseAdapter.toJson(writer, value_.parameters)
        writer.name("subBenefits")
        listOfPerkResponseAdapter.toJson(writer, value_.perks)
        writer.endObject()
    }
}
