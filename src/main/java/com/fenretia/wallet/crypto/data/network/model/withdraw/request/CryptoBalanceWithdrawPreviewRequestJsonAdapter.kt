/*
 * Reads and writes CryptoBalanceWithdrawPreviewRequest JSON with one adapter per field type taken
 * from Moshi. fromJson gathers fields into locals and uses a bit mask to record which defaulted
 * parameters were seen. If both optional keys appeared, it calls the constructor directly.
 * Otherwise it calls the Kotlin synthetic defaults constructor reflectively, cached in
 * constructorRef, so the class defaults fill the gaps.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CryptoBalanceWithdrawPreviewRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<CryptoBalanceWithdrawPreviewRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "network",
            "currency",
            "amount",
            "destinationTag",
            "noDestinationTagConsent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "destinationTag")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "noDestinationTagConsent")

    /**
     * Filled on first use of the reflective path. It is volatile so other threads see it, and a
     * race only repeats the lookup with the same result.
     */
    @Volatile
    private var constructorRef:
            Constructor<CryptoBalanceWithdrawPreviewRequest>? = null

    override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawPreviewRequest {
        var address: String? = null
        var network: String? = null
        var currency: String? = null
        var amount: BigDecimal? = null
        var destinationTag: String? = null
        // Starts non-null so the argument is never null. When the key is absent, bit 5 stays set
        // and the defaults constructor uses its default instead.
        var noDestinationTagConsent: Boolean? = false
        reader.beginObject()
        // A set bit i means parameter i takes its default. Starting at -1 marks every parameter as
        // defaulted, and only bits 4 (destinationTag) and 5 (noDestinationTagConsent) are ever
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                4 -> {
                    destinationTag = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so the null read here is
                    // passed on instead of the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    noDestinationTagConsent = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noDestinationTagConsent",
                                    "noDestinationTagConsent", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with 0x10 and 0x20 cleared, so this holds only when both optional keys
        // were read. For example, JSON with noDestinationTagConsent but no destinationTag gives
        // 0xffffffdf and falls through to the reflective path.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CryptoBalanceWithdrawPreviewRequest(address = address ?: throw Util.missingProperty("address", "address", reader),
                    network = network ?: throw Util.missingProperty("network", "network", reader),
                    currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    destinationTag = destinationTag,
                    noDestinationTagConsent = noDestinationTagConsent!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types are the six properties plus the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to its synthetic defaults constructor.
            // Boolean::class.java here is the primitive boolean.
            localConstructor = CryptoBalanceWithdrawPreviewRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, BigDecimal::class.java, String::class.java,
                    Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        }
        // Missing required fields still throw missingProperty before the call. mask0 tells the
        // constructor which of the last two arguments to replace with defaults.
        return localConstructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                network ?: throw Util.missingProperty("network", "network", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                destinationTag,
                noDestinationTagConsent,
                mask0,
                /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: CryptoBalanceWithdrawPreviewRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("destinationTag")
        // A null destinationTag goes through the nullable adapter, and the writer's serializeNulls
        // setting decides whether it emits null or drops the pair.
        nullableStringAdapter.toJson(writer, value.destinationTag)
        writer.name("noDestinationTagConsent")
        booleanAdapter.toJson(writer, value.noDestinationTagConsent)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawPreviewRequest")
                .append(')')
    }
}
