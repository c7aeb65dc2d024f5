/*
 * Converts PreviewFeeConfigurationResponse to and from a JSON object keyed type, value, currency,
 * minAmount and maxAmount. fromJson reads keys in any order into locals, throws when type or value
 * is null or absent, and clears a mask bit for each optional key it meets. With all three bits
 * cleared it calls the plain constructor; otherwise the mask goes to a reflective defaults
 * constructor that is looked up once and kept in constructorRef. toJson writes all five keys in
 * the order of the options table.
 */
package com.fenretia.wallet.alvivo.api.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class PreviewFeeConfigurationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviewFeeConfigurationResponse>() {
    /**
     * Indexes 0 to 4 returned by selectName follow this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "currency", "minAmount",
        "maxAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        setOf(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "currency")

    /**
     * Used for both minAmount and maxAmount, since both are nullable BigDecimal values.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, setOf(), "minAmount")

    @Volatile
    private var constructorRef: Constructor<PreviewFeeConfigurationResponse>? = null

    public override fun fromJson(reader: JsonReader): PreviewFeeConfigurationResponse {
        reader.beginObject()

        var type: String? = null
        var value: BigDecimal? = null
        var currency: String? = null
        var minAmount: BigDecimal? = null
        var maxAmount: BigDecimal? = null
        // Each optional property read clears its bit; the rest fall back to constructor defaults
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Keys outside the options table are consumed together with their values and
                // ignored.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A JSON null throws here; a missing key throws only when the object is built.
                type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
            1 -> {
                value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
            2 -> {
                currency = nullableStringAdapter.fromJson(reader)
                // Bits follow constructor parameter index: currency (index 2) is 4, minAmount (3)
                // is 8, maxAmount (4) is 16.
                mask = mask and 4.inv()
            }
            3 -> {
                minAmount = nullableBigDecimalAdapter.fromJson(reader)
                mask = mask and 8.inv()
            }
            4 -> {
                maxAmount = nullableBigDecimalAdapter.fromJson(reader)
                mask = mask and 16.inv()
            }
            }
        }
        reader.endObject()
        // -29 equals -1 minus 4, 8 and 16, meaning all three optional keys appeared. For example,
        // a body with currency and minAmount but no maxAmount ends at -13 and goes to the
        // reflective path.
        if (mask == -29) {
            return PreviewFeeConfigurationResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                currency = currency,
                minAmount = minAmount,
                maxAmount = maxAmount,
            )
        } else {
            val localConstructor: Constructor<PreviewFeeConfigurationResponse> = this.constructorRef
                ?: PreviewFeeConfigurationResponse::class.java.getDeclaredConstructor(String::class.java,
                BigDecimal::class.java, String::class.java, BigDecimal::class.java,
                BigDecimal::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Each parameter with a default whose mask bit is still set takes that default, so a
            // missing maxAmount becomes null; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                currency,
                minAmount,
                maxAmount,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PreviewFeeConfigurationResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Optional fields are passed to their adapters even when null, so whether they show up in
        // the output is decided by those adapters and the writer.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("minAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.minAmount)
        writer.name("maxAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.maxAmount)
        writer.endObject()
    }

    public override fun toString(): String {
        // 53 is the exact result length: 21 characters of prefix, 31 of class name and 1 closing
        // parenthesis.
        val capacity = 53
        val builder = StringBuilder(capacity).apply {
            append("GeneratedJsonAdapter(")
            append("PreviewFeeConfigurationResponse")
            append(')')
        }
        return builder.toString()
    }
}
