/*
 * Converts WithdrawCryptoPreviewResponse to and from JSON with Moshi, handing each field to a
 * per-type adapter obtained once at construction. fromJson collects fields by key into nullable
 * locals and checks that every non-nullable property was present and non-null. It also records in
 * a bit mask whether cryptoAddress appeared. That mask decides between calling the primary
 * constructor directly and a reflectively found constructor that applies cryptoAddress's default.
 * toJson writes all ten keys back in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WithdrawCryptoPreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoPreviewResponse>() {
    /**
     * Key order here sets the index selectName returns, so each case number in fromJson must match
     * its position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cryptoAmount",
        "cryptoCurrency", "customerToCryptoRate", "feeAmount", "feeCurrency", "feePercent",
        "permissionToWithdraw", "arrivalTime", "network", "cryptoAddress")

    /**
     * One String adapter serves all five required string fields; the last argument only labels
     * errors raised while creating the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cryptoAmount")

    /**
     * Creating this adapter fails unless the Moshi instance can supply one for BigDecimal, which
     * is not among Moshi's built-in types.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "customerToCryptoRate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "permissionToWithdraw")

    /**
     * fromJson applies no null check to this adapter's result, so a null it returns for
     * "arrivalTime" is kept as is.
     */
    private val nullableArrivalTimeAdapter: JsonAdapter<ArrivalTime?> =
        moshi.adapter(ArrivalTime::class.java, emptySet(), "arrivalTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cryptoAddress")

    @Volatile
    private var constructorRef: Constructor<WithdrawCryptoPreviewResponse>? = null

    override fun fromJson(reader: JsonReader): WithdrawCryptoPreviewResponse {
        // Null here means not yet seen; required fields are checked for presence only after the
        // whole object has been read.
        var cryptoAmount: String? = null
        var cryptoCurrency: String? = null
        var customerToCryptoRate: BigDecimal? = null
        var feeAmount: BigDecimal? = null
        var feeCurrency: String? = null
        var feePercent: BigDecimal? = null
        var permissionToWithdraw: Boolean? = null
        var arrivalTime: ArrivalTime? = null
        var network: String? = null
        var cryptoAddress: String? = null

        // Each set bit marks a parameter that still needs its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once, before the rest of
                    // the object is read.
                    cryptoAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cryptoAmount", "cryptoAmount", reader)
                }
                1 -> {
                    cryptoCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cryptoCurrency", "cryptoCurrency", reader)
                }
                2 -> {
                    customerToCryptoRate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerToCryptoRate", "customerToCryptoRate", reader)
                }
                3 -> {
                    feeAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feeAmount", "feeAmount", reader)
                }
                4 -> {
                    feeCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feeCurrency", "feeCurrency", reader)
                }
                5 -> {
                    feePercent =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feePercent",
                            "feePercent", reader)
                }
                6 -> {
                    permissionToWithdraw = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "permissionToWithdraw", "permissionToWithdraw", reader)
                }
                7 -> {
                    arrivalTime = nullableArrivalTimeAdapter.fromJson(reader)
                }
                8 -> {
                    network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
                        "network", reader)
                }
                9 -> {
                    cryptoAddress = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200), the position of cryptoAddress among the ten
                    // parameters, once the key has been seen, even if its value is null.
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object holding all keys, cryptoAddress included, ends with mask
        // 0xFFFFFDFF and takes this direct path. One without cryptoAddress keeps mask -1 and goes
        // to the else branch. A missing required key throws missingProperty in either branch.
        return if (mask == 0xFFFFFDFF.toInt()) {
            WithdrawCryptoPreviewResponse(
                cryptoAmount = cryptoAmount ?: throw Util.missingProperty("cryptoAmount", "cryptoAmount",
                    reader),
                cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency",
                    "cryptoCurrency", reader),
                customerToCryptoRate = customerToCryptoRate ?: throw Util.missingProperty(
                    "customerToCryptoRate", "customerToCryptoRate", reader),
                feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
                feeCurrency = feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency",
                    reader),
                feePercent = feePercent ?: throw Util.missingProperty("feePercent", "feePercent", reader),
                permissionToWithdraw = permissionToWithdraw ?: throw Util.missingProperty(
                    "permissionToWithdraw", "permissionToWithdraw", reader),
                arrivalTime = arrivalTime,
                network = network ?: throw Util.missingProperty("network", "network", reader),
                cryptoAddress = cryptoAddress
            )
        } else {
            // The lookup signature is the ten property types plus Kotlin's Int mask and marker
            // parameters, which picks out the synthetic constructor that fills default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WithdrawCryptoPreviewResponse> = this.constructorRef
                ?: (WithdrawCryptoPreviewResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    String::class.java, BigDecimal::class.java, Boolean::class.java,
                    ArrivalTime::class.java, String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                })
            // With mask -1, bit 9 stays set, so the constructor uses cryptoAddress's default of
            // null rather than the passed argument; the marker argument is always null.
            localConstructor.newInstance(
                cryptoAmount ?: throw Util.missingProperty("cryptoAmount", "cryptoAmount", reader),
                cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency", "cryptoCurrency",
                    reader),
                customerToCryptoRate ?: throw Util.missingProperty("customerToCryptoRate",
                    "customerToCryptoRate", reader),
                feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
                feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency", reader),
                feePercent ?: throw Util.missingProperty("feePercent", "feePercent", reader),
                permissionToWithdraw ?: throw Util.missingProperty("permissionToWithdraw",
                    "permissionToWithdraw", reader),
                arrivalTime,
                network ?: throw Util.missingProperty("network", "network", reader),
                cryptoAddress,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every key is written, including arrivalTime and cryptoAddress when they are null; whether
     * those nulls appear in the output is left to the writer's settings.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: WithdrawCryptoPreviewResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cryptoAmount")
        stringAdapter.toJson(writer, value_.cryptoAmount)
        writer.name("cryptoCurrency")
        stringAdapter.toJson(writer, value_.cryptoCurrency)
        writer.name("customerToCryptoRate")
        bigDecimalAdapter.toJson(writer, value_.customerToCryptoRate)
        writer.name("feeAmount")
        bigDecimalAdapter.toJson(writer, value_.feeAmount)
        writer.name("feeCurrency")
        stringAdapter.toJson(writer, value_.feeCurrency)
        writer.name("feePercent")
        bigDecimalAdapter.toJson(writer, value_.feePercent)
        writer.name("permissionToWithdraw")
        booleanAdapter.toJson(writer, value_.permissionToWithdraw)
        writer.name("arrivalTime")
        nullableArrivalTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("cryptoAddress")
        nullableStringAdapter.toJson(writer, value_.cryptoAddress)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter itself is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(WithdrawCryptoPreviewResponse)"
}
