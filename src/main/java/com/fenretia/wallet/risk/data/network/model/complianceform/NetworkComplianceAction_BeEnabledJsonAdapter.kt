/*
 * Converts NetworkComplianceAction.BeEnabled to and from a JSON object that holds one boolean
 * under the key value. fromJson ignores other keys and requires value to be present and non-null.
 * toJson writes only that key.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class NetworkComplianceAction_BeEnabledJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkComplianceAction.BeEnabled>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Requesting the primitive boolean type gives the adapter for a non-nullable boolean value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceAction.BeEnabled {
        reader.beginObject()
        // Nullable so that a missing key can be told apart from false.
        var value: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Example: {"value":true,"extra":1} yields BeEnabled(true) with the extra key
                // skipped, while {} throws missingProperty after the loop.
                0 -> value = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceAction.BeEnabled(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceAction.BeEnabled?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("NetworkComplianceAction.BeEnabled").append(')')
        }
}
