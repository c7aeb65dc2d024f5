/*
 * Reads and writes S3dAuthResponse as a JSON object with five optional string keys. fromJson
 * records which keys appeared in a bit mask. When all five were seen it calls the primary
 * constructor. Otherwise it falls back to the Kotlin default-arguments constructor, looked up by
 * reflection and cached, so the unseen fields take their declared defaults.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class S3dAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<S3dAuthResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "referenceId",
            "paymentOption",
            "status",
            "statusDetail"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<S3dAuthResponse>? = null

    override fun fromJson(reader: JsonReader): S3dAuthResponse {
        var id: String? = null
        var referenceId: String? = null
        var paymentOption: String? = null
        var status: String? = null
        var statusDetail: String? = null
        // Starts with all bits set; reading key n clears bit n, so a bit still set among the low
        // five marks a field that takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Even an explicit JSON null clears the bit, so the field is passed as null
                    // rather than defaulted, which gives the same value here.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    paymentOption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    statusDetail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 means bits 0 to 4 are all clear, so all five keys were present.
        return if (mask == 0xffffffe0.toInt()) {
            S3dAuthResponse(
                id = id,
                referenceId = referenceId,
                paymentOption = paymentOption,
                status = status,
                statusDetail = statusDetail
            )
        } else {
            // Example: input with only id and status gives mask -1 & ~1 & ~8 = 0xfffffff6, so bits
            // 1, 2 and 4 tell this constructor to default referenceId, paymentOption and
            // statusDetail.
            val localConstructor: Constructor<S3dAuthResponse> = constructorRef
                ?: S3dAuthResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The last argument fills the marker parameter and is passed as null.
            localConstructor.newInstance(
                id,
                referenceId,
                paymentOption,
                status,
                statusDetail,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: S3dAuthResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("referenceId")
        nullableStringAdapter.toJson(writer, value.referenceId)

        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value.paymentOption)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("statusDetail")
        nullableStringAdapter.toJson(writer, value.statusDetail)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("S3dAuthResponse").append(')')
    }
}
