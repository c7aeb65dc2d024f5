/*
 * Converts WithdrawCryptoPreviewRequest to and from a JSON object with Moshi. fromJson reads keys
 * in any order and skips unknown ones. It fails on a JSON null for any non-nullable property, and
 * after the object ends it fails on any required property that never appeared. cryptoAddress, the
 * only defaulted property, is tracked in a bit mask. If it was read, the normal constructor runs;
 * if not, the Kotlin synthetic defaults constructor is looked up by reflection, cached and called
 * so the default applies. toJson writes all six properties in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class WithdrawCryptoPreviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoPreviewRequest>() {
    /**
     * Filled on the first use of the defaults path and reused by later calls; it is volatile so
     * the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WithdrawCryptoPreviewRequest>? = null

    /**
     * The index of each name is what selectName returns, and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerId",
            "accountId",
            "cryptoCurrency",
            "cryptoAddress",
            "fiatAmount",
            "network"
        )

    /**
     * Shared by customerId, cryptoCurrency and network; fromJson turns a JSON null read through it
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerId")

    /**
     * Requested with Long::class.java, the primitive long type, which matches the non-null
     * accountId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cryptoAddress")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "fiatAmount")

    override fun fromJson(reader: JsonReader): WithdrawCryptoPreviewRequest {
        // Each local starts as null so that an absent key can be detected after the loop; the
        // non-nullable ones are checked with missingProperty.
        var customerId: String? = null
        var accountId: Long? = null
        var cryptoCurrency: String? = null
        var cryptoAddress: String? = null
        var fiatAmount: BigDecimal? = null
        var network: String? = null
        // The defaulted cryptoAddress clears its bit when present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerId", "customerId", reader)
                }
                1 -> {
                    accountId = longAdapter.fromJson(reader) ?: throw unexpectedNull("accountId", "accountId", reader)
                }
                2 -> {
                    cryptoCurrency = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cryptoCurrency", "cryptoCurrency", reader)
                }
                3 -> {
                    cryptoAddress = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null. An explicit null and
                    // an absent key therefore both end with a null cryptoAddress, but they take
                    // different constructor paths.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    fiatAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fiatAmount", "fiatAmount", reader)
                }
                5 -> {
                    network = stringAdapter.fromJson(reader) ?: throw unexpectedNull("network", "network", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required properties are checked only after the whole object is consumed, so a missing
        // key is reported with missingProperty rather than unexpectedNull.
        reader.endObject()
        // -1 with bit 3 cleared is -9, which means cryptoAddress was in the JSON. Any other value
        // means it was absent and its default must be applied.
        if (mask0 == -9) {
            return WithdrawCryptoPreviewRequest(
                customerId = customerId
                    ?: throw missingProperty(
                        "customerId",
                        "customerId",
                        reader
                    ),
                accountId = accountId
                    ?: throw missingProperty(
                        "accountId",
                        "accountId",
                        reader
                    ),
                cryptoCurrency = cryptoCurrency
                    ?: throw missingProperty(
                        "cryptoCurrency",
                        "cryptoCurrency",
                        reader
                    ),
                cryptoAddress = cryptoAddress,
                fiatAmount = fiatAmount
                    ?: throw missingProperty(
                        "fiatAmount",
                        "fiatAmount",
                        reader
                    ),
                network = network
                    ?: throw missingProperty(
                        "network",
                        "network",
                        reader
                    )
            )
        }
        // cryptoAddress is missing, so use the synthetic defaults constructor.
        val localConstructor = this.constructorRef ?: WithdrawCryptoPreviewRequest::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            BigDecimal::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The parameter types in the lookup above must match the synthetic constructor exactly:
        // long for accountId, then the int mask and the marker, which are passed here as mask0 and
        // null. Bit 3 still being set tells the constructor to use the default for cryptoAddress.
        return localConstructor.newInstance(
            customerId ?: throw missingProperty("customerId", "customerId", reader),
            accountId ?: throw missingProperty("accountId", "accountId", reader),
            cryptoCurrency ?: throw missingProperty("cryptoCurrency", "cryptoCurrency", reader),
            cryptoAddress,
            fiatAmount ?: throw missingProperty("fiatAmount", "fiatAmount", reader),
            network ?: throw missingProperty("network", "network", reader),
            mask0,
            null
        )
    }

    /**
     * Throws on a null value; nullable output needs nullSafe() around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: WithdrawCryptoPreviewRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("cryptoCurrency")
        stringAdapter.toJson(writer, value.cryptoCurrency)
        writer.name("cryptoAddress")
        nullableStringAdapter.toJson(writer, value.cryptoAddress)
        writer.name("fiatAmount")
        bigDecimalAdapter.toJson(writer, value.fiatAmount)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("WithdrawCryptoPreviewRequest").append(')')
        }
}
