/*
 * Converts UploadFundsS3DRequest to and from JSON objects. fromJson reads cvv as a non-null string
 * and authenticationId as a nullable one, and skips unknown keys. It tracks only authenticationId
 * in the bitmask, because cvv has no default. A missing or null cvv throws. Otherwise the direct
 * constructor builds the object when authenticationId appeared, and the cached defaults
 * constructor builds it when it did not. toJson always writes both keys.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadFundsS3DRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFundsS3DRequest>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("cvv", "authenticationId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cvv")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "authenticationId")

    @Volatile
    private var constructorRef:
            Constructor<UploadFundsS3DRequest>? = null

    override fun fromJson(reader: JsonReader): UploadFundsS3DRequest {
        // Stays null and is passed as the trailing marker argument of the defaults constructor.
        var result: UploadFundsS3DRequest? = null
        // Each cleared bit marks an optional property read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        var cvv: String? = null
        var authenticationId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for cvv throws here; this branch clears no mask bit.
                0 -> cvv = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv",
                        reader)
                1 -> {
                    // A JSON null here is accepted and counts as present, clearing bit 1.
                    authenticationId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, so authenticationId appeared. Bit 0, for cvv,
        // is never cleared.
        if (mask0 == 0xfffffffd.toInt()) {
            // If cvv never appeared, missingProperty throws before construction.
            return UploadFundsS3DRequest(
                    cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
                    authenticationId = authenticationId)
        } else {
            // Reached when authenticationId was absent (mask still -1); the constructor then gives
            // it its null default.
            val localConstructor: Constructor<UploadFundsS3DRequest> =
                    this.constructorRef ?:
                    UploadFundsS3DRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
                    authenticationId,
                    mask0,
                    result)
        }
    }

    /**
     * A null request throws; authenticationId is written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, request: UploadFundsS3DRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cvv")
        this.stringAdapter.toJson(writer, request.cvv)
        writer.name("authenticationId")
        this.nullableStringAdapter.toJson(writer, request.authenticationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UploadFundsS3DRequest").append(')')
        }
}
