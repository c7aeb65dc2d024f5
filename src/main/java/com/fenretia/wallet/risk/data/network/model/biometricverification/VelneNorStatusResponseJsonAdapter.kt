/*
 * Reads and writes VelneNorStatusResponse as a JSON object with the keys customerId and status.
 * customerId goes through a nullable String adapter, and status goes to whatever adapter the Moshi
 * instance supplies for VelneNorStatus. fromJson accepts keys in any order and ignores unknown
 * ones. It requires status to be both present and non-null before it builds the object.
 */
package com.fenretia.wallet.risk.data.network.model.biometricverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velnenor.VelneNorStatus
import java.io.IOException
import com.squareup.moshi.internal.Util

class VelneNorStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VelneNorStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerId")

    private val velneNorStatusAdapter: JsonAdapter<VelneNorStatus> =
        moshi.adapter(VelneNorStatus::class.java, emptySet(), "status")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.fenretia.wallet.risk.data.network.model.biometricverification.VelneNorStatusResponse {
        reader.beginObject()
        var customerId: String? = null
        // Declared nullable so the code can detect, after the loop, that the key never appeared;
        // the model's status itself is non-null.
        var status: VelneNorStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                // A status key present with a JSON null value fails here with unexpectedNull. This
                // differs from the missingProperty error thrown after the loop when the key never
                // appeared.
                1 -> status = velneNorStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Example: {"customerId":"c1"} leaves status null, so building the object throws
        // missingProperty for status.
        return com.fenretia.wallet.risk.data.network.model.biometricverification.VelneNorStatusResponse(
            customerId = customerId,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: com.fenretia.wallet.risk.data.network.model.biometricverification.VelneNorStatusResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("status")
        velneNorStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("VelneNorStatusResponse").append(')')
        }
}
