/*
 * Converts Hints to and from a JSON object with five optional keys. The constructor resolves one
 * nested adapter per field from the supplied Moshi instance. fromJson starts every field at null,
 * fills only the keys it finds and skips any other names, so it never fails because a key is
 * absent. toJson writes all five names in a fixed order and passes each field, null or not, to its
 * nested adapter.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class HintsJsonAdapter(moshi: Moshi) : JsonAdapter<Hints>() {
    /**
     * The position of each key here is the index selectName returns, from 0 for error to 4 for
     * limit; any unlisted name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error",
    "validTypes", "matches", "primaryId", "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "error")

    private val nullableListOfValidTypesAdapter: JsonAdapter<List<ValidTypes>?> =
        moshi.adapter<List<ValidTypes>?>(Types.newParameterizedType(List::class.java,
            ValidTypes::class.java), emptySet(), "validTypes")

    private val nullableListOfMatchesAdapter: JsonAdapter<List<Matches>?> =
        moshi.adapter<List<Matches>?>(Types.newParameterizedType(List::class.java,
            Matches::class.java), emptySet(), "matches")

    private val nullablePrimaryIdAdapter: JsonAdapter<PrimaryId?> =
        moshi.adapter<PrimaryId?>(PrimaryId::class.java, emptySet(), "primaryId")

    private val nullableLimitAdapter: JsonAdapter<Limit?> =
        moshi.adapter<Limit?>(Limit::class.java, emptySet(), "limit")

    /**
     * A missing key and an explicit JSON null both leave the field null, so the result cannot tell
     * these two cases apart.
     */
    override fun fromJson(reader: JsonReader): Hints {
        var error: String? = null
        var validTypes: List<ValidTypes>? = null
        var matches: List<Matches>? = null
        var primaryId: PrimaryId? = null
        var limit: Limit? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: whatever the nested adapter returns, null included, is
                // stored as is.
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> validTypes = nullableListOfValidTypesAdapter.fromJson(reader)
                2 -> matches = nullableListOfMatchesAdapter.fromJson(reader)
                3 -> primaryId = nullablePrimaryIdAdapter.fromJson(reader)
                4 -> limit = nullableLimitAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned, so extra keys
                    // sent by the server are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {} this returns Hints with all five fields null.
        return Hints(
            error = error,
            validTypes = validTypes,
            matches = matches,
            primaryId = primaryId,
            limit = limit,
        )
    }

    /**
     * A null Hints is rejected, but null fields inside it are still written through their nested
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Hints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear in the output depends on the writer's serializeNulls setting,
        // not on this adapter.
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("validTypes")
        nullableListOfValidTypesAdapter.toJson(writer, value_.validTypes)
        writer.name("matches")
        nullableListOfMatchesAdapter.toJson(writer, value_.matches)
        writer.name("primaryId")
        nullablePrimaryIdAdapter.toJson(writer, value_.primaryId)
        writer.name("limit")
        nullableLimitAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

    /**
     * 27 is the label length: 21 characters of prefix, 5 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Hints").append(')')
    }
}
