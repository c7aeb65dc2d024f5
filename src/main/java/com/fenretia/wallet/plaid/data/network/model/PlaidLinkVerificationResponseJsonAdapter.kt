/*
 * Reads and writes PlaidLinkVerificationResponse JSON. Strings go to one nullable String adapter,
 * and the nested plaid object goes to a PlaidData adapter resolved from the same Moshi instance.
 * fromJson records each of the four keys that arrived by clearing its bit in mask0. It then calls
 * the constructor directly if all four arrived, or else the cached synthetic default constructor,
 * so missing fields get their declared defaults.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class PlaidLinkVerificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaidLinkVerificationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "requestId",
            "expiration",
            "linkToken",
            "plaid",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestId",
        )

    /**
     * The nested plaid value is parsed and written by whichever adapter Moshi resolves for
     * PlaidData.
     */
    private val nullablePlaidDataAdapter: JsonAdapter<PlaidData?> =
        moshi.adapter(
            PlaidData::class.java,
            emptySet(),
            "plaid",
        )

    @Volatile
    private var constructorRef: Constructor<PlaidLinkVerificationResponse>? = null

    @Suppress("ktlint")
    override fun toString(): String = "GeneratedJsonAdapter(PlaidLinkVerificationResponse)"

    @Suppress("ktlint")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlaidLinkVerificationResponse {
        // Bits 0 to 3 stand for requestId, expiration, linkToken and plaid, in options order; a
        // set bit means the key was not seen.
        var mask0 = -1
        var requestId: String? = null
        var expiration: String? = null
        var linkToken: String? = null
        var plaid: PlaidData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    expiration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit JSON null for linkToken still clears bit 2, so the result holds
                    // null instead of linkToken's declared default.
                    linkToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    plaid = nullablePlaidDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are all cleared. If only linkToken is missing, bit 2
        // stays set (0xfffffff4) and the reflective path supplies its default.
        if (mask0 == 0xfffffff0.toInt()) {
            return PlaidLinkVerificationResponse(
                requestId = requestId,
                expiration = expiration,
                linkToken = linkToken,
                plaid = plaid,
            )
        } else {
            // The constructor is looked up once and kept in constructorRef; its parameters are the
            // four fields plus the int mask and a DefaultConstructorMarker.
            val localConstructor: Constructor<PlaidLinkVerificationResponse> =
                this.constructorRef ?: PlaidLinkVerificationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PlaidData::class.java,
                    Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // The mask tells the synthetic constructor which parameters to replace with defaults;
            // null fills the marker slot.
            return localConstructor.newInstance(
                requestId,
                expiration,
                linkToken,
                plaid,
                mask0,
                null,
            )
        }
    }

    @Suppress("ktlint")
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: PlaidLinkVerificationResponse?,
    ) {
        // Throws instead of writing null; wrap this adapter with nullSafe() to allow null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)

        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value.expiration)

        writer.name("linkToken")
        nullableStringAdapter.toJson(writer, value.linkToken)

        writer.name("plaid")
        nullablePlaidDataAdapter.toJson(writer, value.plaid)

        writer.endObject()
    }
}
