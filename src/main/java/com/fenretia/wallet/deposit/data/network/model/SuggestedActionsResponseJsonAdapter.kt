/*
 * Converts SuggestedActionsResponse to and from JSON by mapping the suggestedActions array to the
 * actions property. The list adapter that Moshi builds hands each element to the adapter for
 * SuggestedActionDetailsResponse, so errors in an element come from there.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SuggestedActionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedActionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("suggestedActions")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
     * Moshi can choose the right element adapter.
     */
    private val listOfSuggestedActionDetailsResponseAdapter:
            JsonAdapter<List<com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse::class.java),
            emptySet(), "actions")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("SuggestedActionsResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestedActionsResponse {
        var actions: List<com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property, actions, and the JSON key,
                // suggestedActions. An empty array gives an empty list, while null throws.
                0 -> actions =
                        listOfSuggestedActionDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "suggestedActions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing suggestedActions key throws missingProperty; it does not produce an empty
        // list.
        return SuggestedActionsResponse(
            actions = actions ?: throw Util.missingProperty("actions", "suggestedActions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedActionsResponse?) {
        // A null value is refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestedActions")
        listOfSuggestedActionDetailsResponseAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
