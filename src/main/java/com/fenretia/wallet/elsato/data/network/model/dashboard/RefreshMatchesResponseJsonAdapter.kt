/*
 * Maps a RefreshMatchesResponse to and from a JSON object with leagues and continuePolling keys.
 * Two delegate adapters come from the Moshi instance at construction, one for the list of
 * RefreshLeagueMetadataResponse and one for Boolean, and fromJson and toJson both route each field
 * through them. Parsing collects the fields in nullable locals in any key order and only checks
 * that both are present once the object ends.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefreshMatchesResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefreshMatchesResponse>() {
    public override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(")
            append("RefreshMatchesResponse")
            append(')')
        }

    /**
     * Option order must match the when branches in fromJson: 0 is leagues and 1 is
     * continuePolling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagues", "continuePolling")

    private val listOfRefreshLeagueMetadataResponseAdapter: JsonAdapter<List<RefreshLeagueMetadataResponse>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            RefreshLeagueMetadataResponse::class.java), emptySet(), "leagues")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "continuePolling")

    public override fun fromJson(reader: JsonReader): RefreshMatchesResponse {
        var leagues: List<RefreshLeagueMetadataResponse>? = null
        // Boxed Boolean so that a missing key can be told apart from false.
        var continuePolling: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> leagues = listOfRefreshLeagueMetadataResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("leagues", "leagues", reader)
                1 -> continuePolling = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("continuePolling", "continuePolling", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshMatchesResponse(
            leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
            continuePolling = continuePolling ?: throw Util.missingProperty("continuePolling", "continuePolling", reader)
        )
    }

    /**
     * Writes both keys in a fixed order; a null value_ throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: RefreshMatchesResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagues")
        listOfRefreshLeagueMetadataResponseAdapter.toJson(writer, value_.leagues)
        writer.name("continuePolling")
        booleanAdapter.toJson(writer, value_.continuePolling)
        writer.endObject()
    }
}
