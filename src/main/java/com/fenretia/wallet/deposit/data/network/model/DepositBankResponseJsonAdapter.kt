/*
 * Converts DepositBankResponse to and from JSON objects with the keys code, name and logoUrl, and
 * one nullable string adapter reads and writes all three. fromJson clears one mask bit per key it
 * meets. When all three were seen, it calls the plain constructor. Otherwise it passes the mask to
 * the reflective defaults constructor, which is cached in constructorRef, so that the missing
 * properties take their declared null defaults. toJson writes the three keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositBankResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositBankResponse>() {
    /**
     * selectName returns 0 for code, 1 for name and 2 for logoUrl, and the when branches follow
     * these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "logoUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * The constructor is found lazily and cached; a concurrent first call may look it up twice,
     * with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<DepositBankResponse>? = null

    /**
     * 41 = 21 characters for "GeneratedJsonAdapter(" + 19 for the class name + 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DepositBankResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositBankResponse {
        var code: String? = null
        var name: String? = null
        var logoUrl: String? = null
        // Bits 0, 1 and 2 stand for code, name and logoUrl, and each is cleared when its key is
        // read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value and clears the same bit again, which
            // leaves the mask unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        if (mask0 == 0xfffffff8.toInt()) {
            return DepositBankResponse(
                code = code,
                name = name,
                logoUrl = logoUrl
            )
        }
        // Some properties were absent: use the synthetic defaults constructor, whose mask marks them
        val localConstructor: Constructor<DepositBankResponse> = this.constructorRef ?:
                DepositBankResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, {"code":"X"} leaves the mask at 0xfffffffe: bits 1 and 2 are still set, so
        // name and logoUrl become null through their defaults.
        return localConstructor.newInstance(
            code,
            name,
            logoUrl,
            mask0,
            null
        )
    }

    /**
     * Nulls are written with the key, and whether they appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DepositBankResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.endObject()
    }
}
