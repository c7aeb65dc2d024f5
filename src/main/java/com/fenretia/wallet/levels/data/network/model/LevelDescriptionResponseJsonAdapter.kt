/*
 * Reads and writes LevelDescriptionResponse JSON, matching the "level" and "benefits" keys to a
 * string adapter and a list-of-benefits adapter from Moshi. Both fields are required and have no
 * defaults, so fromJson always uses the plain constructor and needs no mask.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LevelDescriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LevelDescriptionResponse>() {
    /**
     * selectName returns the index into these names, so the order must stay in step with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "benefits"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfBenefitResponseAdapter: JsonAdapter<List<BenefitResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BenefitResponse::class.java),
            emptySet(),
            "benefits"
        )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LevelDescriptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LevelDescriptionResponse {
        reader.beginObject()
        var name: String? = null
        var benefits: List<BenefitResponse>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "level", reader)
                }
                1 -> {
                    // A null "benefits" throws immediately, while an absent key fails only after
                    // the object closes, at construction.
                    benefits = listOfBenefitResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("benefits", "benefits", reader)
                }
            }
        }
        reader.endObject()
        return LevelDescriptionResponse(
            name = name ?: throw Util.missingProperty("name", "level", reader),
            benefits = benefits ?: throw Util.missingProperty("benefits", "benefits", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; both keys are always written, in this
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: LevelDescriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        stringAdapter.toJson(writer, value_.name)
        writer.name("benefits")
        listOfBenefitResponseAdapter.toJson(writer, value_.benefits)
        writer.endObject()
    }
}
