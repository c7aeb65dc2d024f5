/*
 * Converts CryptoCreateTriggerRequest to and from JSON with Moshi, passing each property to an
 * adapter taken from the supplied Moshi instance at construction. fromJson matches names against
 * options by index and records in a bitmask which optional properties appeared. It then builds the
 * object through either the primary constructor or a reflective defaults constructor cached in
 * constructorRef. toJson writes all seven properties in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util
import app.model4.Position

class CryptoCreateTriggerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoCreateTriggerRequest>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson map indices 0 to 6 to properties, so reordering names requires renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseCurrency", "quoteCurrency",
            "sign", "rate", "cryptoAmount", "action", "blockBalance")

    /**
     * One adapter serves both currency fields; the third argument only names the property in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseCurrency")

    private val signAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(),
            "sign")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "rate")

    /**
     * Same lookup as bigDecimalAdapter; null is accepted for cryptoAmount only because its branch
     * in fromJson skips the null check that the rate branch applies.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "cryptoAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blockBalance")

    @Volatile
    private var constructorRef: Constructor<CryptoCreateTriggerRequest>? = null

    override fun fromJson(reader: JsonReader): CryptoCreateTriggerRequest {
        var baseCurrency: String? = null
        var quoteCurrency: String? = null
        var sign: Position? = null
        var rate: BigDecimal? = null
        var cryptoAmount: BigDecimal? = null
        var action: String? = null
        var blockBalance: Boolean? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names (-1) are skipped together with their values, and a repeated known name
            // overwrites the earlier value. Required properties given as JSON null fail at once
            // with unexpectedNull, whereas absent ones fail only after the loop with
            // missingProperty.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> baseCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                   "baseCurrency", "baseCurrency", reader)
                1 -> quoteCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                   "quoteCurrency", "quoteCurrency", reader)
                2 -> sign = signAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
                        "sign", reader)
                3 -> rate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate",
                        "rate", reader)
                // Present optional fields clear bits 4, 5 and 6, matching their parameter
                // positions; an explicit JSON null still counts as present and clears the bit.
                4 -> {
                    cryptoAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    blockBalance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4 to 6 cleared. Example: sending only cryptoAmount among the
        // optionals gives 0xffffffef, which differs, so the else branch runs.
        if (mask0 == 0xffffff8f.toInt()) {
            // All optional properties were present, so the primary constructor can be used
            return CryptoCreateTriggerRequest(
                baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency",
                    "baseCurrency", reader),
                quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency",
                    "quoteCurrency", reader),
                sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
                rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
                cryptoAmount = cryptoAmount,
                action = action,
                blockBalance = blockBalance
            )
        } else {
            // Missing optional properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<CryptoCreateTriggerRequest> = this.constructorRef
                ?: CryptoCreateTriggerRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Position::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The constructor applies a default only for a parameter that declares one and whose
            // bit is still set, so in that example action and blockBalance get their defaults.
            // Bits 0 to 3 stay set, but those parameters have no defaults. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency",
                    reader),
                quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency",
                    reader),
                sign ?: throw Util.missingProperty("sign", "sign", reader),
                rate ?: throw Util.missingProperty("rate", "rate", reader),
                cryptoAmount,
                action,
                blockBalance,
                mask0,
                null
            )
        }
    }

    /**
     * Null input must be handled by wrapping this adapter with nullSafe; whether null optional
     * values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoCreateTriggerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrency)
        writer.name("sign")
        signAdapter.toJson(writer, value_.sign)
        writer.name("rate")
        bigDecimalAdapter.toJson(writer, value_.rate)
        writer.name("cryptoAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.cryptoAmount)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("blockBalance")
        nullableBooleanAdapter.toJson(writer, value_.blockBalance)
        writer.endObject()
    }

    /**
     * 48 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CryptoCreateTriggerRequest")
                .append(')')
        }
}
