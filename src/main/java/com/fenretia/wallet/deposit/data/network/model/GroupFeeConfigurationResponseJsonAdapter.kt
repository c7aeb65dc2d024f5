/*
 * Maps GroupFeeConfigurationResponse to and from JSON, treating type as required and the bounds,
 * minAmount and currency as optional. fromJson rejects a null or missing type and clears a mask
 * bit for each optional key it reads. It then builds the object directly when all optional keys
 * appeared, or through the cached reflective default-argument constructor otherwise. toJson writes
 * the five keys in declaration order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class GroupFeeConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupFeeConfigurationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "lowerBound",
            "upperBound", "minAmount", "currency")

    /**
     * Used for type; it returns null for a JSON null, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by lowerBound, upperBound and minAmount.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "lowerBound")

    /**
     * Used only for currency, since type needs the non-null adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    @Volatile
    private var constructorRef: Constructor<GroupFeeConfigurationResponse>? = null

    /**
     * Capacity 51 is the 21-character prefix, the 29-character class name and the closing bracket.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GroupFeeConfigurationResponse").append(')') }

    override fun fromJson(reader: JsonReader): GroupFeeConfigurationResponse {
        var type: String? = null
        var lowerBound: BigDecimal? = null
        var upperBound: BigDecimal? = null
        var minAmount: BigDecimal? = null
        var currency: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type never clears a mask bit, because it has no default and must be supplied to
                // either constructor.
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A type that is present but null fails at once, without waiting for the
                    // missing-property check below.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    lowerBound = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    upperBound = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    minAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown keys are skipped; a repeated key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE1 has bits 1 to 4 cleared and bit 0 still set, since type is never tracked;
        // this holds only when all four optional keys appeared.
        if (mask0 == 0xFFFFFFE1.toInt()) {
            return GroupFeeConfigurationResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                lowerBound = lowerBound,
                upperBound = upperBound,
                minAmount = minAmount,
                currency = currency,
            )
        } else {
            val localConstructor: Constructor<GroupFeeConfigurationResponse> =
                this.constructorRef ?:
                GroupFeeConfigurationResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        BigDecimal::class.java,
                        BigDecimal::class.java,
                        BigDecimal::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For example, with only type and currency, mask0 is 0xFFFFFFEF, so lowerBound,
            // upperBound and minAmount take their null defaults; type is still checked and throws
            // when absent.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                lowerBound,
                upperBound,
                minAmount,
                currency,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupFeeConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are passed to the writer, and whether their keys appear depends on
        // its serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("lowerBound")
        nullableBigDecimalAdapter.toJson(writer, value_.lowerBound)
        writer.name("upperBound")
        nullableBigDecimalAdapter.toJson(writer, value_.upperBound)
        writer.name("minAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.minAmount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
