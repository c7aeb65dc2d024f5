/*
 * Converts UploadFundsS3DAuthResponse to and from JSON objects. fromJson walks the object key by
 * key and matches names against a fixed options table. It records in a bitmask which properties
 * appeared. When all six appeared, it calls the primary constructor directly; otherwise it uses
 * the Kotlin defaults constructor, which takes that mask and is cached in constructorRef. toJson
 * writes all six keys in the same order as the table.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadFundsS3DAuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFundsS3DAuthResponse>() {
    /**
     * selectName returns indices 0 to 5 in this order, and the when branches and mask bits depend
     * on it, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "id",
            "referenceId", "paymentOption", "statusDetail", "link")

    /**
     * This one adapter serves all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
            moshi.adapter(LinkResponse::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef:
            Constructor<UploadFundsS3DAuthResponse>? = null

    override fun fromJson(reader: JsonReader): UploadFundsS3DAuthResponse {
        // Stays null and is passed as the trailing marker argument of the defaults constructor.
        var result: UploadFundsS3DAuthResponse? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        var status: String? = null
        var id: String? = null
        var referenceId: String? = null
        var paymentOption: String? = null
        var statusDetails: String? = null
        var link: LinkResponse? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key missing from options.
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    // Option i clears bit i: status clears bit 0, and link clears bit 5 (0x20).
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    referenceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    paymentOption = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    statusDetails = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    link = this.nullableLinkResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, meaning every key appeared. For example,
        // a reply without link leaves bit 5 set, giving 0xffffffe0, which takes the else branch.
        if (mask0 == 0xffffffc0.toInt()) {
            return UploadFundsS3DAuthResponse(
                    status = status,
                    id = id,
                    referenceId = referenceId,
                    paymentOption = paymentOption,
                    statusDetails = statusDetails,
                    link = link)
        } else {
            // The constructor is looked up by its parameter list (six properties, the Int mask and
            // the marker) and then kept for later calls.
            val localConstructor: Constructor<UploadFundsS3DAuthResponse> =
                    this.constructorRef ?:
                    UploadFundsS3DAuthResponse::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, LinkResponse::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The defaults constructor applies the default to each property whose mask bit is
            // still set; all these defaults are null, so the outcome matches the direct path.
            return localConstructor.newInstance(
                    status,
                    id,
                    referenceId,
                    paymentOption,
                    statusDetails,
                    link,
                    mask0,
                    result)
        }
    }

    /**
     * A null value_ throws instead of writing JSON null; absent properties are still written, as
     * null values.
     */
    override fun toJson(writer: JsonWriter, value_: UploadFundsS3DAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("referenceId")
        this.nullableStringAdapter.toJson(writer, value_.referenceId)
        writer.name("paymentOption")
        this.nullableStringAdapter.toJson(writer, value_.paymentOption)
        writer.name("statusDetail")
        this.nullableStringAdapter.toJson(writer, value_.statusDetails)
        writer.name("link")
        this.nullableLinkResponseAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("UploadFundsS3DAuthResponse")
                .append(')')
        }
}
