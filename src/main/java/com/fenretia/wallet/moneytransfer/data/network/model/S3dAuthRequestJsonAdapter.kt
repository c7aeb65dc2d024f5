/*
 * Converts S3dAuthRequest to and from a JSON object whose three keys match its three fields.
 * fromJson gathers each value into a local and builds the object only after the whole JSON object
 * is read, so the order of keys in the input does not matter. toJson always writes the keys in one
 * fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class S3dAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<S3dAuthRequest>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * any change to this list must be matched in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cvv", "authenticationId", "s3dSdkType")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "cvv"
    )

    override fun fromJson(reader: JsonReader): S3dAuthRequest {
        var cvv: String? = null
        var authenticationId: String? = null
        var s3dSdkType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key fails at once, while a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> cvv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cvv", "cvv", reader)

                1 -> authenticationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authenticationId", "authenticationId", reader)

                2 -> s3dSdkType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("s3dSdkType", "s3dSdkType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and fails here, after the whole object
        // has been read.
        return S3dAuthRequest(
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
            authenticationId = authenticationId ?: throw Util.missingProperty(
                "authenticationId",
                "authenticationId",
                reader
            ),
            s3dSdkType = s3dSdkType ?: throw Util.missingProperty("s3dSdkType", "s3dSdkType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: S3dAuthRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)

        writer.name("authenticationId")
        stringAdapter.toJson(writer, value.authenticationId)

        writer.name("s3dSdkType")
        stringAdapter.toJson(writer, value.s3dSdkType)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("S3dAuthRequest").append(')')
    }
}
