/*
 * Converts SuggestedActionResponse to and from JSON. fromJson reads state with a String adapter
 * and option with the DepositOptionResponse adapter that Moshi supplies, and it skips any other
 * name. The object is built only after the whole JSON object has been read. toJson writes both
 * fields back.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SuggestedActionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse>() {
    /**
     * selectName returns 0 for state, 1 for option and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "option")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "state")

    /**
     * The nested option object is parsed by whatever adapter Moshi resolves for
     * DepositOptionResponse, so its parsing rules live there.
     */
    private val depositOptionResponseAdapter:
            JsonAdapter<com.fenretia.wallet.deposit.data.network.model.DepositOptionResponse> =
            moshi.adapter(com.fenretia.wallet.deposit.data.network.model.DepositOptionResponse::class.java,
            emptySet(), "option")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("SuggestedActionResponse")
        append(')')
    }

    override
            fun fromJson(reader: JsonReader): com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse
            {
        // Both values stay null until their name is seen, so JSON key order does not matter. If a
        // key is repeated, the last value wins.
        var state: String? = null
        var option: com.fenretia.wallet.deposit.data.network.model.DepositOptionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, which is a different error from
                // missingProperty for an absent key.
                0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                        reader)
                1 ->
                        option =
                        depositOptionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option",
                        "option", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so neither a mask nor reflection is needed. Both fields must
        // have been read, or missingProperty is thrown.
        return com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            option = option ?: throw Util.missingProperty("option", "option", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: com.fenretia.wallet.deposit.data.network.model.SuggestedActionResponse?) {
        // A null value is refused, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("option")
        depositOptionResponseAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
