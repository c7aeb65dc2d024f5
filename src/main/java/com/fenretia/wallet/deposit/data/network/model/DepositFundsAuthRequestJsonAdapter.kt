/*
 * Converts DepositFundsAuthRequest to and from JSON with four keys, using a non-null string
 * adapter for cvv and language and nullable adapters for authenticationId and context. The
 * required properties are tracked only by whether their local variable is still null, and each is
 * checked in both constructor paths. The optional properties clear mask bits 1 and 3, which decide
 * whether the plain constructor is enough or whether the cached reflective defaults constructor
 * must fill in the absent ones. toJson writes all four keys in declaration order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositFundsAuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositFundsAuthRequest>() {
    /**
     * The indexes are 0 for cvv, 1 for authenticationId, 2 for language and 3 for context; bit
     * positions in mask0 follow the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cvv",
        "authenticationId",
        "language",
        "context"
    )

    /**
     * This adapter is non-null, so a JSON null for cvv or language makes it return null, and the
     * branches below turn that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cvv")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "authenticationId")

    /**
     * The ContextRequest adapter comes from the Moshi instance, so how context is parsed depends
     * on what is registered there.
     */
    private val nullableContextRequestAdapter: JsonAdapter<ContextRequest?> =
        moshi.adapter(ContextRequest::class.java, emptySet(), "context")

    @Volatile
    private var constructorRef: Constructor<DepositFundsAuthRequest>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DepositFundsAuthRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositFundsAuthRequest {
        var cvv: String? = null
        var authenticationId: String? = null
        var language: String? = null
        var context: ContextRequest? = null
        // Only bits 1 and 3 are ever cleared; bits 0 and 2 stay set because cvv and language have
        // no defaults and are always passed explicitly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for cvv fails right here, while a missing cvv key fails
                // later, in missingProperty.
                0 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv",
                        reader)
                1 -> {
                    authenticationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                3 -> {
                    context = nullableContextRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared, so it means both optional keys were present.
        if (mask0 == 0xfffffff5.toInt()) {
            return DepositFundsAuthRequest(
                cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
                authenticationId = authenticationId,
                language = language ?: throw Util.missingProperty("language", "language", reader),
                context = context
            )
        }
        // Some optional properties were absent: use the synthetic defaults constructor, whose mask marks them
        val localConstructor: Constructor<DepositFundsAuthRequest> = this.constructorRef ?:
                DepositFundsAuthRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, ContextRequest::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // For example, {"cvv":"1","language":"en"} leaves the mask at -1, so authenticationId and
        // context both fall back to their declared null defaults.
        return localConstructor.newInstance(
            cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
            authenticationId,
            language ?: throw Util.missingProperty("language", "language", reader),
            context,
            mask0,
            null
        )
    }

    /**
     * The required strings go through the non-null adapter, and the optional ones may be written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DepositFundsAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cvv")
        stringAdapter.toJson(writer, value_.cvv)
        writer.name("authenticationId")
        nullableStringAdapter.toJson(writer, value_.authenticationId)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("context")
        nullableContextRequestAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
