/*
 * Moshi adapter that reads and writes PrepaidCardCancelCardRequest as a JSON object with the
 * single key userComment. It hands the nested value to the adapter Moshi supplies for
 * PrepaidCardUserComment.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PrepaidCardCancelCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardCancelCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userComment")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val prepaidCardUserCommentAdapter: JsonAdapter<PrepaidCardUserComment> =
        moshi.adapter(PrepaidCardUserComment::class.java, emptySet(), "userComment")

    override fun fromJson(reader: JsonReader): PrepaidCardCancelCardRequest {
        var userComment: PrepaidCardUserComment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here. Unknown keys are skipped, and a repeated
                    // userComment keeps the last value.
                    userComment = prepaidCardUserCommentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userComment", "userComment", reader)
                }
            }
        }
        reader.endObject();
        // Throws if userComment never appeared, since the class has no default for it.
        return PrepaidCardCancelCardRequest(userComment = userComment ?: throw Util.missingProperty("userComment", "userComment", reader))
    }

    /**
     * A null input is rejected rather than written as JSON null; use nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardCancelCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("userComment")
            prepaidCardUserCommentAdapter.toJson(writer, value_.userComment)
            writer.endObject()
        }
    }

    /**
     * The capacity 50 equals the length of the produced text.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardCancelCardRequest")
            append(')')
        }
    }
}
