/*
 * Reads and writes RenneNixGroupResponse JSON through a single child adapter for the merchant
 * list, built once in the constructor. fromJson accepts any object and ignores keys it does not
 * recognize. toJson writes the list back under its one key.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RenneNixGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RenneNixGroupResponse>() {

    private val options = JsonReader.Options.of(
        "trustedMerchants"
    )

    /**
     * The List<RenneNixResponse> type is built at runtime because a class literal cannot
     * carry the element type.
     */
    private val nullableListOfRenneNixResponseAdapter: JsonAdapter<List<RenneNixResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RenneNixResponse::class.java
            ),
            emptySet(),
            "trustedMerchants"
        )

    override fun fromJson(reader: JsonReader): RenneNixGroupResponse {
        var trustedMerchants: List<RenneNixResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key both leave the list null, and if the key repeats,
                // the last value wins.
                0 -> trustedMerchants = nullableListOfRenneNixResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check exists, so an empty object {} yields a group whose
        // trustedMerchants is null rather than an error.
        return RenneNixGroupResponse(
            trustedMerchants = trustedMerchants
        )
    }

    /**
     * A null group cannot be written directly; callers that need this must use the nullSafe
     * wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: RenneNixGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trustedMerchants")
        nullableListOfRenneNixResponseAdapter.toJson(writer, value_.trustedMerchants)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(50).append("GeneratedJsonAdapter(").append("RenneNixGroupResponse").append(')')
            .toString()
}
