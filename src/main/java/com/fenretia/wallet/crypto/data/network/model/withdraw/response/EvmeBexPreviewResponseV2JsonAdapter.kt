/*
 * Converts EvmeBexPreviewResponseV2 to and from JSON. fromJson walks the object once and matches
 * each key by its index in options. It hands each value to a per-type adapter and records in a
 * bitmask which of the four defaulted keys appeared. When the object closes, it calls the primary
 * constructor if all four were seen; otherwise it calls the Kotlin default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes every property back under the
 * same keys in the same order. The delegate adapters are resolved once from the Moshi instance at
 * construction and reused on every call.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Reads and writes EvmeBexPreviewResponseV2 under the same eleven JSON keys.
 */
internal class EvmeBexPreviewResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexPreviewResponseV2>() {

    @Volatile
    private var constructorRef: Constructor<EvmeBexPreviewResponseV2>? = null

    /**
     * A key's index here is its case number in fromJson, and for indexes 7 to 10 also the bit
     * cleared in mask0, so reordering the keys breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalSpend",
        "receivedAmount",
        "rates",
        "feeDetails",
        "network",
        "fiatCurrencyPrecision",
        "cryptoCurrencyPrecision",
        "arrivalTime",
        "cryptoAddress",
        "destinationTag",
        "noDestinationTagConsent"
    )

    private val evmeBexTotalAmountAdapter: JsonAdapter<EvmeBexTotalAmount> =
        moshi.adapter(
            EvmeBexTotalAmount::class.java,
            emptySet(),
            "totalSpend"
        )

    private val evmeBexReceivedAmountAdapter: JsonAdapter<EvmeBexReceivedAmount> =
        moshi.adapter(
            EvmeBexReceivedAmount::class.java,
            emptySet(),
            "receivedAmount"
        )

    private val evmeBexRatesAdapter: JsonAdapter<EvmeBexRates> =
        moshi.adapter(EvmeBexRates::class.java, emptySet(), "rates")

    private val evmeBexFeeDetailsAdapter: JsonAdapter<EvmeBexFeeDetails> =
        moshi.adapter(
            EvmeBexFeeDetails::class.java,
            emptySet(),
            "feeDetails"
        )

    /**
     * A null read through this adapter is turned into an error in fromJson, while
     * nullableStringAdapter's result for cryptoAddress and destinationTag is stored as is.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "network"
    )

    /**
     * One Int adapter serves both precision fields, and a null read for either raises
     * unexpectedNull rather than falling back to anything.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "fiatCurrencyPrecision"
    )

    private val nullableArrivalTimeAdapter: JsonAdapter<ArrivalTime?> =
        moshi.adapter(
            ArrivalTime::class.java,
            emptySet(),
            "arrivalTime"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cryptoAddress"
        )

    /**
     * The name passed here is the Kotlin property name, while the JSON key read and written for
     * this flag is noDestinationTagConsent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hasNoDestinationTagConsent"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): EvmeBexPreviewResponseV2 {
        // Every local starts null, so a required field still null after the loop means its key
        // never appeared and triggers missingProperty. An explicit JSON null for it instead throws
        // unexpectedNull inside the loop.
        var totalSpend: EvmeBexTotalAmount? = null
        var receivedAmount: EvmeBexReceivedAmount? = null
        var rates: EvmeBexRates? = null
        var feeDetails: EvmeBexFeeDetails? = null
        var network: String? = null
        var fiatCurrencyPrecision: Int? = null
        var cryptoCurrencyPrecision: Int? = null
        var arrivalTime: ArrivalTime? = null
        var cryptoAddress: String? = null
        var destinationTag: String? = null
        // Starts at the property's own default, so an absent key leaves false.
        var hasNoDestinationTagConsent: Boolean = false
        // All 32 bits are set. A set bit at position 7 to 10 tells the synthetic constructor to
        // use that parameter's default, and reading each defaulted key clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A key
            // repeated in the object is read again, and its later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field fails at once on an explicit JSON null, and the error reports
                // both the Kotlin name and the JSON key.
                0 -> totalSpend = evmeBexTotalAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "totalSpend",
                        "totalSpend",
                        reader
                    )

                1 -> receivedAmount = evmeBexReceivedAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "receivedAmount",
                        "receivedAmount",
                        reader
                    )


                2 -> rates = evmeBexRatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rates", "rates",
                        reader
                    )

                3 -> feeDetails = evmeBexFeeDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "feeDetails", "feeDetails",
                        reader
                    )

                4 -> network = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "network",
                        "network",
                        reader
                    )

                5 -> fiatCurrencyPrecision = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fiatCurrencyPrecision",
                        "fiatCurrencyPrecision",
                        reader
                    )

                6 -> cryptoCurrencyPrecision = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cryptoCurrencyPrecision",
                        "cryptoCurrencyPrecision",
                        reader
                    )

                7 -> {
                    // A JSON null still clears the bit, because the null stored here is passed
                    // explicitly and matches the default.
                    arrivalTime = nullableArrivalTimeAdapter.fromJson(reader)
                    // 0x80 is bit 7, the position of arrivalTime among the constructor parameters;
                    // cryptoAddress, destinationTag and the consent flag use bits 8, 9 and 10.
                    mask0 = mask0 and 0x0000_0080.inv()
                }

                8 -> {
                    cryptoAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }

                9 -> {
                    destinationTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }

                10 -> {
                    // Unlike the three nullable fields, a JSON null here throws instead of falling
                    // back to false.
                    hasNoDestinationTagConsent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasNoDestinationTagConsent",
                            "noDestinationTagConsent",
                            reader
                        )
                    mask0 = mask0 and 0x0000_0400.inv()
                }
            }
        }
        // Missing required keys are detected only after the object ends, by the missingProperty
        // checks below.
        reader.endObject()
        // 0xfffff87f is every bit except 7 to 10, so it matches only when all four defaulted keys
        // were present. For example, an object without destinationTag clears bits 7, 8 and 10,
        // which leaves 0xfffffa7f. The reflective branch then runs with bit 9 set, and
        // destinationTag falls back to null.
        if (mask0 == 0xfffff87f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EvmeBexPreviewResponseV2(
                totalSpend = totalSpend ?: throw Util.missingProperty("totalSpend", "totalSpend", reader),
                receivedAmount = receivedAmount ?: throw Util.missingProperty("receivedAmount", "receivedAmount", reader),
                rates = rates ?: throw Util.missingProperty("rates", "rates", reader),
                feeDetails = feeDetails ?: throw Util.missingProperty("feeDetails", "feeDetails", reader),
                network = network ?: throw Util.missingProperty("network", "network", reader),
                fiatCurrencyPrecision = fiatCurrencyPrecision ?: throw Util.missingProperty("fiatCurrencyPrecision", "fiatCurrencyPrecision", reader),
                cryptoCurrencyPrecision = cryptoCurrencyPrecision ?: throw Util.missingProperty("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader),
                arrivalTime = arrivalTime,
                cryptoAddress = cryptoAddress,
                destinationTag = destinationTag,
                hasNoDestinationTagConsent = hasNoDestinationTagConsent
            )
        } else {
            // Reflective access has to be used if we have default parameters and this one has missing ones
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EvmeBexPreviewResponseV2> = this.constructorRef ?: EvmeBexPreviewResponseV2::class.java.getDeclaredConstructor(
                EvmeBexTotalAmount::class.java,
                EvmeBexReceivedAmount::class.java,
                EvmeBexRates::class.java,
                EvmeBexFeeDetails::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                ArrivalTime::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The constructor was looked up by the eleven parameter types, then an Int mask and
            // the marker type. Here mask0 fills the Int slot, and the constructor replaces each
            // parameter whose bit is set with its default, ignoring the value passed. The marker
            // slot is passed as null.
            return localConstructor.newInstance(
                totalSpend ?: throw Util.missingProperty("totalSpend", "totalSpend", reader),
                receivedAmount ?: throw Util.missingProperty("receivedAmount", "receivedAmount", reader),
                rates ?: throw Util.missingProperty("rates", "rates", reader),
                feeDetails ?: throw Util.missingProperty("feeDetails", "feeDetails", reader),
                network ?: throw Util.missingProperty("network", "network", reader),
                fiatCurrencyPrecision ?: throw Util.missingProperty("fiatCurrencyPrecision", "fiatCurrencyPrecision", reader),
                cryptoCurrencyPrecision ?: throw Util.missingProperty("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader),
                arrivalTime,
                cryptoAddress,
                destinationTag,
                hasNoDestinationTagConsent,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all eleven keys in the order of options, using noDestinationTagConsent as the key for
     * the consent flag. A null value_ is rejected, so callers that need to write null must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EvmeBexPreviewResponseV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalSpend")
        evmeBexTotalAmountAdapter.toJson(writer, value_.totalSpend)
        writer.name("receivedAmount")
        evmeBexReceivedAmountAdapter.toJson(writer, value_.receivedAmount)
        writer.name("rates")
        evmeBexRatesAdapter.toJson(writer, value_.rates)
        writer.name("feeDetails")
        evmeBexFeeDetailsAdapter.toJson(writer, value_.feeDetails)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("fiatCurrencyPrecision")
        intAdapter.toJson(writer, value_.fiatCurrencyPrecision)
        writer.name("cryptoCurrencyPrecision")
        intAdapter.toJson(writer, value_.cryptoCurrencyPrecision)
        writer.name("arrivalTime")
        nullableArrivalTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("cryptoAddress")
        nullableStringAdapter.toJson(writer, value_.cryptoAddress)
        writer.name("destinationTag")
        nullableStringAdapter.toJson(writer, value_.destinationTag)
        writer.name("noDestinationTagConsent")
        booleanAdapter.toJson(writer, value_.hasNoDestinationTagConsent)
        writer.endObject()
    }

    /**
     * Builds a fixed label for when the adapter is printed; 53 only presizes the StringBuilder.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CryptoWithdrawPreviewResponseV2").append(')')
    }
}
