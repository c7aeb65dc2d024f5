/*
 * Converts CustomerAccountDetailsCompletionResponse to and from JSON with Moshi, treating both
 * enum lists as required. fromJson stores each list as its key arrives and rejects an explicit
 * null at once. After the object closes, it rejects any list that never appeared. toJson writes
 * both lists under their JSON names.
 */
package com.fenretia.wallet.userprofile.data.network.model.cutomercmpldetails.response

import accountdetails.IntentOfUseEnum
import accountdetails.SourceOfWealthEnum
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CustomerAccountDetailsCompletionResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<CustomerAccountDetailsCompletionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sowValues", "iuValues")
    private val listOfSourceOfWealthEnumAdapter: com.squareup.moshi.JsonAdapter<List<SourceOfWealthEnum>> = moshi.adapter<List<SourceOfWealthEnum>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, SourceOfWealthEnum::class.java), emptySet(), "sowValues")
    private val listOfIntentOfUseEnumAdapter: com.squareup.moshi.JsonAdapter<List<IntentOfUseEnum>> = moshi.adapter<List<IntentOfUseEnum>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, IntentOfUseEnum::class.java), emptySet(), "iuValues")

    override fun fromJson(reader: JsonReader): CustomerAccountDetailsCompletionResponse {
        var sowValues: List<SourceOfWealthEnum>? = null
        var iuValues: List<IntentOfUseEnum>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "sowValues": null throws here instead of leaving the variable null.
                // A repeated key keeps the last list.
                0 -> sowValues = listOfSourceOfWealthEnumAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sowValues", "sowValues", reader)
                1 -> iuValues = listOfIntentOfUseEnumAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("iuValues", "iuValues", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed. If both
        // are absent, the error names sowValues because it is checked first.
        return CustomerAccountDetailsCompletionResponse(
                sowValues = sowValues ?: throw com.squareup.moshi.internal.Util.missingProperty("sowValues", "sowValues", reader),
                iuValues = iuValues ?: throw com.squareup.moshi.internal.Util.missingProperty("iuValues", "iuValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerAccountDetailsCompletionResponse?) {
        if (value == null) {
            // Null is rejected, so callers that must write null need the adapter wrapped in
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sowValues")
        listOfSourceOfWealthEnumAdapter.toJson(writer, value.sowValues)
        writer.name("iuValues")
        listOfIntentOfUseEnumAdapter.toJson(writer, value.iuValues)
        writer.endObject()
    }

    /**
     * Capacity 62 matches the result's length: 21 for "GeneratedJsonAdapter(", 40 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CustomerAccountDetailsCompletionResponse")
        append(')')
    }
}
