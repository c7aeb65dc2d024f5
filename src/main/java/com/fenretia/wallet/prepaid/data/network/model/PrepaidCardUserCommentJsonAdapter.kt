/*
 * Converts PrepaidCardUserComment to and from a JSON object keyed cancellationReasons and
 * additionalInfo. Moshi supplies the list and string adapters once, at construction. fromJson
 * collects each recognised key into a local variable and builds the comment only after the closing
 * brace. toJson writes both keys in a fixed order. The reason list is required and may not be
 * null, while the extra text may be null or absent.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FeedbackReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrepaidCardUserCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardUserComment>() {
    /**
     * selectName returns the position in this list: 0 for cancellationReasons and 1 for
     * additionalInfo, so reordering these names means reordering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancellationReasons", "additionalInfo")

    /**
     * Resolved for List<FeedbackReason> with no qualifier annotations; a JSON null still comes
     * back as null and is rejected where it is read.
     */
    private val cancellationReasonsAdapter: JsonAdapter<List<FeedbackReason>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FeedbackReason::class.java), emptySet(), "cancellationReasons")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalInfo")

    override fun fromJson(reader: JsonReader): PrepaidCardUserComment {
        reader.beginObject()
        var cancellationReasons: List<FeedbackReason>? = null
        var additionalInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws a JsonDataException naming the key; if the key appears
                // twice, the later value replaces the earlier one.
                0 -> cancellationReasons = cancellationReasonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancellationReasons",
                        "cancellationReasons", reader)
                // A missing key and an explicit null both leave additionalInfo as null.
                1 -> additionalInfo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing cancellationReasons key is only detected here, after the whole object has been
        // consumed.
        return PrepaidCardUserComment(
                cancellationReasons = cancellationReasons ?: throw Util.missingProperty("cancellationReasons",
                "cancellationReasons", reader),additionalInfo = additionalInfo)
    }

    /**
     * Whether a null additionalInfo appears in the output depends on the writer's serializeNulls
     * setting, not on this method.
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardUserComment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancellationReasons")
        cancellationReasonsAdapter.toJson(writer, value.cancellationReasons)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length: 21 characters for the prefix with its opening parenthesis,
     * 22 for the type name, 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PrepaidCardUserComment").append(')')
    }
}
